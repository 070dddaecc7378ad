/*
 * Shows the user's ongoing appointments in a pull-to-refresh list and lets the user open, chat
 * about or phone about each one. initData fetches one page of the appointment list and appends its
 * ongoingList rows to `rows`; the first success creates and attaches the adapter, and later ones
 * pass it the new count. Pulling down clears the rows and reloads page 1, and reaching the last
 * item loads the next page; both hide the refresh indicator after one second. Phoning goes through
 * a confirm dialog, then either calls at once or asks for CALL_PHONE and calls from the permission
 * listener, with the number held in the tel field.
 */
package com.raldetix.dayingjia.ui.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.BaseFragment;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.chat.ChatActivity;
import com.raldetix.dayingjia.ui.home.adapter.BaseViewHolder;
import com.raldetix.dayingjia.ui.home.adapter.MyBaseAdapter;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.activity.ScheInfoActivity;
import com.raldetix.dayingjia.ui.my.bean.SchuduleBean;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SchuduleFragment extends BaseFragment {
    @BindView(R.id.lv_schedule)
    PullToRefreshListView lvSchedule;
    private int state;
    private MyBaseAdapter adapter;
    /**
     * Rows from every loaded page in order; the adapter, the per-row click handlers and the item
     * click listener all read it by index.
     */
    private List<SchuduleBean.ResultBean.OngoingListBean.RowsBean> rows = new ArrayList<>();
    /**
     * Next page to request; it is reset to 1 on pull-down and raised by one each time the last
     * item becomes visible.
     */
    private int page = 1;
    /**
     * Number picked in the dial dialog. Call() reads it from this field, because Call() takes no
     * argument and may run later from the permission listener.
     */
    private String tel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        // Must run before addListener and initData, which use lvSchedule.
        ButterKnife.bind(this, view);
        initView();
        addListener();
        initData();
        return view;
    }

    private void initData() {
        // Requests with the stored token, an empty state and the current page, so after two
        // last-item events the query ends in "&page=3".
        OkHttpUtils.get()
                .url(URL.getappointmentlist + "?token=" + getValueByKey("token") + "&state=&page=" + page)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        // The status check uses a plain BaseBean parse; only a "success" status
                        // leads to the full SchuduleBean parse.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus().equals("success")) {
                            SchuduleBean b = new Gson().fromJson(response, SchuduleBean.class);
                            // Appends the page's ongoing rows, so after pages 1 and 2 the list
                            // holds page 1's rows followed by page 2's.
                            rows.addAll(b.getResult().getOngoingList().getRows());
                            // The adapter is built once with the row count known at that moment;
                            // later loads only pass the new size.
                            if (adapter == null) {
                                adapter = new MyBaseAdapter<SchuduleFragment.ViewHolder>(rows.size()) {

                                    @Override
                                    public void onHolder(SchuduleFragment.ViewHolder holder, final int position) {
                                        holder.tv_sche_adviser_name.setText(rows.get(position).getAgentName());
                                        holder.tv_sche_name.setText(rows.get(position).getCallName());
                                        holder.tv_sche_tel.setText(rows.get(position).getMobile());
                                        holder.tv_sche_title.setText(rows.get(position).getApptTime());
                                        holder.tv_sche_content.setText(rows.get(position).getKeywords());
                                        // States -1, 0, 1 and 2 each get a label; for any other
                                        // value this call leaves the state text unchanged.
                                        if (rows.get(position).getState() == -1) {
                                            holder.tv_sche_state.setText("已取消");
                                        } else if (rows.get(position).getState() == 0) {
                                            holder.tv_sche_state.setText("待安排");
                                        } else if (rows.get(position).getState() == 1) {
                                            holder.tv_sche_state.setText("已预约");
                                        } else if (rows.get(position).getState() == 2) {
                                            holder.tv_sche_state.setText("已带看");
                                        }
                                        // Listeners are set again on every bind, so a reused
                                        // holder acts on the row it shows now.
                                        holder.iv_advister_chat.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Chat opens only for states 0 and 1, passing the
                                                // row's PADUser as the userId extra; taps on rows in
                                                // other states do nothing.
                                                if (rows.get(position).getState() == 0 || rows.get(position).getState() == 1) {
                                                    Intent intent = new Intent(context, ChatActivity.class);
                                                    intent.putExtra("userId", rows.get(position).getPADUser());
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                        holder.tv_sche_adviser_tel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (rows.get(position).getState() == 0 || rows.get(position).getState() == 1) {
                                                    // Dials the adviser of this row. The call is offered
                                                    // only for states 0 and 1.
                                                    tel = rows.get(position).getAgentMobile();
                                                    // The dialog cannot be dismissed by the back key or
                                                    // a tap outside it; the cancel button closes it
                                                    // without dialing.
                                                    AlertDialog.build(context)
                                                            .setCancelable(false)
                                                            .setTitle("温馨提示")
                                                            .setMessage("您确定要拨打 " + tel)
                                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    // Call() runs at once when the phone permission is
                                                                    // held. Otherwise a request with code 100 is sent,
                                                                    // and the call happens in the listener if the
                                                                    // request succeeds.
                                                                    if (AndPermission.hasPermission(context, "android.permission.CALL_PHONE")) {
                                                                        Call();
                                                                    } else {
                                                                        AndPermission.with(getActivity())
                                                                                .requestCode(100)
                                                                                .permission("android.permission.CALL_PHONE")
                                                                                .callback(listener).send();
                                                                    }

                                                                }
                                                            })
                                                            .setNegativeButton("取消", null)
                                                            .show();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public SchuduleFragment.ViewHolder onCreateViewHolder() {
                                        return new ViewHolder(getViewByRes(R.layout.item_schedule));
                                    }
                                };
                                lvSchedule.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged(rows.size());
                            }
                        }
                    }
                });
    }

    /**
     * Starts ACTION_CALL, which places the call without going through the dialer, using a URI
     * built from tel; a tel of "123" gives "tel:123". It needs CALL_PHONE, which is checked or
     * requested before this runs.
     */
    public void Call() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
    }

    /**
     * Receives the outcome of the CALL_PHONE request; only request code 100 leads to Call().
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case 100:
                    Call();
                    break;
            }


        }

        // If the denial is not marked as permanent, no dialog is shown, and a later confirm asks
        // for the permission again. The value 300 is the request code handed to the settings
        // dialog.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {

                // 用AndPermission默认的提示语。
                AndPermission.defaultSettingDialog(getActivity(), 300).show();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // AndPermission calls the listener given to callback() with the granted or denied list.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void addListener() {
        lvSchedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ScheInfoActivity.class);
                // Positions here are shifted by one against rows, so tapping position 1 opens the
                // row at index 0.
                intent.putExtra("id", rows.get(position - 1).getID());
                startActivity(intent);
            }
        });

        lvSchedule.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first makes the reload replace the list instead of appending page 1
                // again.
                rows.clear();
                page = 1;
                initData();
                // The indicator is hidden after 1000 ms, whether or not the response has arrived
                // by then.
                lvSchedule.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lvSchedule.onRefreshComplete();
                    }
                }, 1000);
            }
        });

        lvSchedule.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Moves to the next page, for example from 1 to 2, whose rows initData then
                // appends after the current ones.
                page++;
                initData();
                lvSchedule.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lvSchedule.onRefreshComplete();
                    }
                }, 1000);

            }
        });
    }

    private void initView() {

    }

    /**
     * Holds the views of one item_schedule row, each found once by ID; tv_sche_adviser_tel is an
     * ImageView and acts as the dial button, and createView returns the row's root view.
     */
    public class ViewHolder extends BaseViewHolder {
        public View rootView;
        public TextView tv_sche_title;
        public TextView tv_sche_state;
        public TextView tv_sche_content;
        public TextView tv_sche_name;
        public TextView tv_sche_tel;
        public ImageView iv_sche_adviser;
        public TextView tv_sche_adviser_name;
        public ImageView iv_advister_chat;
        public ImageView tv_sche_adviser_tel;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_sche_title = rootView.findViewById(R.id.tv_sche_title);
            this.tv_sche_state = rootView.findViewById(R.id.tv_sche_state);
            this.tv_sche_content = rootView.findViewById(R.id.tv_sche_content);
            this.tv_sche_name = rootView.findViewById(R.id.tv_sche_name);
            this.tv_sche_tel = rootView.findViewById(R.id.tv_sche_tel);
            this.iv_sche_adviser = rootView.findViewById(R.id.iv_sche_adviser);
            this.tv_sche_adviser_name = rootView.findViewById(R.id.tv_sche_adviser_name);
            this.iv_advister_chat = rootView.findViewById(R.id.iv_advister_chat);
            this.tv_sche_adviser_tel = rootView.findViewById(R.id.tv_sche_adviser_tel);
        }

        @Override
        public View createView() {
            return rootView;
        }

    }

}
