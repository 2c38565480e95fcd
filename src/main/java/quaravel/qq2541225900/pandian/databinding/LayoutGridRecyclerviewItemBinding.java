/*
 * Gives typed, non-null access to the two TextViews of layout_grid_recyclerview_item, under a
 * LinearLayout root. Inflating through either overload ends in bind. bind finds tv_no and tv_num
 * in that order and only then builds the binding.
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

public final class LayoutGridRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  private LayoutGridRecyclerviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNo,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the item's own root. With a non-null parent,
    // its layout_ attributes still produce layout params, and addView runs only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_grid_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When tv_no is found but tv_num is not, id ends at R.id.tv_num and the exception message
    // names that view.
    missingId: {
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new LayoutGridRecyclerviewItemBinding((LinearLayout) rootView, tvNo, tvNum);
    }
    // Converts the id back to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
