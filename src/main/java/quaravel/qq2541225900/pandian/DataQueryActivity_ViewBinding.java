/*
 * Looks up the views of a DataQueryActivity layout, stores each one in a field of that activity,
 * and clears those fields again when unbind is called. One constructor uses the activity window's
 * decor view as the search root. The other takes any root view, and both end in the same lookups.
 * unbind may run only once per instance, because it nulls the stored target first and throws on a
 * second call.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DataQueryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null means the bindings are already
   * cleared.
   */
  private DataQueryActivity target;

  public DataQueryActivity_ViewBinding(DataQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataQueryActivity_ViewBinding(DataQueryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, and
    // the quoted field name appears in that error. A layout change therefore fails at bind time
    // instead of surfacing later as a null field.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mBtnCode = Utils.findRequiredViewAsType(source, R.id.bt_code, "field 'mBtnCode'", Button.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mBtnAddress = Utils.findRequiredViewAsType(source, R.id.bt_address, "field 'mBtnAddress'", Button.class);
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    target.mTvProductValue = Utils.findRequiredViewAsType(source, R.id.tv_product_value, "field 'mTvProductValue'", TextView.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_product_sizevalue, "field 'mTvSize'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_product_colorvalue, "field 'mTvColor'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_no, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'mTvTitle2'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvCount'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_product_sum, "field 'mTvSum'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_create_detail_5_1, "field 'mLinearLayout'", LinearLayout.class);
    target.mRvLinear = Utils.findRequiredViewAsType(source, R.id.rv_linear, "field 'mRvLinear'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before the clears makes a second unbind hit the
    // exception below.
    DataQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still alive.
    target.mEtCode = null;
    target.mBtnCode = null;
    target.mEtAddress = null;
    target.mBtnAddress = null;
    target.mEtNo = null;
    target.mTvProductValue = null;
    target.mTvSize = null;
    target.mTvColor = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvCount = null;
    target.mTvSum = null;
    target.mBtnBack = null;
    target.mLinearLayout = null;
    target.mRvLinear = null;
  }
}
