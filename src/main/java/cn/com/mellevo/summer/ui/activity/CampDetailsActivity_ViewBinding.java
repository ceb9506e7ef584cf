/*
 * Assigns CampDetailsActivity's views to its fields by id and routes clicks on the post view to
 * its onClick, then reverses both in unbind. Each lookup fails with an exception when the view is
 * absent or of another type. The post view is kept so unbind can detach its listener, and unbind
 * may run only once.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class CampDetailsActivity_ViewBinding implements Unbinder {
  private CampDetailsActivity target;

  private View postClickView;

  @UiThread
  public CampDetailsActivity_ViewBinding(CampDetailsActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampDetailsActivity_ViewBinding(final CampDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the error raised when the view is missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.campdetails_allview, "field 'scrollView'", LinearLayout.class);
    target.ctitle = Utils.findRequiredViewAsType(source, R.id.campdetails_title, "field 'ctitle'", TextView.class);
    target.dx = Utils.findRequiredViewAsType(source, R.id.campdetails_dx, "field 'dx'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.campdetails_days, "field 'days'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.campdetails_address, "field 'address'", TextView.class);
    target.ts = Utils.findRequiredViewAsType(source, R.id.campdetails_ts, "field 'ts'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.campdetails_time, "field 'time'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.campdetails_details, "field 'details'", WebView.class);
    target.arrang = Utils.findRequiredViewAsType(source, R.id.campdetails_arrange, "field 'arrang'", WebView.class);
    view = Utils.findRequiredView(source, R.id.campdetails_post, "method 'onClick'");
    postClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // start the next screen twice.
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
    CampDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.scrollView = null;
    target.ctitle = null;
    target.dx = null;
    target.days = null;
    target.address = null;
    target.ts = null;
    target.time = null;
    target.details = null;
    target.arrang = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    postClickView.setOnClickListener(null);
    postClickView = null;
  }
}
