/*
 * Connects SplashActivity's mTextView to the view with id time_text_view and clears it on unbind.
 * unbind may be called only once; a second call throws IllegalStateException.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The lookup fails if time_text_view is absent or is not a TextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
