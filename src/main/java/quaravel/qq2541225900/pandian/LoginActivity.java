/*
 * Handles employee login. The user enters an employee code, which is sent with a device identifier
 * in an HTTP GET, and a successful JSON reply is saved to the "config" SharedPreferences before
 * IndexActivity opens. On later launches, onCreate reads the stored autologin flag and opens
 * IndexActivity straight away. postData runs the request on a worker thread and hands the reply to
 * the main thread, which does the parsing, toasts, preference writes and navigation. The cancel
 * button ends the activity and the process.
 */
package quaravel.qq2541225900.pandian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quaravel.qq2541225900.pandian.utils.DeviceIdUtil;
import quaravel.qq2541225900.pandian.utils.HttpClientUtil;
import quaravel.qq2541225900.pandian.utils.NetWorkUtil;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.login_zhanghu)
    EditText zh_edText;
    @BindView(R.id.ok_btn)
    Button ok_btn;
    @BindView(R.id.cancel_btn)
    Button cancel_btn;
    /**
     * Set to this activity in onCreate and used for the network check and the device id lookup.
     */
    private Context context;
    private Unbinder unbinder;


    /**
     * Opened in onCreate; holds autologin, name, storename, code and empno for later screens and
     * launches.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        context = this;
        // permitAll lifts the thread policy checks for this thread, so StrictMode no longer flags
        // disk or network work done on the main thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        sp = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        //通过是不是在SharedPreferences里面已经存储了数据
        boolean autologin = sp.getBoolean("autologin", false);
        //判断是自动登录
        if (autologin) {
            //获取缓存的用户名信息
            String name = sp.getString("name", "");

            // The stored name defaults to an empty string if missing. IndexActivity starts without
            // this activity finishing, so the login screen stays beneath it in the back stack and
            // init still runs.
            ToastUtils.showShort("【" + name + "】自动登录成功");
            //跳转主页
            Intent intent2 = new Intent(this, IndexActivity.class);
            startActivity(intent2);
        }
        init();
    }

    private void init() {
        ok_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                this.postData();
                break;
            case R.id.cancel_btn:
                finish();
                // After finish, System.exit ends the whole process, not just this screen.
                System.exit(0);
                break;
            default:
                break;
        }
    }

    public void postData() {
        // A result of 0 from hasNetWork counts as no connection, and nothing is sent.
        if (NetWorkUtil.hasNetWork(context) == 0) {
            ToastUtils.showShort("网络暂时无法连接");
        } else {
            String deviceId = DeviceIdUtil.getIMEI(context);
            // The code is trimmed first, so input made only of spaces counts as empty.
            String zh = zh_edText.getText().toString().trim();
            if (TextUtils.isEmpty(zh)) {
                ToastUtils.showShort("请输入员工编号");
                return;
            } else {
                // The request runs on its own thread, so a slow network does not freeze the screen.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the employee code goes through Uri.encode; the device id is
                        // appended as it stands. This blocking call runs on the worker thread.
                        final String result = HttpClientUtil.doGet("http://inventory.example:10116/Bjinventory/getstorename?code=" + Uri.encode(zh) + "&imei=" + deviceId);
                        // The reply is handled on the main thread because the handling shows
                        // toasts, writes preferences and starts an activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jo = new JSONObject(result);
                                    int code = jo.getInt("code");
                                    // msg is read before the code is checked, so a reply without
                                    // msg throws and lands in the outer catch as a toast.
                                    String msg = jo.getString("msg");
                                    // -1 shows the server's own message and -2 a timeout message.
                                    // Any other code counts as success, and the data array decides
                                    // the outcome.
                                    if (code == -1) {
                                        ToastUtils.showShort(msg);
                                    } else if (code == -2) {
                                        ToastUtils.showShort("网络请求超时");
                                    } else {
                                        JSONArray js = null;
                                        if (jo.has("data")) {
                                            js = jo.getJSONArray("data");
                                        }
                                        if (js != null && js.length() > 0) {
                                            // The first entry that has NAME, STORENAME and CODE is
                                            // saved and the loop breaks. An entry missing one of
                                            // them is logged and the next one is tried; if none
                                            // parse, nothing further happens.
                                            for (int i = 0; i < js.length(); i++) {
                                                try {
                                                    JSONObject object = js.getJSONObject(i);
                                                    String name = object.getString("NAME");
                                                    String storename = object.getString("STORENAME");
                                                    String code1 = object.getString("CODE");
                                                    SharedPreferences.Editor editor = sp.edit();
                                                    editor.putBoolean("autologin", true);
                                                    editor.putString("name", name);
                                                    editor.putString("storename", storename);
                                                    editor.putString("code", code1);
                                                    // empno keeps the trimmed code the user typed, while
                                                    // code holds the CODE value from the reply.
                                                    editor.putString("empno", zh);
                                                    // apply writes asynchronously, but later reads
                                                    // through this SharedPreferences object see the new
                                                    // values at once.
                                                    editor.apply();
                                                    ToastUtils.showShort("【" + name + "】登陆成功");
                                                    Intent intent = new Intent(LoginActivity.this, IndexActivity.class);
                                                    startActivity(intent);
                                                    break;
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else {
                                            // A missing or empty data array is treated as an
                                            // unknown employee code.
                                            ToastUtils.showShort("请输入正确的员工编号..");
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort(e.getMessage());
                                }
                            }
                        });
                    }
                }).start();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //用于点击屏幕后把软件盘隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Activity.onTouchEvent receives only touches that no view consumed, so tapping empty
        // screen area hides the keyboard.
        imm.hideSoftInputFromWindow(zh_edText.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 提供一个便捷的方法,将打开的方法写好,然后直接调用即可,效果是一样的
     *
     * @param context
     */
    public static void start(Context context) {
        // Builds the explicit intent for callers that have only a Context.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
