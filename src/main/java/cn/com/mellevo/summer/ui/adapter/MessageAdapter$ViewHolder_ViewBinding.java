/*
 * Fills a MessageAdapter.ViewHolder's four view fields from a row view by id and type, and sets
 * them back to null on unbind. If a child is missing or has the wrong type, the constructor fails
 * with the quoted field name, and unbind throws if it runs a second time.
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

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_messageImg, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_messagetitle, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_messageTime, "field 'time'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before clearing the fields is what lets the check above detect
    // a repeated unbind.
    this.target = null;

    target.img = null;
    target.title = null;
    target.time = null;
    target.message = null;
  }
}
