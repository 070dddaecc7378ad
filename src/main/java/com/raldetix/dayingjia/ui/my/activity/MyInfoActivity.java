/*
 * Shows the signed-in user's profile and lets each field be edited. On every resume it fetches the
 * profile with the stored token, parses it with Gson into myInfo and copies its fields into the
 * ButterKnife-bound views. onClick reads that same myInfo: it both decides whether a row may act
 * and is handed to the edit screens, so most rows do nothing until a fetch has returned. A new
 * photo comes in through the PicActivity picker. Only the cropped path is acted on: it is uploaded
 * as a multipart file, and the path returned in the reply's message is loaded as the avatar.
 */
package com.raldetix.dayingjia.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.raldetix.dayingjia.R;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.home.bean.BaseBean;
import com.raldetix.dayingjia.ui.my.bean.MyInfoBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

/**
 * 类描述：个人资料
 */
public class MyInfoActivity extends PicActivity {
    /**
     * Every bound view is null until ButterKnife.bind runs in onCreate, so no code may touch these
     * fields before that call.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_my_info)
    ImageView ivMyInfo;
    @BindView(R.id.ll_myinfo)
    LinearLayout llMyinfo;
    @BindView(R.id.iv_my_photo)
    ImageView ivMyPhoto;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_info_job)
    TextView tvInfoJob;
    @BindView(R.id.tv_info_yhm)
    TextView tvInfoYhm;
    @BindView(R.id.rl_info_yhm)
    RelativeLayout rlInfoYhm;
    @BindView(R.id.tv_info_zsxm)
    TextView tvInfoZsxm;
    @BindView(R.id.rl_info_zsxm)
    RelativeLayout rlInfoZsxm;
    @BindView(R.id.iv_info_zsxm)
    ImageView ivInfoZsxm;
    @BindView(R.id.tv_info_sfzh)
    TextView tvInfoSfzh;
    @BindView(R.id.rl_info_sfzh)
    RelativeLayout rlInfoSfzh;
    @BindView(R.id.iv_info_zfzhm)
    ImageView ivInfoZfzhm;
    @BindView(R.id.tv_info_xgmm)
    TextView tvInfoXgmm;
    @BindView(R.id.rl_info_xgmm)
    RelativeLayout rlInfoXgmm;
    @BindView(R.id.rl_info_sj)
    RelativeLayout rlInfoSj;
    @BindView(R.id.rl_info_dzyj)
    RelativeLayout rlInfoDzyj;
    @BindView(R.id.rl_info_grjs)
    RelativeLayout rlInfoGrjs;
    @BindView(R.id.rl_info_zyzl)
    RelativeLayout rlInfoZyzl;
    @BindView(R.id.rl_info_qq)
    RelativeLayout rlInfoQq;
    @BindView(R.id.rl_info_wx)
    RelativeLayout rlInfoWx;
    @BindView(R.id.rl_info_wb)
    RelativeLayout rlInfoWb;
    @BindView(R.id.rl_info_skype)
    RelativeLayout rlInfoSkype;
    @BindView(R.id.rl_info_facebook)
    RelativeLayout rlInfoFacebook;
    @BindView(R.id.rl_info_linkedin)
    RelativeLayout rlInfoLinkedin;
    @BindView(R.id.rl_info_tw)
    RelativeLayout rlInfoTw;
    @BindView(R.id.rl_info_in)
    RelativeLayout rlInfoIn;
    @BindView(R.id.rl_info_txdz)
    RelativeLayout rlInfoTxdz;
    @BindView(R.id.tv_info_txdz)
    TextView tvInfoTxdz;
    /**
     * Last parsed profile reply, replaced on each onResume fetch and null until the first reply
     * arrives; onClick checks it and passes it as the "info" extra.
     */
    private MyInfoBean myInfo;
@BindView(R.id.rl_info_txdz_1)
RelativeLayout rlInfoTxdz1;
    @BindView(R.id.tv_info_txdz_1)
    TextView tvInfoTxdz1;
    @BindView(R.id.tv_info_sj)
    TextView tvInfoSj;
    @BindView(R.id.tv_info_dzyj)
    TextView tvInfoDzyj;
    @BindView(R.id.tv_info_grjs)
    TextView tvInfoGrjs;
    @BindView(R.id.tv_info_zyzl)
    TextView tvInfoZyzl;
    @BindView(R.id.tv_info_qq)
    TextView tvInfoQq;
    @BindView(R.id.tv_info_wx)
    TextView tvInfoWx;
    @BindView(R.id.tv_info_wb)
    TextView tvInfoWb;
    @BindView(R.id.tv_info_skype)
    TextView tvInfoSkype;
    @BindView(R.id.tv_info_facebook)
    TextView tvInfoFacebook;
    @BindView(R.id.tv_info_linkedin)
    TextView tvInfoLinkedin;
    @BindView(R.id.tv_info_tw)
    TextView tvInfoTw;
    @BindView(R.id.tv_info_in)
    TextView tvInfoIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        // Must come before initView, which writes the title into a bound view.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Left empty: an album pick by itself triggers nothing here; only the cropped path handed to
     * formCorp leads to an upload.
     */
    @Override
    public void formAlbum(String bitmap) {

    }

    @Override
    public void formCamera(String bitmap) {

    }

    @Override
    public void formCorp(String bitmap) {

        // The argument is used as a file path, not image data: updataIMG opens it as a File and
        // uploads it.
        updataIMG(bitmap);
    }

    @Override
    protected void onResume() {
        // The fetch runs on every resume, not only on create, so values changed on an edit screen
        // appear when the user comes back.
        super.onResume();
        // The token is appended straight to URL.getmyinfo, so that constant has to carry its own
        // query prefix, whereas updataIMG adds "?token=" itself.
        OkHttpUtils.get()
                .url(URL.getmyinfo + getValueByKey("token"))
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {

                        // Stored before the status check, so onClick sees any parsed reply, while
                        // the views are refreshed only when the status is "success".
                        myInfo = new Gson().fromJson(response, MyInfoBean.class);
                        if (myInfo.getStatus().equals("success")) {

                            initData(myInfo);
                        }
                    }


                });
    }

    /**
     * Copies each profile field into its view, writing "" when a field is null so text from an
     * earlier fetch is cleared. The null check covers only the bean; getResult() is read for every
     * field, so it must be present.
     */
    private void initData(MyInfoBean info) {

        if (info != null) {

            // Unlike the text fields, a null photo leaves the image currently shown in place
            // instead of clearing it.
            if (info.getResult().getPhoto() != null) {
                Glide.with(context).load(info.getResult().getPhoto()).into(ivMyPhoto);
            }
            // The job value fills two rows: this one and tvInfoZyzl further down.
            if (info.getResult().getJob() == null) {
                tvInfoJob.setText("");
            } else {
                tvInfoJob.setText(info.getResult().getJob());
            }
            // The user name fills both the header name and the user-name row.
            if (info.getResult().getUserName() == null) {
                tvInfoYhm.setText("");
                tvInfoName.setText("");
            } else {
                tvInfoYhm.setText(info.getResult().getUserName());
                tvInfoName.setText(info.getResult().getUserName());
            }
            // The real-name and ID-number rows show their icon only once a value exists; onClick
            // opens their editors only while the value is null, so each can be filled in once from
            // this screen.
            if (info.getResult().getName() == null) {
                tvInfoZsxm.setText("");
                ivInfoZsxm.setVisibility(View.INVISIBLE);
            } else {
                ivInfoZsxm.setVisibility(View.VISIBLE);
                tvInfoZsxm.setText(info.getResult().getName());
            }
            if (info.getResult().getIdentity() == null) {
                tvInfoSfzh.setText("");
                ivInfoZfzhm.setVisibility(View.INVISIBLE);
            } else {
                ivInfoZfzhm.setVisibility(View.VISIBLE);
                tvInfoSfzh.setText(info.getResult().getIdentity());
            }
            if (info.getResult().getPhone() == null) {
                tvInfoSj.setText("");
            } else {
                tvInfoSj.setText(info.getResult().getPhone());
            }
            if (info.getResult().getEmail() == null) {
                tvInfoDzyj.setText("");
            } else {
                tvInfoDzyj.setText(info.getResult().getEmail());
            }
            // Working city goes to the first address line and working address to the second
            // (tvInfoTxdz1).
            if (info.getResult().getWorkingCity() == null) {
                tvInfoTxdz.setText("");
            } else {
                tvInfoTxdz.setText(info.getResult().getWorkingCity());
            }
            if (info.getResult().getWorkingAddress() == null) {
                tvInfoTxdz1.setText("");
            } else {
                tvInfoTxdz1.setText(info.getResult().getWorkingAddress());
            }
            if (info.getResult().getWorkingAddress() == null) {
                tvInfoTxdz1.setText("");
            } else {
                tvInfoTxdz1.setText(info.getResult().getWorkingAddress());
            }
            if (info.getResult().getProfile() == null) {
                tvInfoGrjs.setText("");
            } else {
                tvInfoGrjs.setText(info.getResult().getProfile());
            }
            if (info.getResult().getJob() == null) {
                tvInfoZyzl.setText("");
            } else {
                tvInfoZyzl.setText(info.getResult().getJob());
            }
            if (info.getResult().getQQ() == null) {
                tvInfoQq.setText("");
            } else {
                tvInfoQq.setText(info.getResult().getQQ());
            }
            if (info.getResult().getWechat() == null) {
                tvInfoWx.setText("");
            } else {
                tvInfoWx.setText(info.getResult().getWechat());
            }
            if (info.getResult().getWeibo() == null) {
                tvInfoWb.setText("");
            } else {
                tvInfoWb.setText(info.getResult().getWeibo());
            }
            if (info.getResult().getSkype() == null) {
                tvInfoSkype.setText("");
            } else {
                tvInfoSkype.setText(info.getResult().getSkype());
            }
            if (info.getResult().getFacebook() == null) {
                tvInfoFacebook.setText("");
            } else {
                tvInfoFacebook.setText(info.getResult().getFacebook());
            }
            if (info.getResult().getLinkenIn() == null) {
                tvInfoLinkedin.setText("");
            } else {
                tvInfoLinkedin.setText(info.getResult().getLinkenIn());
            }
            if (info.getResult().getTwitter() == null) {
                tvInfoTw.setText("");
            } else {
                tvInfoTw.setText(info.getResult().getTwitter());
            }
            if (info.getResult().getInstagram() == null) {
                tvInfoIn.setText("");
            } else {
                tvInfoIn.setText(info.getResult().getInstagram());
            }
        }
    }

    private void initView() {
        tvTitle.setText("我的资料");
    }

    /**
     * One handler for every id listed; ButterKnife wires them during bind and the switch below
     * chooses the target by id. iv_my_photo and rl_info_txdz reach default, so tapping them does
     * nothing.
     */
    @OnClick({R.id.ll_back, R.id.rl_info_yhm, R.id.rl_info_zsxm, R.id.rl_info_sfzh, R.id.rl_info_xgmm, R.id.rl_info_sj,
            R.id.rl_info_dzyj, R.id.rl_info_txdz, R.id.rl_info_txdz_1, R.id.rl_info_grjs, R.id.rl_info_zyzl, R.id.rl_info_qq, R.id.rl_info_wx,
            R.id.rl_info_tw, R.id.rl_info_skype, R.id.rl_info_facebook, R.id.rl_info_wb, R.id.rl_info_linkedin, R.id.rl_info_in, R.id.iv_my_photo, R.id.tv_photo})
    public void onClick(View view) {

        // One Intent serves whichever screen a case opens; cases that start nothing through it
        // leave it unused.
        Intent intent = new Intent();
        // EditInfoActivity reads the profile it is handed, so until the profile has come only the
        // rows that need none act: back, photo, password, phone, e-mail and address.
        if ((myInfo == null || myInfo.getResult() == null) && view.getId() != R.id.ll_back && view.getId() != R.id.tv_photo
                && view.getId() != R.id.rl_info_xgmm && view.getId() != R.id.rl_info_sj && view.getId() != R.id.rl_info_dzyj
                && view.getId() != R.id.rl_info_txdz_1) {
            return;
        }
        // Reached only when a profile is loaded or the row is one of the six exempt ids, so the
        // cases that dereference myInfo.getResult() are never hit with a null profile.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_photo:
                // Opens the PicActivity picker anchored on the profile container, passing
                // "/dayingjia/" and true through unchanged; the result that acts here is the path
                // given to formCorp.
                showPicPopWindow(llMyinfo, "/dayingjia/", true);
                break;
            case R.id.rl_info_yhm://用户名
                intent.setClass(context, EditInfoActivity.class);
                // The "type" extra tells EditInfoActivity which field it edits. This case sends
                // the Chinese label while others send short codes, so changing any of these
                // strings changes what the receiving screen sees.
                intent.putExtra("type", "用户名");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_zsxm://真实姓名
                // The editor opens only while no real name is stored; once one is set, tapping the
                // row does nothing.
                if (myInfo.getResult().getName() == null) {
                    intent.setClass(context, EditInfoActivity.class);
                    intent.putExtra("type", "zsxm");
                    intent.putExtra("info", myInfo);
                    startActivity(intent);
                }
                break;
            case R.id.rl_info_sfzh://身份证号码
                // Same one-time rule as the real name: the ID-number editor opens only while no
                // value is stored.
                if (myInfo.getResult().getIdentity() == null) {
                    intent.setClass(context, EditInfoActivity.class);
                    intent.putExtra("type", "sfzh");
                    intent.putExtra("info", myInfo);
                    startActivity(intent);
                }
                break;
            case R.id.rl_info_xgmm:
                // The password row opens MsgActivity through startA and attaches no profile.
                startA(MsgActivity.class);
                break;
            case R.id.rl_info_sj://手机号
                // Phone and e-mail share EditTelActivity and are told apart by "sj" and "dzyj".
                // Since the guard lets these rows through before the profile arrives, the "info"
                // extra may be null.
                intent.setClass(context, EditTelActivity.class);
                intent.putExtra("type", "sj");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_dzyj://电子邮件
                intent.setClass(context, EditTelActivity.class);
                intent.putExtra("type", "dzyj");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_txdz_1://通信地址
                // EditAddressActivity is started with no extras, so it gets neither the profile
                // nor a type.
                intent.setClass(context, EditAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_info_grjs://个人介绍
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "grjs");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_zyzl://职业专长
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "zyzl");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_qq://qq
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "qq");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_wx://微信
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "wx");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_wb://微博
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "wb");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_skype://skype
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "skype");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_facebook://facebook
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "facebook");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_linkedin://linkedin
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "linkedin");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_tw:
                intent.setClass(context, EditInfoActivity.class);
                // Twitter and Instagram send capitalised type strings, unlike the lower-case codes
                // used for the other networks.
                intent.putExtra("type", "Twitter");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            case R.id.rl_info_in:
                intent.setClass(context, EditInfoActivity.class);
                intent.putExtra("type", "Instagram");
                intent.putExtra("info", myInfo);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Uploads the image at the given path and, on success, shows the uploaded photo without
     * refetching the profile; the next onResume fetch reloads it from the profile.
     */
    private void updataIMG(String file) {

        File f = new File(file);
        // A missing file only shows a toast; no request is sent.
        if (!f.exists()) {
            showtoast("图片不存在！");
        } else {
            // The token goes in the query string and the file is sent under the multipart field
            // "FormData" with its own file name, e.g. a crop at ".../a.jpg" is posted as "a.jpg".
            OkHttpUtils.post()
                    .url(URL.updatephoto + "?token=" + getValueByKey("token"))
                    .addFile("FormData", f.getName(), f)
                    .build()
                    .execute(new BaseCallback(context) {
                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                            // Any status other than "success" leaves the current photo untouched.
                            if (baseBean.getStatus().equals("success")) {

                                // The reply's message is turned into a string and loaded as the
                                // image URL; MyInfoActivity.this picks the activity's context
                                // field from inside the anonymous callback.
                                Glide.with(MyInfoActivity.this.context).load(baseBean.getMessage().toString()).into(ivMyPhoto);
                            }
                        }
                    });
        }
    }
}
