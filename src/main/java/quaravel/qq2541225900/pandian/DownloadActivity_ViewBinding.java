/*
 * Connects DownloadActivity to ten views found by id: five TextViews, two Spinners and three
 * Buttons, and clears them again on unbind. Construction with only the activity searches its
 * window's decor view, so the content view must already be set. A missing id or a view of the
 * wrong class makes the lookup fail with a message naming the field. unbind nulls the stored
 * target before clearing the fields, so calling it twice throws IllegalStateException instead of
 * clearing again.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
    this.target = target;

    // Field names match the view ids, except timeView, which is bound to time_view.
    target.tv_storeMsg = Utils.findRequiredViewAsType(source, R.id.tv_storeMsg, "field 'tv_storeMsg'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.et_empno = Utils.findRequiredViewAsType(source, R.id.et_empno, "field 'et_empno'", TextView.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.uploadStatus, "field 'uploadStatus'", TextView.class);
    target.spinnerDocno = Utils.findRequiredViewAsType(source, R.id.spinnerDocno, "field 'spinnerDocno'", Spinner.class);
    target.spinnerDocno2 = Utils.findRequiredViewAsType(source, R.id.spinnerDocno2, "field 'spinnerDocno2'", Spinner.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_storeMsg = null;
    target.tv = null;
    target.et_empno = null;
    target.uploadStatus = null;
    target.spinnerDocno = null;
    target.spinnerDocno2 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.timeView = null;
  }
}
