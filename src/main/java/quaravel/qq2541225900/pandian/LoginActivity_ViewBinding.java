/*
 * Looks up the LoginActivity's code field and its two buttons, stores them in the activity, and
 * nulls them on unbind. A lookup throws, naming the field, when an id is missing or the view has a
 * different type. A second unbind call throws because the target is already cleared.
 */
package quaravel.qq2541225900.pandian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.zh_edText = Utils.findRequiredViewAsType(source, R.id.login_zhanghu, "field 'zh_edText'", EditText.class);
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zh_edText = null;
    target.ok_btn = null;
    target.cancel_btn = null;
  }
}
