/*
 * Binds the login screen of PassloadingActivity with ButterKnife. The constructor finds the phone
 * and password inputs, two checkboxes, three clickable views and two delete icons, and assigns
 * them to the activity's fields. Clicks on the three clickable views go to the activity's onClick
 * through debouncing listeners. unbind clears the fields and listeners and may be called only
 * once.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;

public class PassloadingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PassloadingActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity keeps its own field for the
   * same view.
   */
  private View wangjiClickView;

  private View loadClickView;

  private View registerClickView;

  @UiThread
  public PassloadingActivity_ViewBinding(PassloadingActivity target) {
    // Uses the decor view as the search root, which needs the activity's layout to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassloadingActivity_ViewBinding(final PassloadingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong class, so a layout change
    // that drops one of these ids fails at bind time.
    target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
    target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
    target.rember = Utils.findRequiredViewAsType(source, R.id.loading_rember, "field 'rember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.loading_wangji, "field 'wangji' and method 'onClick'");
    target.wangji = Utils.castView(view, R.id.loading_wangji, "field 'wangji'", TextView.class);
    wangjiClickView = view;
    // wangji, load and register all share target.onClick, which must dispatch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_load, "field 'load' and method 'onClick'");
    target.load = Utils.castView(view, R.id.loading_load, "field 'load'", Button.class);
    loadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.loading_register, "field 'register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two delete icons get no listener here, so any click handling for them lies outside this
    // binding.
    target.phonedelete = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelete'", ImageView.class);
    target.passdelete = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassloadingActivity target = this.target;
    // Throws on a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.pass = null;
    target.eyes = null;
    target.rember = null;
    target.wangji = null;
    target.load = null;
    target.register = null;
    target.phonedelete = null;
    target.passdelete = null;

    // Detaching these listeners releases their references to the activity.
    wangjiClickView.setOnClickListener(null);
    wangjiClickView = null;
    loadClickView.setOnClickListener(null);
    loadClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
