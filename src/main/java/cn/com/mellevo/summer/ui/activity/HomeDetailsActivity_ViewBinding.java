/*
 * Looks up HomeDetailsActivity's title, WebView, list, input and button container by id, assigns
 * them to its fields, and nulls them in unbind. No click is bound here; the send action is wired
 * by the activity itself. Each lookup throws if the view is missing or of another type. The
 * one-argument constructor uses the decor view, so the content view must be set first. unbind
 * clears target first, so a second call throws.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class HomeDetailsActivity_ViewBinding implements Unbinder {
  private HomeDetailsActivity target;

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.homedetails_webview, "field 'webView'", WebView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.homedetails_listview, "field 'listView'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.homedetails_edittext, "field 'editText'", EditText.class);
    // The container is only assigned here; the activity's WebView progress callback later makes it
    // visible.
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.homedetails_button, "field 'buttonView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;
    target.listView = null;
    target.editText = null;
    target.buttonView = null;
  }
}
