/*
 * Looks up the IndexActivity views and stores them in the activity's fields, then nulls them on
 * unbind. The one-argument constructor searches from the window's decor view, and the other takes
 * the root to search. unbind throws if it is called a second time.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexActivity_ViewBinding(IndexActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.iv_index_banner = Utils.findRequiredViewAsType(source, R.id.iv_index_banner, "field 'iv_index_banner'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_1_create, "field 'linearLayout'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_1_content, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_2_remove, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_2_more, "field 'linearLayout4'", LinearLayout.class);
    target.tvPmd = Utils.findRequiredViewAsType(source, R.id.tv_pmd, "field 'tvPmd'", TextView.class);
    target.tv_storeMsg = Utils.findRequiredViewAsType(source, R.id.tv_storeMsg, "field 'tv_storeMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    // A null target means unbind has already run on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_index_banner = null;
    target.linearLayout = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
    target.tvPmd = null;
    target.tv_storeMsg = null;
  }
}
