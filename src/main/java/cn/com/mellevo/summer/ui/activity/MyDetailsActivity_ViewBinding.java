/*
 * Looks up the views of a MyDetailsActivity layout by resource id with ButterKnife and stores them
 * in the activity's fields. It also routes clicks on nine of those views to the activity's single
 * onClick method, through debouncing listeners. Binding happens once, in the constructor. unbind
 * undoes it by clearing the activity's fields and detaching every listener, and it may run only
 * once per binding.
 */
package cn.com.mellevo.summer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.mellevo.summer.R;
import cn.com.imageselect.widget.RoundImageView;

public class MyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Points to the bound activity until unbind sets it to null; the null value is what marks this
   * binding as already cleared.
   */
  private MyDetailsActivity target;

  /**
   * Each of these click views is kept only so unbind can remove its listener, including views that
   * have no field on the activity.
   */
  private View headClickView;

  private View signoutClickView;

  private View titleEditClickView;

  private View updatepassClickView;

  private View abboutmeClickView;

  private View salesaccountClickView;

  private View editClickView;

  private View addressEditClickView;

  private View signatureEditClickView;

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.my_head, "field 'head'", RoundImageView.class);
    headClickView = view;
    // All nine listeners call the same target.onClick, so that method has to tell the views apart
    // itself, for example by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields and get no click listener, so unbind has nothing to
    // detach for them.
    target.name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.my_signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_signout, "field 'loging' and method 'onClick'");
    target.loging = Utils.castView(view, R.id.my_signout, "field 'loging'", LinearLayout.class);
    signoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_edit, "field 'titleEdit' and method 'onClick'");
    target.titleEdit = Utils.castView(view, R.id.tv_title_edit, "field 'titleEdit'", TextView.class);
    titleEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address_updatepass, "field 'updatepass' and method 'onClick'");
    target.updatepass = Utils.castView(view, R.id.my_address_updatepass, "field 'updatepass'", LinearLayout.class);
    updatepassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_abboutme, "field 'abboutme' and method 'onClick'");
    target.abboutme = Utils.castView(view, R.id.my_abboutme, "field 'abboutme'", LinearLayout.class);
    abboutmeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_salesaccount, "field 'salesaccount' and method 'onClick'");
    target.salesaccount = Utils.castView(view, R.id.my_salesaccount, "field 'salesaccount'", LinearLayout.class);
    salesaccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only: it gets no activity field, and editClickView holds
    // the only reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.my_edit, "method 'onClick'");
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_edit, "method 'onClick'");
    addressEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_signature_edit, "method 'onClick'");
    signatureEditClickView = view;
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
    MyDetailsActivity target = this.target;
    // A second call to unbind fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before releasing the views means a failure later in this method still
    // leaves the binding marked as cleared.
    this.target = null;

    target.head = null;
    target.name = null;
    target.signature = null;
    target.loging = null;
    target.titleEdit = null;
    target.account = null;
    target.updatepass = null;
    target.abboutme = null;
    target.salesaccount = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    headClickView.setOnClickListener(null);
    headClickView = null;
    signoutClickView.setOnClickListener(null);
    signoutClickView = null;
    titleEditClickView.setOnClickListener(null);
    titleEditClickView = null;
    updatepassClickView.setOnClickListener(null);
    updatepassClickView = null;
    abboutmeClickView.setOnClickListener(null);
    abboutmeClickView = null;
    salesaccountClickView.setOnClickListener(null);
    salesaccountClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    addressEditClickView.setOnClickListener(null);
    addressEditClickView = null;
    signatureEditClickView.setOnClickListener(null);
    signatureEditClickView = null;
  }
}
