/*
 * Gives typed, non-null access to the views of the activity_index layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up fifteen ids in a fixed order,
 * stops at the first one not found and throws with that id's resource name. Only when every lookup
 * succeeds does bind call the private constructor. The fields are final, so a binding always
 * refers to the one tree it was built from.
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

public final class ActivityIndexBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null for the life of the object, because bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivIndexBanner;

  @NonNull
  public final ImageView ivIndexCreate;

  @NonNull
  public final ImageView ivIndexMore;

  @NonNull
  public final ImageView ivIndexRead;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll1Content;

  @NonNull
  public final LinearLayout ll1Create;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll2More;

  @NonNull
  public final LinearLayout ll2Remove;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvPmd;

  @NonNull
  public final TextView tvStoreMsg;

  private ActivityIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndexBanner,
      @NonNull ImageView ivIndexCreate, @NonNull ImageView ivIndexMore,
      @NonNull ImageView ivIndexRead, @NonNull ImageView ivRemove, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll1Content, @NonNull LinearLayout ll1Create, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll2More, @NonNull LinearLayout ll2Remove, @NonNull LinearLayout llStore,
      @NonNull TextView tvCreate, @NonNull TextView tvPmd, @NonNull TextView tvStoreMsg) {
    this.rootView = rootView;
    this.ivIndexBanner = ivIndexBanner;
    this.ivIndexCreate = ivIndexCreate;
    this.ivIndexMore = ivIndexMore;
    this.ivIndexRead = ivIndexRead;
    this.ivRemove = ivRemove;
    this.ll1 = ll1;
    this.ll1Content = ll1Content;
    this.ll1Create = ll1Create;
    this.ll2 = ll2;
    this.ll2More = ll2More;
    this.ll2Remove = ll2Remove;
    this.llStore = llStore;
    this.tvCreate = tvCreate;
    this.tvPmd = tvPmd;
    this.tvStoreMsg = tvStoreMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes are not applied
   * and the caller must put getRoot() into a window or hierarchy itself.
   */
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root while keeping
    // the return value the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    // With attachToParent true, parent has to be non-null or addView throws NullPointerException.
    // The root is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before the lookup, so a break leaves id on the view that was not
    // found. If only iv_index_more is absent, the banner and create lookups pass and the block is
    // left with id equal to R.id.iv_index_more.
    missingId: {
      id = R.id.iv_index_banner;
      // The result is cast to ImageView at this assignment, so a view with this id but another
      // class throws ClassCastException instead of reaching the missing-view message.
      ImageView ivIndexBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexBanner == null) {
        break missingId;
      }

      id = R.id.iv_index_create;
      ImageView ivIndexCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexCreate == null) {
        break missingId;
      }

      id = R.id.iv_index_more;
      ImageView ivIndexMore = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexMore == null) {
        break missingId;
      }

      id = R.id.iv_index_read;
      ImageView ivIndexRead = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexRead == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_1_content;
      LinearLayout ll1Content = ViewBindings.findChildViewById(rootView, id);
      if (ll1Content == null) {
        break missingId;
      }

      id = R.id.ll_1_create;
      LinearLayout ll1Create = ViewBindings.findChildViewById(rootView, id);
      if (ll1Create == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_2_more;
      LinearLayout ll2More = ViewBindings.findChildViewById(rootView, id);
      if (ll2More == null) {
        break missingId;
      }

      id = R.id.ll_2_remove;
      LinearLayout ll2Remove = ViewBindings.findChildViewById(rootView, id);
      if (ll2Remove == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_pmd;
      TextView tvPmd = ViewBindings.findChildViewById(rootView, id);
      if (tvPmd == null) {
        break missingId;
      }

      id = R.id.tv_storeMsg;
      TextView tvStoreMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMsg == null) {
        break missingId;
      }

      return new ActivityIndexBinding((RelativeLayout) rootView, ivIndexBanner, ivIndexCreate,
          ivIndexMore, ivIndexRead, ivRemove, ll1, ll1Content, ll1Create, ll2, ll2More, ll2Remove,
          llStore, tvCreate, tvPmd, tvStoreMsg);
    }
    // getResourceName gives a package:type/entry string, so the example above produces a message
    // ending in :id/iv_index_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
