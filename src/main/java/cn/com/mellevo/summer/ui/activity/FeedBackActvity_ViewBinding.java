/*
 * Binds FeedBackActvity's title, content and qq text views and routes clicks on the submit view to
 * its onClikc method, undoing both in unbind. Lookups throw when a view is absent or of another
 * type. The debouncing listener ignores rapid repeat clicks, and unbind throws if it is called a
 * second time.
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

public class FeedBackActvity_ViewBinding implements Unbinder {
  private FeedBackActvity target;

  private View submitClickView;

  @UiThread
  public FeedBackActvity_ViewBinding(FeedBackActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActvity_ViewBinding(final FeedBackActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'content'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.question_qq, "field 'qq'", TextView.class);
    // The quoted text names the handler in the error raised when the submit view is missing.
    view = Utils.findRequiredView(source, R.id.question_submit, "method 'onClikc'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.qq = null;

    // Detaching the listener frees the submit view from the anonymous class that holds target.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
