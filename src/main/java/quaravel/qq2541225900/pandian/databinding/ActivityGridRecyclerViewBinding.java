/*
 * Wraps the root of layout activity_grid_recycler_view, a ConstraintLayout, and exposes no child
 * views. Both inflate overloads load the layout and pass its root to bind, which only null-checks
 * and casts it.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import quaravel.qq2541225900.pandian.R;

public final class ActivityGridRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGridRecyclerViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below so that bind receives the inflated root itself. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grid_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridRecyclerViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root of another
    // class fails instead at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGridRecyclerViewBinding((ConstraintLayout) rootView);
  }
}
