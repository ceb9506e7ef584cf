/*
 * Gives every screen the same helpers. Subclasses call hideStatueBar in onCreate, then
 * getStatusBarHeight on their top bar, so the content starts below the status bar. They also share
 * one lazily created progress dialog through showProgressDialog and dismissProgressDialog.
 * loadView and loadData are hooks that the subclass calls itself; nothing here calls them.
 */
package cn.com.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

/**
 * Base of every screen: loadView sets the views up, loadData asks for what they show.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Created on the first showProgressDialog and reused after that, so repeated calls change one
     * dialog's message instead of stacking dialogs.
     */
    private ProgressDialog progressDialog;

    protected abstract void loadView();

    protected abstract void loadData();

    /**
     * Lays the content under a status bar of the given colour (0 is transparent).
     */
    protected void hideStatueBar(int color) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Pads the given title bar by the status bar's height, so its content shows below that bar.
     */
    protected void getStatusBarHeight(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // Adds to the existing top padding, so calling this twice on the same view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever shown or it is already hidden, so error paths can
        // call it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
