/*
 * Binds an AboutMeActivity's views. The constructor finds the title and version text views inside
 * a source view, writes them into the activity's fields, and wires both about rows to the
 * activity's onClick through debouncing listeners. unbind reverses this and works only once; a
 * second call throws IllegalStateException because the target is already cleared.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View ysClickView;

  private View yhClickView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // With no source given, the activity's window decor view is the search root, so setContentView
    // must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_ys, "method 'onClick'");
    ysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_yh, "method 'onClick'");
    yhClickView = view;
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
    AboutMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.version = null;

    // Listeners are removed before the view references are dropped, so later clicks cannot reach
    // the released activity.
    ysClickView.setOnClickListener(null);
    ysClickView = null;
    yhClickView.setOnClickListener(null);
    yhClickView = null;
  }
}
