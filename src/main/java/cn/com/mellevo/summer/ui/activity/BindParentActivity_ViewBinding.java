/*
 * Binds BindParentActivity. It finds the title and the four inputs (name, phone, ID number,
 * relation) in a source view and assigns them to the activity, then routes submit-button clicks
 * through a debouncing listener to onClick. unbind clears those five fields and the listener, and
 * throws IllegalStateException when called again.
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

public class BindParentActivity_ViewBinding implements Unbinder {
  private BindParentActivity target;

  private View postClickView;

  @UiThread
  public BindParentActivity_ViewBinding(BindParentActivity target) {
    // Searches the activity's window decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindParentActivity_ViewBinding(final BindParentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.bind_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'phone'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.bind_idcard, "field 'idcard'", EditText.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.bind_category, "field 'category'", EditText.class);
    // The view is kept in postClickView so unbind can remove the listener later. If the id is
    // missing, the lookup fails here with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.bind_post, "method 'onClick'");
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
    BindParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.phone = null;
    target.idcard = null;
    target.category = null;

    postClickView.setOnClickListener(null);
    postClickView = null;
  }
}
