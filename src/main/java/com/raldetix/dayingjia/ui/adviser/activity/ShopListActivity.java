/*
 * Shows a paged, searchable list of stores and opens a store's detail screen when a row is tapped.
 * initData requests the current page with a keyword and the stored token. It appends the returned
 * rows to bean, creating the adapter on the first success and passing the new size to it after
 * that. Pull-to-refresh and the Enter key reset page to 1 and clear bean before reloading, while
 * reaching the last item increments page and appends the next page. bean, page and adapter are
 * shared by all these callbacks, and the adapter reads bean by position.
 */
package com.raldetix.dayingjia.ui.adviser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.adviser.bean.ShopBean;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopListActivity extends BaseActivity {

  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_advister_by_shop)
  EditText etAdvisterByShop;
  @BindView(R.id.plv_shop_list)
  PullToRefreshListView plvShopList;
  private MyBaseAdapter adapter;
  /**
   * The page number is 1-based and sent as text; for example, after two last-item loads it is 3.
   */
  private int page = 1;
  /**
   * Rows from every loaded page accumulate here in arrival order until a refresh or an Enter
   * search clears the list.
   */
  private List<ShopBean.ResultBean.RowsBean> bean = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_list);
    ButterKnife.bind(this);
    initView();

    addListener();

    // The first load uses an empty keyword.
    initData("");
  }

  private void initData(String keyword) {

    HashMap<String, String> params = new HashMap<>();
    params.put("page", page + "");
    params.put("keyword", keyword);
    params.put("token", getValueByKey("token"));
    OkHttpUtils.get().url(URL.getstorelist).params(params).build().execute(new BaseCallback(context) {
      @Override
      public void onResponse(String response, int id) {
        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
        if (baseBean.getStatus().equals("success")) {
          ShopBean shopBean = new Gson().fromJson(response, ShopBean.class);

          // addAll appends, so the rows of page 2 follow those of page 1 rather than replacing
          // them.
          bean.addAll(shopBean.getResult().getRows());
          if (adapter == null) {
            // The adapter receives only a count and reads bean live by position, so that count
            // must track bean.size().
            adapter = new MyBaseAdapter<ViewHolder>(bean.size()) {
              @Override
              public ViewHolder onCreateViewHolder() {
                return new ViewHolder(getViewByRes(R.layout.item_shop_list));
              }

              @Override
              public void onHolder(ViewHolder holder, int position) {
                // Fake bold is applied on every bind because holders are reused across rows.
                holder.tv_shop_name.getPaint().setFakeBoldText(true);
                holder.tv_shop_name.setText(bean.get(position).getOrgName());
                holder.tv_shop_number.setText(bean.get(position).getStoreNo());
                holder.tv_shop_tel.setText(bean.get(position).getTelephone());
                holder.tv_shop_address.setText(bean.get(position).getStoreAddress());
              }
            };
            plvShopList.setAdapter(adapter);
          } else {
            // Passes the new count, for example 20 after the first page and 40 after the second.
            adapter.notifyDataSetChanged(bean.size());
          }
        }
      }
    });
  }

  private void addListener() {
    plvShopList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        bean.clear();
        if (adapter != null) {
          // Notifying with size 0 empties the visible list right away, before the new response
          // arrives.
          adapter.notifyDataSetChanged(bean.size());
        }
        // The keyword is read before the box is cleared on the next line, so this refresh searches
        // the typed text but later page loads send an empty keyword.
        initData(getTV(etAdvisterByShop));
        etAdvisterByShop.setText("");
        // The refresh indicator is stopped after a fixed 2000 ms, whether or not the response has
        // arrived.
        plvShopList.postDelayed(new Runnable() {
          @Override
          public void run() {
            plvShopList.onRefreshComplete();
          }
        }, 2000);
      }
    });
    plvShopList.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
      @Override
      public void onLastItemVisible() {
        // The next page is requested with the keyword in the box.
        page++;
        initData(getTV(etAdvisterByShop));
        plvShopList.onRefreshComplete();
      }
    });
    plvShopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, ShopNewInfoActivity.class);
        // The clicked position counts the list's header row, so position 1 maps to bean index 0.
        intent.putExtra("id", bean.get(position - 1).getID());
        startActivity(intent);
      }
    });
    etAdvisterByShop.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacting only to the ACTION_DOWN event of Enter makes one key press start a single
        // search, not two.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
          page = 1;
          bean.clear();
          if (adapter != null) {
            adapter.notifyDataSetChanged(bean.size());
          }
          initData(getTV(etAdvisterByShop));
        }
        // Returning false leaves the key event to the EditText's own handling.
        return false;
      }
    });
  }

  private void initView() {
    tvTitle.setText("门店列表");

  }

  @OnClick(R.id.ll_back)
  public void onClick() {
    finish();
  }

  /**
   * Looks up the four text views of a row once; createView hands the stored root back to the
   * adapter.
   */
  public class ViewHolder extends BaseViewHolder {
    public View rootView;
    public TextView tv_shop_name;
    public TextView tv_shop_number;
    public TextView tv_shop_tel;
    public TextView tv_shop_address;

    public ViewHolder(View rootView) {
      this.rootView = rootView;
      this.tv_shop_name = rootView.findViewById(R.id.tv_shop_name);
      this.tv_shop_number = rootView.findViewById(R.id.tv_shop_number);
      this.tv_shop_tel = rootView.findViewById(R.id.tv_shop_tel);
      this.tv_shop_address = rootView.findViewById(R.id.tv_shop_address);
    }

    @Override
    public View createView() {
      return rootView;
    }
  }
}
