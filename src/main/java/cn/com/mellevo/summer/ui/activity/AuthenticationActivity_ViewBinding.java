/*
 * Binds AuthenticationActivity. It finds the title, name and ID-number views in a source view,
 * stores them in the activity's fields, and routes submit-button clicks through a debouncing
 * listener to the activity's onClick. unbind nulls those fields and detaches the listener, and it
 * throws IllegalStateException if called a second time.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View postClickView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // The window decor view is the search root, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.au_name, "field 'name'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.au_idcard, "field 'idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.au_post, "method 'onClick'");
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // The target field doubles as the bound flag: it is cleared first, so a repeated unbind fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.idcard = null;

    postClickView.setOnClickListener(null);
    postClickView = null;
  }
}
