/*
 * Binds SchoolAdapter.ViewHolder's ten view fields, including four tip labels and a logo image, to
 * children of a row view by id and clears them on unbind. Each lookup requires the view to exist
 * and to have the stated type. unbind sets the fields to null and refuses to run twice.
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

public class SchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.ViewHolder target;

  @UiThread
  public SchoolAdapter$ViewHolder_ViewBinding(SchoolAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.itemschool_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.itemschool_time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.itemschool_address, "field 'address'", TextView.class);
    // The four tip labels are bound as separate fields. SchoolAdapter's holder then collects them
    // into a list in tip1-to-tip4 order, so these fields must be filled before that list is built.
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.itemschool_tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.itemschool_tip2, "field 'tip2'", TextView.class);
    target.tip3 = Utils.findRequiredViewAsType(source, R.id.itemschool_tip3, "field 'tip3'", TextView.class);
    target.tip4 = Utils.findRequiredViewAsType(source, R.id.itemschool_tip4, "field 'tip4'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.itemschool_img, "field 'img'", ImageView.class);
    target.schoolname = Utils.findRequiredViewAsType(source, R.id.itemschool_schoolname, "field 'schoolname'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.itemschool_username, "field 'username'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAdapter.ViewHolder target = this.target;
    // This is the same single-use guard: once target is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.address = null;
    // Nulling tip1 to tip4 does not change the holder's tips list, which still refers to the four
    // label views after this runs.
    target.tip1 = null;
    target.tip2 = null;
    target.tip3 = null;
    target.tip4 = null;
    target.img = null;
    target.schoolname = null;
    target.username = null;
  }
}
