/*
 * Fetches the details of one store, identified by the "id" intent extra, and shows them in the
 * screen's text views. initView sets the title and, when the id is present, sends a GET to
 * URL.getstoreinfo. The response string is parsed twice with Gson: first into BaseBean to check
 * the status, then into ShopInfoBean to read the fields. With no id, no request is made and the
 * views keep their layout text.
 */
package com.raldetix.dayingjia.ui.adviser.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.adviser.bean.ShopInfoBean;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.zhy.http.okhttp.OkHttpUtils;

public class ShopInfoActivity extends BaseActivity {
  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_shop_info)
  ImageView ivShopInfo;
  @BindView(R.id.tv_shop_info_name)
  TextView tvShopInfoName;
  @BindView(R.id.tv_shop_info_number)
  TextView tvShopInfoNumber;
  @BindView(R.id.tv_shop_info_address)
  TextView tvShopInfoAddress;
  @BindView(R.id.tv_shop_info_shangquan)
  TextView tvShopInfoShangquan;
  @BindView(R.id.tv_shop_info_phone)
  TextView tvShopInfoPhone;
  @BindView(R.id.tv_shop_info_time)
  TextView tvShopInfoTime;
  @BindView(R.id.tv_shop_info_dz)
  TextView tvShopInfoDz;
  @BindView(R.id.tv_shop_info_tel)
  TextView tvShopInfoTel;
  @BindView(R.id.tv_shop_info_email)
  TextView tvShopInfoEmail;
  @BindView(R.id.tv_shop_info_qq)
  TextView tvShopInfoQq;
  @BindView(R.id.tv_shop_info_wx)
  TextView tvShopInfoWx;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_info);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    tvTitle.setText("门店详情");
    String id = getIntent().getStringExtra("id");
    // A missing extra yields null; in that case nothing is requested and the screen shows only its
    // title.
    if (id != null) {
      //获取门店详情接口
      OkHttpUtils.get().url(URL.getstoreinfo).addParams("id", id).build().execute(new BaseCallback(context) {
        @Override
        public void onResponse(String response, int id) {
          BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
          // Only a status equal to "success" fills the views; any other status leaves them
          // unchanged and shows no message here.
          if (baseBean.getStatus().equals("success")) {
            // Parses the same response a second time, now into the full bean, because the first
            // parse only read the status.
            ShopInfoBean shopInfo = new Gson().fromJson(response, ShopInfoBean.class);
            tvShopInfoName.setText(shopInfo.getResult().getOrgName());
            tvShopInfoNumber.setText(shopInfo.getResult().getStoreNo());
            tvShopInfoAddress.setText(shopInfo.getResult().getStoreAddress());
            tvShopInfoShangquan.setText(shopInfo.getResult().getTradeAreaName());
            tvShopInfoPhone.setText(shopInfo.getResult().getTelephone());
            tvShopInfoTime.setText(shopInfo.getResult().getOpenTime());
            tvShopInfoDz.setText(shopInfo.getResult().getShopkeeper());
            tvShopInfoTel.setText(shopInfo.getResult().getMobile());
            tvShopInfoEmail.setText(shopInfo.getResult().getEmail());
            tvShopInfoQq.setText(shopInfo.getResult().getQQ());
            tvShopInfoWx.setText(shopInfo.getResult().getWeixin());
          }
        }
      });
    }
  }


  /**
   * Wired to ll_back by the generated binding, which calls this method without an argument.
   */
  @OnClick(R.id.ll_back)
  public void onClick() {
    finish();
  }
}
