/*
 * Gives typed, non-null access to the seven views of the activity_login layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.activity_login and hands its root to bind.
 * bind looks each id up in order, starting with cancel_btn. It either constructs the binding from
 * all seven results or throws naming the first id not found.
 */
package quaravel.qq2541225900.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quaravel.qq2541225900.pandian.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; a layout whose root is
   * another class would fail at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView ivIndexBanner;

  @NonNull
  public final EditText loginZhanghu;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final RelativeLayout rl2;

  /**
   * Declared and looked up as an ImageView, so the layout must hold an ImageView or subclass under
   * R.id.tvUser or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvUser;

  @NonNull
  public final LinearLayout user;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView ivIndexBanner, @NonNull EditText loginZhanghu, @NonNull Button okBtn,
      @NonNull RelativeLayout rl2, @NonNull ImageView tvUser, @NonNull LinearLayout user) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivIndexBanner = ivIndexBanner;
    this.loginZhanghu = loginZhanghu;
    this.okBtn = okBtn;
    this.rl2 = rl2;
    this.tvUser = tvUser;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the addView call
    // below, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If cancel_btn is absent, the first check breaks at once with id still R.id.cancel_btn and no
    // later id is examined. Only that one is reported, even when several are missing.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_index_banner;
      ImageView ivIndexBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexBanner == null) {
        break missingId;
      }

      id = R.id.login_zhanghu;
      EditText loginZhanghu = ViewBindings.findChildViewById(rootView, id);
      if (loginZhanghu == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tvUser;
      ImageView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.user;
      LinearLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, cancelBtn, ivIndexBanner, loginZhanghu, okBtn, rl2, tvUser, user);
    }
    // The numeric id is turned back into its resource name so the message shows which view is
    // missing, for example one ending in :id/login_zhanghu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
