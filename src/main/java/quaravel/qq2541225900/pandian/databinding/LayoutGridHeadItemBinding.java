/*
 * Gives typed, non-null access to the two TextViews of layout_grid_head_item, under a LinearLayout
 * root. bind looks up tv_title_no and then tv_title_num and throws naming the first absent id. A
 * successful binding therefore always holds both views.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class LayoutGridHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleNo;

  @NonNull
  public final TextView tvTitleNum;

  private LayoutGridHeadItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleNo,
      @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.tvTitleNo = tvTitleNo;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent given, the parent supplies the root's layout params, while attachToParent
   * decides whether addView is called. A value of true requires a non-null parent.
   */
  @NonNull
  public static LayoutGridHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_grid_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridHeadItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both ids are missing, only tv_title_no is reported, because the break happens before
    // tv_title_num is looked up.
    missingId: {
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

      // Casts the root to LinearLayout, the type that getRoot returns.
      return new LayoutGridHeadItemBinding((LinearLayout) rootView, tvTitleNo, tvTitleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
