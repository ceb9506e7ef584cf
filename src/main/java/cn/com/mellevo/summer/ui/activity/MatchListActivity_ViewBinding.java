/*
 * Binds MatchListActivity's title and list views from the window's decor view or from a given root
 * view. Binding fails with IllegalStateException when either id is missing or has the wrong view
 * type. unbind clears both fields and can succeed only once.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class MatchListActivity_ViewBinding implements Unbinder {
  private MatchListActivity target;

  @UiThread
  public MatchListActivity_ViewBinding(MatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchListActivity_ViewBinding(MatchListActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.matchlist_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListActivity target = this.target;
    // The first unbind nulls target, so this check makes any second call throw instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;
  }
}
