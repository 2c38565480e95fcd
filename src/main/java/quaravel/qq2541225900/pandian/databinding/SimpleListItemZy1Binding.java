/*
 * Binds a layout whose root is a single TextView, so the root and text1 are the same view and no
 * child lookup is done. Inflation runs through bind like the other bindings.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import quaravel.qq2541225900.pandian.R;

public final class SimpleListItemZy1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleListItemZy1Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemZy1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemZy1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_item_zy1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemZy1Binding bind(@NonNull View rootView) {
    // An explicit null check replaces the missing-id path, since there are no children to search.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated layout's root is not a TextView; text1
    // and getRoot then return that one object.
    TextView text1 = (TextView) rootView;

    return new SimpleListItemZy1Binding((TextView) rootView, text1);
  }
}
