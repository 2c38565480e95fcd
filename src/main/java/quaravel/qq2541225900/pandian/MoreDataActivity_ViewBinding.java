/*
 * Connects MoreDataActivity to seven views by id: four TextViews, one Spinner and two Buttons. The
 * activity-only constructor searches the window's decor view, so it needs the content view already
 * set. Any missing id or wrong view class fails the lookup, with the field name in the message.
 * unbind nulls the target first and then every bound field, and a repeated call throws
 * IllegalStateException.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreDataActivity_ViewBinding implements Unbinder {
  private MoreDataActivity target;

  public MoreDataActivity_ViewBinding(MoreDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreDataActivity_ViewBinding(MoreDataActivity target, View source) {
    this.target = target;

    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv_storeMsg = Utils.findRequiredViewAsType(source, R.id.tv_storeMsg, "field 'tv_storeMsg'", TextView.class);
    target.spinnerDocno = Utils.findRequiredViewAsType(source, R.id.spinnerDocno, "field 'spinnerDocno'", Spinner.class);
    // Only btn1 and btn3 are bound here; no field for a btn2 is touched.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.uploadStatus, "field 'uploadStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.tv = null;
    target.tv_storeMsg = null;
    target.spinnerDocno = null;
    target.btn1 = null;
    target.btn3 = null;
    target.uploadStatus = null;
  }
}
