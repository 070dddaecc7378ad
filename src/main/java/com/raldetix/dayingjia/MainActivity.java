/*
 * Runs the app's main screen: four tab fragments share one container and are switched by showing
 * one and hiding the rest. Tab icons come from a server list that maps category names to image
 * URLs; `initBtn` fills `categoryImageUrls`, and `initBtnImg` then reads it to mark the selected
 * tab. The activity also handles a two-press back exit. Through `onNewIntent` it reacts to intent
 * extras that report a chat account conflict, a removed account, a chat connection error or a
 * network error, showing a dialog for each.
 */
package com.raldetix.dayingjia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.raldetix.dayingjia.base.BaseActivity;
import com.raldetix.dayingjia.base.BaseCallback;
import com.raldetix.dayingjia.base.URL;
import com.raldetix.dayingjia.ui.adviser.AdvisterFragment;
import com.raldetix.dayingjia.ui.home.HomeFragment;
import com.raldetix.dayingjia.ui.home.bean.BtnBean;
import com.raldetix.dayingjia.ui.my.MyFragment;
import com.raldetix.dayingjia.ui.tools.ToolsFragment;
import com.raldetix.dayingjia.utils.ActivityManager;
import com.raldetix.dayingjia.utils.EaseHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    /**
     * The bound views below are set when `ButterKnife.bind(this)` runs in `onCreate`, after
     * `setContentView`, so they are null before that point.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_tools)
    RadioButton rbTools;
    @BindView(R.id.rb_adviser)
    RadioButton rbAdviser;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.iv_home_img)
    ImageView ivHomeImg;
    @BindView(R.id.tv_home_text)
    TextView tvHomeText;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_tools_img)
    ImageView ivToolsImg;
    @BindView(R.id.tv_tools_text)
    TextView tvToolsText;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.iv_advister_img)
    ImageView ivAdvisterImg;
    @BindView(R.id.tv_adviser_text)
    TextView tvAdviserText;
    @BindView(R.id.ll_adviser)
    LinearLayout llAdviser;
    @BindView(R.id.iv_mu_img)
    ImageView ivMuImg;
    @BindView(R.id.tv_my_text)
    TextView tvMyText;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    /**
     * Each tab fragment is created once in `initView` and kept for the activity's lifetime;
     * switching tabs only toggles visibility, so a fragment keeps its views and state between
     * switches.
     */
    private AdvisterFragment advisterFragment;
    private ToolsFragment toolsFragment;
    private MyFragment myFragment;
    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private LocationClient mLocationClient;
    /**
     * Stays true for 2000 ms after the first back press; a second press inside that window exits,
     * and a later press starts the window again.
     */
    private boolean isExit;


    /**
     * 用于判断是否重复异地登录
     */
    public boolean isConflict = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window to keep the focused field visible instead of resizing the layout when
        // the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // `initView` attaches the fragments synchronously, while `initBtn` only starts an
        // asynchronous request, so the tab icons appear later than the fragments.
        initView();
        initBtn();
    }

    /**
     * Holds the most recently parsed icon list; the map below is what the UI reads.
     */
    private BtnBean btnBean;

    /**
     * Fetches the icon list, parses it with Gson into `BtnBean`, and copies each entry's category
     * and image URL into `categoryImageUrls`. Because `put` replaces, a category listed twice
     * keeps the later URL. Example: entries ("tools", u1) and ("toolsfocus", u2) give a map with
     * tools→u1 and toolsfocus→u2.
     */
    private void initBtn() {
        OkHttpUtils.get()
                .url(URL.getimgs)
                .build()
                .execute(new BaseCallback(context) {
                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        btnBean = gson.fromJson(response, BtnBean.class);
                        for (int i = 0; i < btnBean.getResult().size(); i++) {
                            categoryImageUrls.put(btnBean.getResult().get(i).getCategory(), btnBean.getResult().get(i).getImageURL());
                        }
                        // Paints the home-selected icon set once the URLs are known; until this
                        // response arrives the image views show no server icons.
                        initBtnImg(0);
                    }
                });
    }

    /**
     * Logs into the chat service only when it reports an empty current user. The stored `PADUser`
     * value serves as both user name and password, and a fixed name is used when that value is
     * missing or empty. All three callbacks are empty, so success or failure has no visible
     * effect.
     */
    private void login() {
        if (EMClient.getInstance().getCurrentUser().equals("")) {
            String PADUser = getValueByKey("PADUser");
            if (PADUser == null || PADUser.equals("")) {
                PADUser = "sampleuser";
            }
            EMClient.getInstance().login(PADUser, PADUser, new EMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onProgress(int i, String s) {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    /**
     * Adds all four fragments to `ll_main` in a single transaction and hides every one except
     * home, so exactly one is visible from the start. Later tab clicks rely on all four already
     * being added, because they only call `show` and `hide`.
     */
    private void initView() {
        fragmentManager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        advisterFragment = new AdvisterFragment();
        toolsFragment = new ToolsFragment();
        myFragment = new MyFragment();
        fragmentManager.beginTransaction()
                .add(R.id.ll_main, homeFragment)
                .add(R.id.ll_main, advisterFragment)
                .add(R.id.ll_main, myFragment)
                .add(R.id.ll_main, toolsFragment)
                .hide(advisterFragment).hide(myFragment).hide(toolsFragment)
                .show(homeFragment)
                .commit();
    }

    /**
     * Filled by `initBtn`. `initBtnImg` reads the keys "homepage", "tools", "agent" and "user",
     * each with and without a "focus" suffix; a key the server did not send makes `get` return
     * null, and that null is what gets passed to Glide's `load`.
     */
    private HashMap<String, String> categoryImageUrls = new HashMap<>();

    /**
     * Index 0 to 3 selects home, tools, adviser or my. The chosen tab gets its "focus" image and
     * the only selected label, and the other three get plain images and unselected labels; any
     * other number changes nothing. Example: num 2 loads "homepage", "tools", "agentfocus" and
     * "user", and selects only `tvAdviserText`.
     */
    private void initBtnImg(int num) {
        if (num == 0) {
            Glide.with(context).load(categoryImageUrls.get("homepagefocus")).into(ivHomeImg);
            Glide.with(context).load(categoryImageUrls.get("tools")).into(ivToolsImg);
            Glide.with(context).load(categoryImageUrls.get("agent")).into(ivAdvisterImg);
            Glide.with(context).load(categoryImageUrls.get("user")).into(ivMuImg);
            tvHomeText.setSelected(true);
            tvToolsText.setSelected(false);
            tvAdviserText.setSelected(false);
            tvMyText.setSelected(false);
        } else if (num == 1) {
            Glide.with(context).load(categoryImageUrls.get("homepage")).into(ivHomeImg);
            Glide.with(context).load(categoryImageUrls.get("toolsfocus")).into(ivToolsImg);
            Glide.with(context).load(categoryImageUrls.get("agent")).into(ivAdvisterImg);
            Glide.with(context).load(categoryImageUrls.get("user")).into(ivMuImg);
            tvHomeText.setSelected(false);
            tvToolsText.setSelected(true);
            tvAdviserText.setSelected(false);
            tvMyText.setSelected(false);
        } else if (num == 2) {
            Glide.with(context).load(categoryImageUrls.get("homepage")).into(ivHomeImg);
            Glide.with(context).load(categoryImageUrls.get("tools")).into(ivToolsImg);
            Glide.with(context).load(categoryImageUrls.get("agentfocus")).into(ivAdvisterImg);
            Glide.with(context).load(categoryImageUrls.get("user")).into(ivMuImg);
            tvHomeText.setSelected(false);
            tvToolsText.setSelected(false);
            tvAdviserText.setSelected(true);
            tvMyText.setSelected(false);
        } else if (num == 3) {
            Glide.with(context).load(categoryImageUrls.get("homepage")).into(ivHomeImg);
            Glide.with(context).load(categoryImageUrls.get("tools")).into(ivToolsImg);
            Glide.with(context).load(categoryImageUrls.get("agent")).into(ivAdvisterImg);
            Glide.with(context).load(categoryImageUrls.get("userfocus")).into(ivMuImg);
            tvHomeText.setSelected(false);
            tvToolsText.setSelected(false);
            tvAdviserText.setSelected(false);
            tvMyText.setSelected(true);
        }
    }

    @Override
    public void onBackPressed() {
        // First press: set the flag, show a hint toast, and schedule a reset for 2000 ms later.
        if (!isExit) {
            isExit = true;
            showtoast("连续两次按返回键就能退出");
            // A new `Timer` is created on each first press; its `run` executes on the timer's own
            // thread, not the UI thread.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {

                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);

        } else {

            // Calls `EaseHelper.getInstance().remove()` before the activities are finished, then
            // closes every activity that `ActivityManager` tracks, and finally this one.
            EaseHelper.getInstance().remove();
            ActivityManager.getInstance().finishAllActivity();
            this.finish();
        }
    }

    /**
     * Each of these two flags is set when its dialog method runs and is never cleared in this
     * class, so each of those dialogs appears at most once for this activity instance.
     */
    private boolean isConflictDialogShow;
    /**
     * The builders are kept in fields, reused if already present, and set back to null when their
     * OK button is pressed.
     */
    private AlertDialog.Builder conflictBuilder;
    private AlertDialog.Builder accountRemovedBuilder;
    private boolean isAccountRemovedDialogShow;

    /**
     * 显示帐号在别处登录的dialog
     */
    private void showConflictDialog() {
        // The flag is set before the `isFinishing` check, so a later conflict intent will not
        // retry even if this call shows nothing.
        isConflictDialogShow = true;
        // Logs out of the chat service before anything is shown, so the session is ended whether
        // or not the dialog appears.
        EMClient.getInstance().logout(true);
        String st = getResources().getString(R.string.Logoff_notification);
        // No dialog is built for an activity that is finishing, and any exception while showing it
        // is swallowed, leaving only the logout in effect.
        if (!isFinishing()) {
            try {
                if (conflictBuilder == null) {
                    conflictBuilder = new AlertDialog.Builder(context);
                }
                conflictBuilder.setTitle(st);
                conflictBuilder.setMessage(R.string.connect_conflict);
                conflictBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        conflictBuilder = null;
                        MainActivity.this.finish();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // `NEW_TASK` together with `CLEAR_TASK` clears the whole task, so the
                        // login screen becomes the only activity left.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                conflictBuilder.setCancelable(false);
                conflictBuilder.create().show();
                // Public flag, set only after the dialog has been shown, marking that this
                // activity handled a login conflict.
                isConflict = true;
            } catch (Exception e) {
            }

        }

    }


    /**
     * Extras are checked in the order conflict, account_removed, onconnectionerror, neterror, and
     * only the first match runs. The first two branches are skipped once their dialog has been
     * shown. The last two have no such flag, so every matching intent opens another dialog.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("conflict", false) && !isConflictDialogShow) {
            showConflictDialog();
        } else if (intent.getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow) {
            showAccountRemovedDialog();
        } else if (intent.getBooleanExtra("onconnectionerror", false)) {
            showConnectionErrorDialog();
        } else if (intent.getBooleanExtra("neterror",false)){
            showNetErrorDialog();
        }
    }

    /**
     * Informational only: the OK button just dismisses the dialog.
     */
    private void showNetErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请注意");
        builder.setMessage("当前网络不可用，请检查网络设置");
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Pressing OK calls `login()`, which acts only when the chat service reports no current user.
     */
    private void showConnectionErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请注意");
        builder.setMessage("连接不到聊天服务器，请重新登录");
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                login();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    private boolean isCurrentAccountRemoved = false;

    /**
     * 显示被删除帐号
     */
    private void showAccountRemovedDialog() {
        // Follows the same steps as `showConflictDialog`. The difference is that OK starts
        // `LoginActivity` without task flags, so other activities already in the task are not
        // cleared.
        isAccountRemovedDialogShow = true;
        EMClient.getInstance().logout(true);
        String st5 = getResources().getString(R.string.Remove_the_notification);
        if (!isFinishing()) {
            try {
                if (accountRemovedBuilder == null) {
                    accountRemovedBuilder = new AlertDialog.Builder(context);
                }
                accountRemovedBuilder.setTitle(st5);
                accountRemovedBuilder.setMessage(R.string.em_user_remove);
                accountRemovedBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        accountRemovedBuilder = null;
                        finish();
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                });
                accountRemovedBuilder.setCancelable(false);
                accountRemovedBuilder.create().show();
                isCurrentAccountRemoved = true;
            } catch (Exception e) {
            }

        }

    }


    /**
     * Each branch first repaints the icons, then commits a transaction that shows one fragment and
     * hides the other three. The "my" tab opens only when the stored token is non-empty; otherwise
     * it returns to the home tab and opens `LoginActivity`.
     */
    @OnClick({R.id.ll_home, R.id.ll_tools, R.id.ll_adviser, R.id.ll_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                initBtnImg(0);
                fragmentManager.beginTransaction().show(homeFragment).hide(advisterFragment).hide(myFragment).hide(toolsFragment).commit();
                break;
            case R.id.ll_tools:
                initBtnImg(1);
                fragmentManager.beginTransaction().show(toolsFragment).hide(advisterFragment).hide(myFragment).hide(homeFragment).commit();
                break;
            case R.id.ll_adviser:
                initBtnImg(2);
                // The visible hint is set to true on every click on this tab and is never set back
                // to false in this class.
                advisterFragment.setUserVisibleHint(true);
                fragmentManager.beginTransaction().show(advisterFragment).hide(homeFragment).hide(myFragment).hide(toolsFragment).commit();
                break;
            case R.id.ll_my:
                // The hint is set before the token check, so it is applied even when the user is
                // sent to login instead.
                myFragment.setUserVisibleHint(true);
                if (!getValueByKey("token").equals("")) {
                    initBtnImg(3);
                    fragmentManager.beginTransaction().show(myFragment).hide(homeFragment).hide(advisterFragment).hide(toolsFragment).commit();
                } else {
                    initBtnImg(0);
                    fragmentManager.beginTransaction().show(homeFragment).hide(advisterFragment).hide(myFragment).hide(toolsFragment).commit();
                    startA(LoginActivity.class);
                }

                break;
            default:
                break;
        }
    }


}
