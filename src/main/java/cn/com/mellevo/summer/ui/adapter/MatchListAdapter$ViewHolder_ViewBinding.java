/*
 * Wires a MatchListAdapter.ViewHolder's seven view fields to children of a row view, then clears
 * them again. The constructor looks up each child by id and casts it to the widget type the field
 * expects, and unbind reverses this; each binding instance can be unbound only once.
 */
package cn.com.mellevo.summer.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class MatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchListAdapter.ViewHolder target;

  @UiThread
  public MatchListAdapter$ViewHolder_ViewBinding(MatchListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when source lacks the id
    // or the view has another type, so a row missing any of these ids cannot be bound at all.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_matchImg, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_matchTitle, "field 'title'", TextView.class);
    target.signup = Utils.findRequiredViewAsType(source, R.id.item_matchSignup, "field 'signup'", TextView.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.item_matchPost, "field 'post'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_matchAddress, "field 'address'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_matchMoney, "field 'money'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.item_matchStartTime, "field 'startTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListAdapter.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes a second unbind call throw here
    // instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.signup = null;
    target.post = null;
    target.address = null;
    target.money = null;
    target.startTime = null;
  }
}
