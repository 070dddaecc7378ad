/*
 * Connects the views of an inflated home-screen layout to fields of a HomeFragment, wires a subset
 * of them to the fragment's single onClick handler, and later undoes both. The constructor looks
 * up each view by resource id inside the given root and casts it to the field's declared type. For
 * 29 of those views it also keeps the view in a private field and attaches a debouncing listener
 * that forwards clicks to target.onClick. unbind works in a fixed order: it nulls the fragment's
 * fields, then detaches the 29 listeners through the private copies, then drops the target.
 * Because the target is dropped last, a second unbind call is rejected.
 */
package com.raldetix.dayingjia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.raldetix.dayingjia.R;

/**
 * T is bounded by HomeFragment so the binder can assign the fragment's view fields directly and
 * call its onClick(View). Every field it writes must therefore be visible from this package.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Holds the bound fragment. It is non-null from construction until the end of unbind, and
     * unbind checks for null to detect a repeated call.
     */
    protected T target;

    /**
     * Private copies of each view that gets a click listener, one field per view, 29 in all. They
     * are kept apart from the fragment's own fields because unbind nulls those first and still
     * needs these references afterwards to remove the listeners. Each one is set once in the
     * constructor and cleared once in unbind.
     */
    private View viewTvHomeMore;
    private View viewIvHomeSearch;
    private View viewRbHomeGet;
    private View viewRbHomeSell;
    private View viewRbHomeTenement;
    private View viewTvCity;
    private View viewIvHomeComplain;
    private View viewLlGethouseNew;
    private View viewLlGethouseSecond;
    private View viewLlGethouseIntelligent;
    private View viewLlGethouseMap;
    private View viewLlHouseSellNew;
    private View viewLlHouseSellSecond;
    private View viewLlHouseSellUpload;
    private View viewLlHouseSellTrends;
    private View viewLlHouseTenementNew;
    private View viewLlHouseTenementSecond;
    private View viewLlHouseTenementUpload;
    private View viewLlHouseTenementTrends;
    private View viewLlGethouse1;
    private View viewLlGethouse2;
    private View viewLlSellhouse1;
    private View viewLlSellhouse2;
    private View viewLlTenhouse1;
    private View viewLlTenhouse2;
    private View viewRbHomeGis;
    private View viewRbHomeGc;
    private View viewIvSerice;
    private View viewIvCompare;

    /**
     * Binds at once: on return every listed fragment field points into source and the 29 clickable
     * views forward taps to the fragment. It must run on the main thread, as annotated, because it
     * touches views and attaches listeners. Every lookup searches source by id, so source must be
     * a root that contains the whole home layout. If an id is absent, or its view has an
     * incompatible class, the helper throws IllegalStateException. The constructor then aborts,
     * and the fields and listeners already set stay in place.
     */
    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        // The anonymous listeners below capture the final parameter, not this field. They
        // therefore keep reaching the fragment after unbind clears this field, until unbind
        // detaches them.
        this.target = target;

        // A view that needs no click handling is found and cast in one call. The quoted
        // description is used only to build the error message when the id is missing or the cast
        // fails.
        target.etHome = Utils.findRequiredViewAsType(source, R.id.et_home, "field 'etHome'", EditText.class);
        // One scratch variable is reused for every clickable view. Its value is copied into the
        // matching private field before the next lookup, so reusing it loses nothing.
        View view;
        // A clickable view takes two steps: find it untyped, then cast it for the fragment field.
        // The same untyped reference can then be stored privately and given a listener. The
        // description names both the field and the method, so a failure message points at both
        // uses.
        view = Utils.findRequiredView(source, R.id.tv_home_more, "field 'tvHomeMore' and method 'onClick'");
        target.tvHomeMore = Utils.castView(view, R.id.tv_home_more, "field 'tvHomeMore'", TextView.class);
        // Kept so unbind can still reach this view after the fragment's tvHomeMore has been set to
        // null.
        viewTvHomeMore = view;
        // DebouncingOnClickListener calls doClick only while clicks are not suppressed. After one
        // click it suppresses further clicks on all such listeners until a re-enable step posted
        // to the main thread runs. Two quick taps, for example one here and one on the search
        // icon, therefore produce only one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view itself. All 29 listeners call this same method, so the
                // fragment must tell the sources apart from that argument alone.
                target.onClick(p0);
            }
        });
        // Same two-step pattern for the search icon: typed cast for the fragment field, raw
        // reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'ivHomeSearch' and method 'onClick'");
        target.ivHomeSearch = Utils.castView(view, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
        viewIvHomeSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The looping pager comes from an external indicator library and is only bound here; no
        // listener or adapter is attached in this class.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", LoopViewPager.class);
        // The indicator is bound as a separate view; nothing here links it to the pager.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        // These three RadioButtons report taps through the shared onClick, not through a
        // checked-change listener. The click listener runs alongside the checked-state toggling
        // the button does on its own.
        view = Utils.findRequiredView(source, R.id.rb_home_get, "field 'rbHomeGet' and method 'onClick'");
        target.rbHomeGet = Utils.castView(view, R.id.rb_home_get, "field 'rbHomeGet'", RadioButton.class);
        viewRbHomeGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_home_sell, "field 'rbHomeSell' and method 'onClick'");
        target.rbHomeSell = Utils.castView(view, R.id.rb_home_sell, "field 'rbHomeSell'", RadioButton.class);
        viewRbHomeSell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Third of the category buttons, handled exactly like rb_home_get and rb_home_sell.
        view = Utils.findRequiredView(source, R.id.rb_home_tenement, "field 'rbHomeTenement' and method 'onClick'");
        target.rbHomeTenement = Utils.castView(view, R.id.rb_home_tenement, "field 'rbHomeTenement'", RadioButton.class);
        viewRbHomeTenement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llHome gets no listener; only its reference is handed to the fragment.
        target.llHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        // tv_city follows the same pattern as tv_home_more: the typed view goes to the fragment,
        // the raw view is kept for detaching later.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The complain icon also forwards to onClick; a missing iv_home_complain in the layout
        // aborts binding here.
        view = Utils.findRequiredView(source, R.id.iv_home_complain, "field 'ivHomeComplain' and method 'onClick'");
        target.ivHomeComplain = Utils.castView(view, R.id.iv_home_complain, "field 'ivHomeComplain'", ImageView.class);
        viewIvHomeComplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The four ll_gethouse_* rows are LinearLayouts that become tappable through the listener.
        // setOnClickListener also marks a view clickable, so the layout does not need to declare
        // it.
        view = Utils.findRequiredView(source, R.id.ll_gethouse_new, "field 'llGethouseNew' and method 'onClick'");
        target.llGethouseNew = Utils.castView(view, R.id.ll_gethouse_new, "field 'llGethouseNew'", LinearLayout.class);
        viewLlGethouseNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gethouse_second, "field 'llGethouseSecond' and method 'onClick'");
        target.llGethouseSecond = Utils.castView(view, R.id.ll_gethouse_second, "field 'llGethouseSecond'", LinearLayout.class);
        viewLlGethouseSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gethouse_intelligent, "field 'llGethouseIntelligent' and method 'onClick'");
        target.llGethouseIntelligent = Utils.castView(view, R.id.ll_gethouse_intelligent, "field 'llGethouseIntelligent'", LinearLayout.class);
        viewLlGethouseIntelligent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gethouse_map, "field 'llGethouseMap' and method 'onClick'");
        target.llGethouseMap = Utils.castView(view, R.id.ll_gethouse_map, "field 'llGethouseMap'", LinearLayout.class);
        viewLlGethouseMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ll_gethouse container is bound after its four rows. Each lookup is an independent
        // search of source, so the order only decides which missing id is reported first.
        target.llGethouse = Utils.findRequiredViewAsType(source, R.id.ll_gethouse, "field 'llGethouse'", LinearLayout.class);
        // The four sell rows repeat the pattern of the get rows, each with its own private field
        // for unbind.
        view = Utils.findRequiredView(source, R.id.ll_house_sell_new, "field 'llHouseSellNew' and method 'onClick'");
        target.llHouseSellNew = Utils.castView(view, R.id.ll_house_sell_new, "field 'llHouseSellNew'", LinearLayout.class);
        viewLlHouseSellNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Second of the sell rows; it shares the onClick handler with every other clickable view
        // here.
        view = Utils.findRequiredView(source, R.id.ll_house_sell_second, "field 'llHouseSellSecond' and method 'onClick'");
        target.llHouseSellSecond = Utils.castView(view, R.id.ll_house_sell_second, "field 'llHouseSellSecond'", LinearLayout.class);
        viewLlHouseSellSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_sell_upload, "field 'llHouseSellUpload' and method 'onClick'");
        target.llHouseSellUpload = Utils.castView(view, R.id.ll_house_sell_upload, "field 'llHouseSellUpload'", LinearLayout.class);
        viewLlHouseSellUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_sell_trends, "field 'llHouseSellTrends' and method 'onClick'");
        target.llHouseSellTrends = Utils.castView(view, R.id.ll_house_sell_trends, "field 'llHouseSellTrends'", LinearLayout.class);
        viewLlHouseSellTrends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ll_sellhouse container is bound without a listener, like ll_gethouse.
        target.llSellhouse = Utils.findRequiredViewAsType(source, R.id.ll_sellhouse, "field 'llSellhouse'", LinearLayout.class);
        // The four tenement rows complete the twelve category-row listeners: four get, four sell,
        // four tenement.
        view = Utils.findRequiredView(source, R.id.ll_house_tenement_new, "field 'llHouseTenementNew' and method 'onClick'");
        target.llHouseTenementNew = Utils.castView(view, R.id.ll_house_tenement_new, "field 'llHouseTenementNew'", LinearLayout.class);
        viewLlHouseTenementNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Second tenement row, same pattern.
        view = Utils.findRequiredView(source, R.id.ll_house_tenement_second, "field 'llHouseTenementSecond' and method 'onClick'");
        target.llHouseTenementSecond = Utils.castView(view, R.id.ll_house_tenement_second, "field 'llHouseTenementSecond'", LinearLayout.class);
        viewLlHouseTenementSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_tenement_upload, "field 'llHouseTenementUpload' and method 'onClick'");
        target.llHouseTenementUpload = Utils.castView(view, R.id.ll_house_tenement_upload, "field 'llHouseTenementUpload'", LinearLayout.class);
        viewLlHouseTenementUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_house_tenement_trends, "field 'llHouseTenementTrends' and method 'onClick'");
        target.llHouseTenementTrends = Utils.castView(view, R.id.ll_house_tenement_trends, "field 'llHouseTenementTrends'", LinearLayout.class);
        viewLlHouseTenementTrends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to llTen come three parallel groups, get, sell and tenement. Each group has
        // two listings, unsuffixed and suffixed 1, made of type, trends, image, name, area,
        // acreage and price views, and none of them receives a listener. The unsuffixed get type
        // view is the exception in position and is bound further down.
        target.llTenementhouse = Utils.findRequiredViewAsType(source, R.id.ll_tenementhouse, "field 'llTenementhouse'", LinearLayout.class);
        target.tvGethouseTrends = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_trends, "field 'tvGethouseTrends'", TextView.class);
        target.ivGetHouse = Utils.findRequiredViewAsType(source, R.id.iv_get_house, "field 'ivGetHouse'", ImageView.class);
        target.tvGethouseName = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_name, "field 'tvGethouseName'", TextView.class);
        target.tvGethouseArea = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_area, "field 'tvGethouseArea'", TextView.class);
        target.tvGethouseAcreage = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_acreage, "field 'tvGethouseAcreage'", TextView.class);
        target.tvGethousePrice = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_price, "field 'tvGethousePrice'", TextView.class);
        target.tvGethouseType1 = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_type1, "field 'tvGethouseType1'", TextView.class);
        target.tvGethouseTrends1 = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_trends1, "field 'tvGethouseTrends1'", TextView.class);
        target.ivGetHouse1 = Utils.findRequiredViewAsType(source, R.id.iv_get_house1, "field 'ivGetHouse1'", ImageView.class);
        target.tvGethouseName1 = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_name1, "field 'tvGethouseName1'", TextView.class);
        target.tvGethouseArea1 = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_area1, "field 'tvGethouseArea1'", TextView.class);
        target.tvGethouseAcreage1 = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_acreage1, "field 'tvGethouseAcreage1'", TextView.class);
        target.tvGethousePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_price1, "field 'tvGethousePrice1'", TextView.class);
        // llGet, llSell and llTen close their groups and are bound as LinearLayouts without
        // listeners.
        target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
        target.tvSellhouseType = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_type, "field 'tvSellhouseType'", TextView.class);
        target.tvSellhouseTrends = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_trends, "field 'tvSellhouseTrends'", TextView.class);
        target.ivSellHouse = Utils.findRequiredViewAsType(source, R.id.iv_sell_house, "field 'ivSellHouse'", ImageView.class);
        target.tvSellhouseName = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_name, "field 'tvSellhouseName'", TextView.class);
        target.tvSellhouseArea = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_area, "field 'tvSellhouseArea'", TextView.class);
        target.tvSellhouseAcreage = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_acreage, "field 'tvSellhouseAcreage'", TextView.class);
        target.tvSellhousePrice = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_price, "field 'tvSellhousePrice'", TextView.class);
        target.tvSellhouseType1 = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_type1, "field 'tvSellhouseType1'", TextView.class);
        target.tvSellhouseTrends1 = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_trends1, "field 'tvSellhouseTrends1'", TextView.class);
        target.ivSellHouse1 = Utils.findRequiredViewAsType(source, R.id.iv_sell_house1, "field 'ivSellHouse1'", ImageView.class);
        target.tvSellhouseName1 = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_name1, "field 'tvSellhouseName1'", TextView.class);
        target.tvSellhouseArea1 = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_area1, "field 'tvSellhouseArea1'", TextView.class);
        target.tvSellhouseAcreage1 = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_acreage1, "field 'tvSellhouseAcreage1'", TextView.class);
        target.tvSellhousePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sellhouse_price1, "field 'tvSellhousePrice1'", TextView.class);
        // Closes the sell group; its fourteen listing views mirror the get group's.
        target.llSell = Utils.findRequiredViewAsType(source, R.id.ll_sell, "field 'llSell'", LinearLayout.class);
        target.tvTenhouseType = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_type, "field 'tvTenhouseType'", TextView.class);
        target.tvTenhouseTrends = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_trends, "field 'tvTenhouseTrends'", TextView.class);
        target.ivTenHouse = Utils.findRequiredViewAsType(source, R.id.iv_ten_house, "field 'ivTenHouse'", ImageView.class);
        target.tvTenhouseName = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_name, "field 'tvTenhouseName'", TextView.class);
        target.tvTenhouseArea = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_area, "field 'tvTenhouseArea'", TextView.class);
        target.tvTenhouseAcreage = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_acreage, "field 'tvTenhouseAcreage'", TextView.class);
        target.tvTenhousePrice = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_price, "field 'tvTenhousePrice'", TextView.class);
        target.tvTenhouseType1 = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_type1, "field 'tvTenhouseType1'", TextView.class);
        target.tvTenhouseTrends1 = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_trends1, "field 'tvTenhouseTrends1'", TextView.class);
        target.ivTenHouse1 = Utils.findRequiredViewAsType(source, R.id.iv_ten_house1, "field 'ivTenHouse1'", ImageView.class);
        target.tvTenhouseName1 = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_name1, "field 'tvTenhouseName1'", TextView.class);
        target.tvTenhouseArea1 = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_area1, "field 'tvTenhouseArea1'", TextView.class);
        target.tvTenhouseAcreage1 = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_acreage1, "field 'tvTenhouseAcreage1'", TextView.class);
        target.tvTenhousePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_tenhouse_price1, "field 'tvTenhousePrice1'", TextView.class);
        // Closes the tenement group, which has the same fourteen views as the sell group.
        target.llTen = Utils.findRequiredViewAsType(source, R.id.ll_ten, "field 'llTen'", LinearLayout.class);
        // tvGethouseType is the unsuffixed type label of the get group, bound here instead of with
        // its group. The position changes nothing, because every lookup stands alone.
        target.tvGethouseType = Utils.findRequiredViewAsType(source, R.id.tv_gethouse_type, "field 'tvGethouseType'", TextView.class);
        // Six rows, ll_*house_1 and ll_*house_2 for each of the three groups, get click listeners.
        // Tapping one calls the same onClick as the category buttons above.
        view = Utils.findRequiredView(source, R.id.ll_gethouse_1, "field 'llGethouse1' and method 'onClick'");
        target.llGethouse1 = Utils.castView(view, R.id.ll_gethouse_1, "field 'llGethouse1'", LinearLayout.class);
        viewLlGethouse1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Second get row, same pattern.
        view = Utils.findRequiredView(source, R.id.ll_gethouse_2, "field 'llGethouse2' and method 'onClick'");
        target.llGethouse2 = Utils.castView(view, R.id.ll_gethouse_2, "field 'llGethouse2'", LinearLayout.class);
        viewLlGethouse2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The two sell rows follow the same pattern, each with its private field for unbind.
        view = Utils.findRequiredView(source, R.id.ll_sellhouse_1, "field 'llSellhouse1' and method 'onClick'");
        target.llSellhouse1 = Utils.castView(view, R.id.ll_sellhouse_1, "field 'llSellhouse1'", LinearLayout.class);
        viewLlSellhouse1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_sellhouse_2, "field 'llSellhouse2' and method 'onClick'");
        target.llSellhouse2 = Utils.castView(view, R.id.ll_sellhouse_2, "field 'llSellhouse2'", LinearLayout.class);
        viewLlSellhouse2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_tenhouse_1, "field 'llTenhouse1' and method 'onClick'");
        target.llTenhouse1 = Utils.castView(view, R.id.ll_tenhouse_1, "field 'llTenhouse1'", LinearLayout.class);
        viewLlTenhouse1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_tenhouse_2, "field 'llTenhouse2' and method 'onClick'");
        target.llTenhouse2 = Utils.castView(view, R.id.ll_tenhouse_2, "field 'llTenhouse2'", LinearLayout.class);
        viewLlTenhouse2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // wvMain is bound as a plain WebView; no settings, client or URL are applied in this
        // class.
        target.wvMain = Utils.findRequiredViewAsType(source, R.id.wv_main, "field 'wvMain'", WebView.class);
        // llHomeS gets no listener.
        target.llHomeS = Utils.findRequiredViewAsType(source, R.id.ll_home_s, "field 'llHomeS'", LinearLayout.class);
        // rb_home_gis and rb_home_gc join the RadioButtons wired to onClick, bringing the
        // RadioButton listeners to five.
        view = Utils.findRequiredView(source, R.id.rb_home_gis, "field 'rbHomeGis' and method 'onClick'");
        target.rbHomeGis = Utils.castView(view, R.id.rb_home_gis, "field 'rbHomeGis'", RadioButton.class);
        viewRbHomeGis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Same pattern for rb_home_gc.
        view = Utils.findRequiredView(source, R.id.rb_home_gc, "field 'rbHomeGc' and method 'onClick'");
        target.rbHomeGc = Utils.castView(view, R.id.rb_home_gc, "field 'rbHomeGc'", RadioButton.class);
        viewRbHomeGc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // iv_serice and iv_compare are the last two clickable views. That brings the listeners to
        // 29, matching the 29 private fields detached in unbind.
        view = Utils.findRequiredView(source, R.id.iv_serice, "field 'ivSerice' and method 'onClick'");
        target.ivSerice = Utils.castView(view, R.id.iv_serice, "field 'ivSerice'", ImageView.class);
        viewIvSerice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The last listener attached. Any new clickable binding needs its own private field and
        // its own detach step in unbind.
        view = Utils.findRequiredView(source, R.id.iv_compare, "field 'ivCompare' and method 'onClick'");
        target.ivCompare = Utils.castView(view, R.id.iv_compare, "field 'ivCompare'", ImageView.class);
        viewIvCompare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining views get no listener here, so taps on them do not reach onClick through
        // this class.
        target.llHomeL = Utils.findRequiredViewAsType(source, R.id.ll_home_l, "field 'llHomeL'", LinearLayout.class);
        // rb_home_25, rb_home_zp, rb_home_top_sell and rb_home_top_ten are RadioButtons bound
        // without any listener, unlike the five wired above.
        target.rbHome25 = Utils.findRequiredViewAsType(source, R.id.rb_home_25, "field 'rbHome25'", RadioButton.class);
        target.rbHomeZp = Utils.findRequiredViewAsType(source, R.id.rb_home_zp, "field 'rbHomeZp'", RadioButton.class);
        target.rbHomeTopSell = Utils.findRequiredViewAsType(source, R.id.rb_home_top_sell, "field 'rbHomeTopSell'", RadioButton.class);
        target.rbHomeTopTen = Utils.findRequiredViewAsType(source, R.id.rb_home_top_ten, "field 'rbHomeTopTen'", RadioButton.class);
        // The two map layouts are the last lookups; once these succeed, binding is complete.
        target.llHomeMapLeft = Utils.findRequiredViewAsType(source, R.id.ll_home_map_left, "field 'llHomeMapLeft'", LinearLayout.class);
        target.llHomeMapRight = Utils.findRequiredViewAsType(source, R.id.ll_home_map_right, "field 'llHomeMapRight'", LinearLayout.class);
    }

    /**
     * Reverses the constructor. It is annotated CallSuper, so an overriding subclass must call it.
     * It works once per instance: the null check turns a second call into IllegalStateException
     * instead of a NullPointerException on the already-cleared listener fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy is used for all clearing below. this.target is set to null only after
        // every other step, so the "already cleared" state means a fully finished unbind.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each view field the constructor assigned is set to null, so the fragment holds no
        // reference into the old view tree. Fragment code that reads these fields after unbind
        // must handle null.
        target.etHome = null;
        target.tvHomeMore = null;
        target.ivHomeSearch = null;
        target.viewpager = null;
        target.indicator = null;
        target.rbHomeGet = null;
        target.rbHomeSell = null;
        target.rbHomeTenement = null;
        target.llHome = null;
        target.tvCity = null;
        target.ivHomeComplain = null;
        target.llGethouseNew = null;
        target.llGethouseSecond = null;
        target.llGethouseIntelligent = null;
        target.llGethouseMap = null;
        target.llGethouse = null;
        target.llHouseSellNew = null;
        target.llHouseSellSecond = null;
        target.llHouseSellUpload = null;
        target.llHouseSellTrends = null;
        target.llSellhouse = null;
        target.llHouseTenementNew = null;
        target.llHouseTenementSecond = null;
        target.llHouseTenementUpload = null;
        target.llHouseTenementTrends = null;
        target.llTenementhouse = null;
        target.tvGethouseTrends = null;
        target.ivGetHouse = null;
        target.tvGethouseName = null;
        target.tvGethouseArea = null;
        target.tvGethouseAcreage = null;
        target.tvGethousePrice = null;
        target.tvGethouseType1 = null;
        target.tvGethouseTrends1 = null;
        target.ivGetHouse1 = null;
        target.tvGethouseName1 = null;
        target.tvGethouseArea1 = null;
        target.tvGethouseAcreage1 = null;
        target.tvGethousePrice1 = null;
        // Group containers are cleared along with their listing views.
        target.llGet = null;
        target.tvSellhouseType = null;
        target.tvSellhouseTrends = null;
        target.ivSellHouse = null;
        target.tvSellhouseName = null;
        target.tvSellhouseArea = null;
        target.tvSellhouseAcreage = null;
        target.tvSellhousePrice = null;
        target.tvSellhouseType1 = null;
        target.tvSellhouseTrends1 = null;
        target.ivSellHouse1 = null;
        target.tvSellhouseName1 = null;
        target.tvSellhouseArea1 = null;
        target.tvSellhouseAcreage1 = null;
        target.tvSellhousePrice1 = null;
        target.llSell = null;
        target.tvTenhouseType = null;
        target.tvTenhouseTrends = null;
        target.ivTenHouse = null;
        target.tvTenhouseName = null;
        target.tvTenhouseArea = null;
        target.tvTenhouseAcreage = null;
        target.tvTenhousePrice = null;
        target.tvTenhouseType1 = null;
        target.tvTenhouseTrends1 = null;
        target.ivTenHouse1 = null;
        target.tvTenhouseName1 = null;
        target.tvTenhouseArea1 = null;
        target.tvTenhouseAcreage1 = null;
        target.tvTenhousePrice1 = null;
        target.llTen = null;
        // tvGethouseType is cleared at the same position in the sequence where it was bound.
        target.tvGethouseType = null;
        target.llGethouse1 = null;
        target.llGethouse2 = null;
        target.llSellhouse1 = null;
        target.llSellhouse2 = null;
        target.llTenhouse1 = null;
        target.llTenhouse2 = null;
        // Clearing wvMain only drops the reference; no WebView method is called here.
        target.wvMain = null;
        target.llHomeS = null;
        target.rbHomeGis = null;
        target.rbHomeGc = null;
        target.ivSerice = null;
        target.ivCompare = null;
        target.llHomeL = null;
        target.rbHome25 = null;
        target.rbHomeZp = null;
        target.rbHomeTopSell = null;
        target.rbHomeTopTen = null;
        target.llHomeMapLeft = null;
        target.llHomeMapRight = null;

        // Listeners are removed through the private copies, because the fragment fields were
        // already nulled above. Passing null replaces the forwarding listener, so a view that
        // outlives unbind can no longer call onClick on the fragment. Each private field is then
        // nulled.
        viewTvHomeMore.setOnClickListener(null);
        viewTvHomeMore = null;
        viewIvHomeSearch.setOnClickListener(null);
        viewIvHomeSearch = null;
        viewRbHomeGet.setOnClickListener(null);
        viewRbHomeGet = null;
        viewRbHomeSell.setOnClickListener(null);
        viewRbHomeSell = null;
        viewRbHomeTenement.setOnClickListener(null);
        viewRbHomeTenement = null;
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewIvHomeComplain.setOnClickListener(null);
        viewIvHomeComplain = null;
        viewLlGethouseNew.setOnClickListener(null);
        viewLlGethouseNew = null;
        viewLlGethouseSecond.setOnClickListener(null);
        viewLlGethouseSecond = null;
        viewLlGethouseIntelligent.setOnClickListener(null);
        viewLlGethouseIntelligent = null;
        viewLlGethouseMap.setOnClickListener(null);
        viewLlGethouseMap = null;
        viewLlHouseSellNew.setOnClickListener(null);
        viewLlHouseSellNew = null;
        viewLlHouseSellSecond.setOnClickListener(null);
        viewLlHouseSellSecond = null;
        viewLlHouseSellUpload.setOnClickListener(null);
        viewLlHouseSellUpload = null;
        viewLlHouseSellTrends.setOnClickListener(null);
        viewLlHouseSellTrends = null;
        viewLlHouseTenementNew.setOnClickListener(null);
        viewLlHouseTenementNew = null;
        viewLlHouseTenementSecond.setOnClickListener(null);
        viewLlHouseTenementSecond = null;
        viewLlHouseTenementUpload.setOnClickListener(null);
        viewLlHouseTenementUpload = null;
        viewLlHouseTenementTrends.setOnClickListener(null);
        viewLlHouseTenementTrends = null;
        // The six listing-row listeners are removed in the order they were attached.
        viewLlGethouse1.setOnClickListener(null);
        viewLlGethouse1 = null;
        viewLlGethouse2.setOnClickListener(null);
        viewLlGethouse2 = null;
        viewLlSellhouse1.setOnClickListener(null);
        viewLlSellhouse1 = null;
        viewLlSellhouse2.setOnClickListener(null);
        viewLlSellhouse2 = null;
        viewLlTenhouse1.setOnClickListener(null);
        viewLlTenhouse1 = null;
        viewLlTenhouse2.setOnClickListener(null);
        viewLlTenhouse2 = null;
        viewRbHomeGis.setOnClickListener(null);
        viewRbHomeGis = null;
        viewRbHomeGc.setOnClickListener(null);
        viewRbHomeGc = null;
        viewIvSerice.setOnClickListener(null);
        viewIvSerice = null;
        // Last of the 29 detach steps. A clickable view added to the constructor without a
        // matching step here would keep forwarding to the fragment.
        viewIvCompare.setOnClickListener(null);
        viewIvCompare = null;

        // Cleared last. From here on unbind throws, and this instance holds no reference to the
        // fragment or its views.
        this.target = null;
    }
}
