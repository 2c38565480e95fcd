/*
 * Binds the views of layout activity_data_remove to final fields, with a LinearLayout as the root.
 * Both inflate overloads load the layout and pass its root to bind. bind checks ten child ids in
 * order and throws a NullPointerException naming the first absent one; otherwise it casts the root
 * and calls the private constructor. Each field is set once and never changed.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class ActivityDataRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * btnEditor is declared as a TextView, not a Button, so code using this field can rely only on
   * TextView methods.
   */
  @NonNull
  public final TextView btnEditor;

  /**
   * checkBox is an ImageView, which has no checked state of its own. Any checked or unchecked look
   * must be tracked by the code that uses it.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout llMycollectionBottomDialog;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvTitleNo;

  @NonNull
  public final TextView tvTitleNum;

  /**
   * Private, so bind is the only way to build an instance. It copies each reference into its final
   * field without checks.
   */
  private ActivityDataRemoveBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView btnEditor, @NonNull ImageView checkBox,
      @NonNull LinearLayout llMycollectionBottomDialog, @NonNull RecyclerView recyclerview,
      @NonNull TextView selectAll, @NonNull TextView tv, @NonNull TextView tvSelectNum,
      @NonNull TextView tvTitleNo, @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEditor = btnEditor;
    this.checkBox = checkBox;
    this.llMycollectionBottomDialog = llMycollectionBottomDialog;
    this.recyclerview = recyclerview;
    this.selectAll = selectAll;
    this.tv = tv;
    this.tvSelectNum = tvSelectNum;
    this.tvTitleNo = tvTitleNo;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the inflated root. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_data_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several ids are missing, only the first in this order is reported. For example, btn_delete
   * is named before recyclerview.
   */
  @NonNull
  public static ActivityDataRemoveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_editor;
      TextView btnEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnEditor == null) {
        break missingId;
      }

      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_mycollection_bottom_dialog;
      LinearLayout llMycollectionBottomDialog = ViewBindings.findChildViewById(rootView, id);
      if (llMycollectionBottomDialog == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_title_no;
      TextView tvTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNo == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDataRemoveBinding((LinearLayout) rootView, btnDelete, btnEditor, checkBox,
          llMycollectionBottomDialog, recyclerview, selectAll, tv, tvSelectNum, tvTitleNo,
          tvTitleNum);
    }
    // getResourceName converts the id saved at the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
