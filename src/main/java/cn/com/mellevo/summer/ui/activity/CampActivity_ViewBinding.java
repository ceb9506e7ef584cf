/*
 * Binds CampActivity. It finds the filter bar, title, region and sport labels, and list view in a
 * source view and assigns them to the activity. The region and sport labels are both fields and
 * click targets, so each is found once, cast to TextView and given a debouncing listener that
 * calls the activity's onClick. unbind nulls all five fields and removes both listeners, throwing
 * IllegalStateException if the bindings are already cleared.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class CampActivity_ViewBinding implements Unbinder {
  private CampActivity target;

  private View addressClickView;

  private View projectClickView;

  @UiThread
  public CampActivity_ViewBinding(CampActivity target) {
    // The search root defaults to the window decor view, which needs setContentView done first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampActivity_ViewBinding(final CampActivity target, View source) {
    this.target = target;

    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.camp_top, "field 'top'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camp_address, "field 'address' and method 'onClick'");
    // castView checks the type of the view already found, so a layout where camp_address is not a
    // TextView fails here with the field named.
    target.address = Utils.castView(view, R.id.camp_address, "field 'address'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camp_project, "field 'project' and method 'onClick'");
    target.project = Utils.castView(view, R.id.camp_project, "field 'project'", TextView.class);
    projectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.camp_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.title = null;
    target.address = null;
    target.project = null;
    target.listView = null;

    addressClickView.setOnClickListener(null);
    addressClickView = null;
    projectClickView.setOnClickListener(null);
    projectClickView = null;
  }
}
