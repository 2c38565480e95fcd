/*
 * Binds the views of DataEntryActivity's layout into twelve fields of that activity and clears
 * them again. The constructor finds each view by id under a root view, casts it to the field's
 * type and stores it. unbind later nulls the same fields and drops the activity reference, so it
 * can succeed only once per binding.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DataEntryActivity_ViewBinding implements Unbinder {
  private DataEntryActivity target;

  /**
   * Uses the window's decor view as the root, so every view in the activity's content can be
   * found.
   */
  public DataEntryActivity_ViewBinding(DataEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Utils.findRequiredViewAsType fails, naming the quoted field in its
   * message, if the id is absent or the view has another type.
   */
  public DataEntryActivity_ViewBinding(DataEntryActivity target, View source) {
    this.target = target;

    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mBtnCode = Utils.findRequiredViewAsType(source, R.id.bt_code, "field 'mBtnCode'", Button.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mBtnAddress = Utils.findRequiredViewAsType(source, R.id.bt_address, "field 'mBtnAddress'", Button.class);
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_value, "field 'mTvProductName'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_product_sizevalue, "field 'mTvSize'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_product_colorvalue, "field 'mTvColor'", TextView.class);
    target.mRvGrid = Utils.findRequiredViewAsType(source, R.id.rv_linear, "field 'mRvGrid'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvCount'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_product_sum, "field 'mTvSum'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
  }

  @Override
  public void unbind() {
    DataEntryActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mBtnCode = null;
    target.mEtAddress = null;
    target.mBtnAddress = null;
    target.mEtNo = null;
    target.mTvProductName = null;
    target.mTvSize = null;
    target.mTvColor = null;
    target.mRvGrid = null;
    target.mTvCount = null;
    target.mTvSum = null;
    target.mBtnBack = null;
  }
}
