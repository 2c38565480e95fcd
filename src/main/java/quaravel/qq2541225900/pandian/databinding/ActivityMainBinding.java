/*
 * Gives typed, non-null access to six views of the activity_main layout: four Buttons, an
 * ImageView and a LinearLayout under a RelativeLayout root. bind checks the ids in declaration
 * order and constructs the binding only after all six are found. Otherwise it throws with the
 * resource name of the first gap.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDbc;

  @NonNull
  public final Button btEnjoy;

  @NonNull
  public final Button btJnr;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout ll1;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btDbc,
      @NonNull Button btEnjoy, @NonNull Button btJnr, @NonNull Button btLogin,
      @NonNull ImageView ivTop, @NonNull LinearLayout ll1) {
    this.rootView = rootView;
    this.btDbc = btDbc;
    this.btEnjoy = btEnjoy;
    this.btJnr = btJnr;
    this.btLogin = btLogin;
    this.ivTop = ivTop;
    this.ll1 = ll1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when asked to, then added explicitly, so the same root is
    // returned in both cases.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // bt_login is checked fourth. If it and iv_top are both missing, id is left at R.id.bt_login
    // and iv_top is never looked up.
    missingId: {
      id = R.id.bt_dbc;
      Button btDbc = ViewBindings.findChildViewById(rootView, id);
      if (btDbc == null) {
        break missingId;
      }

      id = R.id.bt_enjoy;
      Button btEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (btEnjoy == null) {
        break missingId;
      }

      id = R.id.bt_jnr;
      Button btJnr = ViewBindings.findChildViewById(rootView, id);
      if (btJnr == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // R.id.ll_1 is the same constant the index layout uses. The lookup only searches this root's
      // tree, so the shared id selects this layout's view.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, btDbc, btEnjoy, btJnr, btLogin,
          ivTop, ll1);
    }
    // Turns the saved id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
