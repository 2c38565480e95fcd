/*
 * Gives typed, non-null access to the three views of the activity_wi_fi layout: an ImageView, a
 * ToggleButton and a TextView under a RelativeLayout root. bind finds them by id and builds the
 * binding, or throws naming the first one missing.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class ActivityWiFiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ToggleButton toggleBtn;

  @NonNull
  public final TextView urlText;

  private ActivityWiFiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ToggleButton toggleBtn, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toggleBtn = toggleBtn;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false regardless of attachToParent, so bind receives the layout's root rather
    // than parent. addView below then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wi_fi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiFiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With imageView present and toggleBtn missing, the second check breaks and id stays
    // R.id.toggleBtn, so urlText is not looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.urlText;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout, matching the declared rootView
      // type.
      return new ActivityWiFiBinding((RelativeLayout) rootView, imageView, toggleBtn, urlText);
    }
    // getResourceName maps that id back to a name such as one ending in :id/toggleBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
