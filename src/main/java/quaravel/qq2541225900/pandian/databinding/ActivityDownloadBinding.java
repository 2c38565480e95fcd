/*
 * Binds the views of layout activity_download, rooted at a RelativeLayout, to final fields for
 * callers. Both inflate overloads end in bind. bind checks thirteen child ids in a fixed order and
 * throws a NullPointerException naming the first one absent; otherwise it casts the root and
 * builds the instance through the private constructor. The object only holds references, and
 * reading or changing what the views show is left to callers.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  /**
   * etEmpno is a TextView, not an EditText, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView etEmpno;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llA1;

  @NonNull
  public final LinearLayout llA2;

  /**
   * Both spinners are bare Spinner references with no adapter set here. Callers must supply one
   * before any items can appear.
   */
  @NonNull
  public final Spinner spinnerDocno;

  @NonNull
  public final Spinner spinnerDocno2;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvStoreMsg;

  @NonNull
  public final TextView uploadStatus;

  /**
   * Private; it stores the references bind has already found, in the same order as the parameters.
   */
  private ActivityDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull TextView etEmpno,
      @NonNull LinearLayout llA, @NonNull LinearLayout llA1, @NonNull LinearLayout llA2,
      @NonNull Spinner spinnerDocno, @NonNull Spinner spinnerDocno2, @NonNull TextView timeView,
      @NonNull TextView tv, @NonNull TextView tvStoreMsg, @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.etEmpno = etEmpno;
    this.llA = llA;
    this.llA1 = llA1;
    this.llA2 = llA2;
    this.spinnerDocno = spinnerDocno;
    this.spinnerDocno2 = spinnerDocno2;
    this.timeView = timeView;
    this.tv = tv;
    this.tvStoreMsg = tvStoreMsg;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attachment happens through addView below, so bind
    // gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failed lookup decides the error. For example, if btn2 and uploadStatus are both
   * missing, the break at btn2 leaves id as R.id.btn2, so the message names btn2 and the later ids
   * are not searched.
   */
  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.et_empno;
      // The lookup result is cast to the variable's type without a check here, so a different
      // widget class under this id fails at runtime.
      TextView etEmpno = ViewBindings.findChildViewById(rootView, id);
      if (etEmpno == null) {
        break missingId;
      }

      id = R.id.ll_a;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_a1;
      LinearLayout llA1 = ViewBindings.findChildViewById(rootView, id);
      if (llA1 == null) {
        break missingId;
      }

      id = R.id.ll_a2;
      LinearLayout llA2 = ViewBindings.findChildViewById(rootView, id);
      if (llA2 == null) {
        break missingId;
      }

      id = R.id.spinnerDocno;
      Spinner spinnerDocno = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDocno == null) {
        break missingId;
      }

      id = R.id.spinnerDocno2;
      Spinner spinnerDocno2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDocno2 == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_storeMsg;
      TextView tvStoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMsg == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ActivityDownloadBinding((RelativeLayout) rootView, btn1, btn2, btn3, etEmpno, llA,
          llA1, llA2, spinnerDocno, spinnerDocno2, timeView, tv, tvStoreMsg, uploadStatus);
    }
    // getResourceName maps the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
