/*
 * Gives typed, non-null access to nine views of the activity_more_data layout, including a Spinner
 * and several TextViews, under a RelativeLayout root. Either inflate overload passes the new root
 * to bind. bind walks the ids from btn1 to uploadStatus and breaks out at the first view not
 * found. The constructor runs only with all nine references in hand, so callers may use every
 * field without null checks.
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

public final class ActivityMoreDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn3;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llA1;

  /**
   * Bound as a Spinner; a view under R.id.spinnerDocno of another class makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final Spinner spinnerDocno;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvStoreMsg;

  @NonNull
  public final TextView uploadStatus;

  private ActivityMoreDataBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull Button btn3, @NonNull LinearLayout llA, @NonNull LinearLayout llA1,
      @NonNull Spinner spinnerDocno, @NonNull TextView timeView, @NonNull TextView tv,
      @NonNull TextView tvStoreMsg, @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn3 = btn3;
    this.llA = llA;
    this.llA1 = llA1;
    this.spinnerDocno = spinnerDocno;
    this.timeView = timeView;
    this.tv = tv;
    this.tvStoreMsg = tvStoreMsg;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params are taken from parent when it is given. Attaching is deferred to addView,
    // so attachToParent true still returns the layout's own root, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for reporting. With btn3 and time_view both absent, the break happens at
    // btn3, so the exception names btn3 and time_view goes unchecked.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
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

      id = R.id.spinnerDocno;
      Spinner spinnerDocno = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDocno == null) {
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

      // R.id.tv_storeMsg is shared with the index layout. It resolves to this layout's view
      // because only rootView's descendants are searched.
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

      return new ActivityMoreDataBinding((RelativeLayout) rootView, btn1, btn3, llA, llA1,
          spinnerDocno, timeView, tv, tvStoreMsg, uploadStatus);
    }
    // Resolves the last id set before the break into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
