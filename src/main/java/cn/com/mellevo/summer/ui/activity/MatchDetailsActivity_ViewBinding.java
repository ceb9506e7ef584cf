/*
 * Binds MatchDetailsActivity's views. The constructor looks up each id under the source view,
 * casts it and stores it in the matching activity field. It also attaches a debouncing click
 * listener to the post button that forwards to target.onClick. unbind reverses this, clearing
 * every field and the listener, and can succeed only once per binding.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and so marks a cleared binding.
   */
  private MatchDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View postClickView;

  @UiThread
  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailsActivity_ViewBinding(final MatchDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.matchdetails_img, "field 'img'", ImageView.class);
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.matchdetails_title, "field 'matchTitle'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.matchdetails_money, "field 'money'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.matchdetails_address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.matchdetails_time, "field 'time'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.matchdetails_startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.matchdetails_endTime, "field 'endTime'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.matchdetails_describe, "field 'describe'", TextView.class);
    // The post view is found once and serves both the field and the click handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.matchdetails_post, "field 'post' and method 'onClick'");
    target.post = Utils.castView(view, R.id.matchdetails_post, "field 'post'", TextView.class);
    postClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.details = Utils.findRequiredViewAsType(source, R.id.matchdetails_details, "field 'details'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.matchdetails_scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.matchTitle = null;
    target.money = null;
    target.address = null;
    target.time = null;
    target.startTime = null;
    target.endTime = null;
    target.describe = null;
    target.post = null;
    target.details = null;
    target.scrollView = null;

    // Detaching the listener drops the view's reference to the activity through the forwarding
    // click handler.
    postClickView.setOnClickListener(null);
    postClickView = null;
  }
}
