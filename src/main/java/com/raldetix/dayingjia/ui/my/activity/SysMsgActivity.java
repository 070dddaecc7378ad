/*
 * Lists system messages in a pull-to-refresh list whose rows can be swiped to reveal a delete
 * button. initData fetches one page with the stored token and, on success, keeps the parsed
 * MsgBean in a field. On the first load it builds the adapter; on later loads it only tells the
 * adapter the new row count. Deleting calls the delete endpoint with the row's message id and then
 * reloads through initData. Both the adapter's binding and the swipe-menu handler read the shared
 * msgBean field, so they always use the latest response.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView2;
import com.raldetix.dayingjia.view.SwipeMenu;
import com.raldetix.dayingjia.view.SwipeMenuCreator;
import com.raldetix.dayingjia.view.SwipeMenuItem;
import com.raldetix.dayingjia.view.SwipeMenuListView;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.MsgBean;
import com.raldetix.dayingjia.utils.PixelUtil;
import com.zhy.http.okhttp.OkHttpUtils;

public class SysMsgActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.plv_sys)
    PullToRefreshListView2 plvSys;
    /**
     * Replaced on every successful load. The adapter reads this field at bind time rather than a
     * captured copy, so rows show the newest data after a reload.
     */
    private MsgBean msgBean;
    private MyBaseAdapter adapter;
    /**
     * Starts at 1, and nothing shown changes it, so every request asks for the first page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys_msg);
        ButterKnife.bind(this);
        initView();
        addListener();
        // initView and addListener run before initData, so the title and swipe menu are in place
        // before any data arrives.
        initData();
    }

    private void initData() {
        OkHttpUtils.get()
                .url(URL.getmsglist + "?token=" + getValueByKey("token") + "&device=1&page=" + page + "&isdel=false")
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response is parsed twice: first as BaseBean to read the status, then
                        // as MsgBean only on "success". On failure this handler leaves the list
                        // and msgBean unchanged.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            msgBean = new Gson().fromJson(response, MsgBean.class);
                            // The adapter is built once. Later responses, including the reload
                            // after a delete, go to the else branch.
                            if (adapter == null) {
                                adapter = new MyBaseAdapter<ViewHolder>(msgBean.getResult().getRows().size()) {
                                    @Override
                                    public void onHolder(ViewHolder holder, final int position) {
                                        // Bold is set on every bind, because row views may be
                                        // reused.
                                        holder.tv_sys_title.getPaint().setFakeBoldText(true);
                                        holder.tv_sys_title.setText(msgBean.getResult().getRows().get(position).getTitle());
                                        holder.tv_sys_content.setText(msgBean.getResult().getRows().get(position).getContent());
                                        holder.tv_sys_time.setText(msgBean.getResult().getRows().get(position).getReceive_time());
                                    }

                                    @Override
                                    public ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_sys_msg));
                                    }
                                };
                                plvSys.setAdapter(adapter);
                            } else {
                                // Passes the new row count, for example 5 after deleting one of 6,
                                // so the list shrinks to match the fresh msgBean.
                                adapter.notifyDataSetChanged(msgBean.getResult().getRows().size());
                            }
                        }
                    }
                });
    }

    private void addListener() {
        // Gives every row's menu a single 60dp item with a dark blue background and a delete icon;
        // the dp value is converted to pixels for this device.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(context);
                // set item background
                item.setBackground(new ColorDrawable(Color.rgb(0x13, 0x3D, 0x68)));
                // set item width
                item.setWidth(PixelUtil.dp2px(60, context));
                // set a icon
                item.setIcon(R.mipmap.sc_xx);
                // add to menu
                menu.addMenuItem(item);
            }
        };
        // set creator
        plvSys.getRefreshableView().setMenuCreator(creator);
        plvSys.getRefreshableView().setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The index argument is ignored because each menu has only one item. The position
                // selects the row in the current msgBean, whose id is sent for deletion.
                delmsg(msgBean.getResult().getRows().get(position).getId());

                return false;
            }
        });

    }

    /**
     * Inside onResponse the callback's own id parameter hides this one, but the URL was already
     * built from the message id before the call.
     */
    private void delmsg(int id) {
        OkHttpUtils.get()
                .url(URL.delmsg + "?token=" + getValueByKey("token") + "&id=" + id)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            showtoast(baseBean.getMessage().toString());
                            // Reloads page 1 after a successful delete and shows the server's
                            // message; a failed delete shows nothing and leaves the list
                            // unchanged.
                            initData();
                        }
                    }
                });
    }

    private void initView() {
        tvTitle.setText("系统消息");
    }


    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }

    /**
     * Holds the three text views of one message row, looked up once per row view.
     */
    public class ViewHolder extends BaseViewHolder {

        public View rootView;
        public TextView tv_sys_title;
        public TextView tv_sys_time;
        public TextView tv_sys_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_sys_title = rootView.findViewById(R.id.tv_sys_title);
            this.tv_sys_time = rootView.findViewById(R.id.tv_sys_time);
            this.tv_sys_content = rootView.findViewById(R.id.tv_sys_content);
        }

        /**
         * Returns the root view that this holder wraps.
         */
        @Override
        public View createView() {
            return rootView;
        }
    }
}
