/*
 * Binds a list row layout with an image view, a nested line container, a relative-layout container
 * and two text views, exposing each as a field. The inflate overloads hand the row to bind, which
 * looks up each child by id in a fixed order and stops at the first missing one, throwing with
 * that id's resource name. The root is stored twice: privately as root for getRoot, and publicly
 * as item.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class LayoutMineRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout llLine;

  /**
   * Holds the child with id root_view, not the binding's root; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private LayoutMineRecyclerviewItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView checkBox, @NonNull LinearLayout item, @NonNull LinearLayout llLine,
      @NonNull RelativeLayout rootView, @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.root = root;
    this.checkBox = checkBox;
    this.item = item;
    this.llLine = llLine;
    this.rootView = rootView;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutMineRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterward only when asked, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineRecyclerviewItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The row's root itself serves as item, so no lookup is needed and it can never be reported
      // missing.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootViewLayout so it does not clash with the rootView parameter, which holds the
      // whole row.
      RelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the same root object as both root and item, so both fields refer to one view.
      return new LayoutMineRecyclerviewItemBinding((LinearLayout) rootView, checkBox, item, llLine,
          rootViewLayout, tvSource, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
