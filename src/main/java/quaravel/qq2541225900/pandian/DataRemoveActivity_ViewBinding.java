/*
 * Connects DataRemoveActivity to the seven views of its layout and later detaches them. The
 * two-argument constructor searches any given root, so the ids must exist under that root. Each
 * Utils.findRequiredViewAsType call fails when an id is missing or its view has another class, and
 * the failure message names the field. unbind may run only once: it clears the stored target
 * first, so a second call throws IllegalStateException, and then it nulls every field it set.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DataRemoveActivity_ViewBinding implements Unbinder {
  private DataRemoveActivity target;

  public DataRemoveActivity_ViewBinding(DataRemoveActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DataRemoveActivity_ViewBinding(DataRemoveActivity target, View source) {
    this.target = target;

    target.mBtnEditor = Utils.findRequiredViewAsType(source, R.id.btn_editor, "field 'mBtnEditor'", TextView.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", ImageView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataRemoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnEditor = null;
    target.mSelectAll = null;
    target.mRecyclerview = null;
    target.mCheckBox = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mLlMycollectionBottomDialog = null;
  }
}
