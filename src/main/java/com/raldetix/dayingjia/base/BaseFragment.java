/*
 * Gives fragments the same helpers as BaseActivity by calling its package-private statics with the
 * context captured in onAttach. It adds a visibility hook and keyboard hiding. onUserVisible fires
 * from setUserVisibleHint only once the view exists, so a subclass may touch its views there.
 */
package com.raldetix.dayingjia.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

/** What every fragment extends: the same helpers as BaseActivity, and onUserVisible. */
public class BaseFragment extends Fragment {
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the helpers below; it is null before the first attach, so none of them may be
        // called earlier.
        this.context = context;
    }

    /** called each time the host shows this fragment with setUserVisibleHint(true) */
    public void onUserVisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check skips a hint that arrives before onCreateView, when the subclass's views
        // are not yet bound.
        if (isVisibleToUser && getView() != null) {
            onUserVisible();
        }
    }

    public void startA(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public String getTV(TextView view) {
        return view.getText().toString().trim();
    }

    public void showtoast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public String getValueByKey(String key) {
        return BaseActivity.getValueByKey(context, key);
    }

    public void putValueByKey(String key, String value) {
        BaseActivity.putValueByKey(context, key, value);
    }

    public View getViewByRes(int layout) {
        return LayoutInflater.from(context).inflate(layout, null);
    }

    public boolean isInfoFull() {
        return BaseActivity.isInfoFull(context);
    }

    public void showLoginDialog() {
        BaseActivity.showLoginDialog(context);
    }

    public void showFullInfoDialog() {
        BaseActivity.showFullInfoDialog(context);
    }

    public void hideKeyboard() {
        // Requires the attached context to be an Activity. With no focused view there is no window
        // token to hide from, so nothing happens.
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
