/*
 * Binds ClauseActivity's single title view by id and clears it in unbind. The one-argument
 * constructor searches the decor view, so the layout must already be set. A missing or mistyped
 * view throws, and because target is cleared first, a second unbind throws.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class ClauseActivity_ViewBinding implements Unbinder {
  private ClauseActivity target;

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClauseActivity_ViewBinding(ClauseActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClauseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
