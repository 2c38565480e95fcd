/*
 * Shows a two-second countdown splash, then opens the login screen unless the user taps the
 * countdown text to skip. onCreate opens a readable database kept until onDestroy closes it, binds
 * the text view and posts the first tick to a static handler. Each tick redraws the label and
 * re-posts itself a second later with a second less, and the tick that reaches zero starts
 * LoginActivity and finishes the activity.
 */
package quaravel.qq2541225900.pandian;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

import quaravel.qq2541225900.pandian.utils.DBHelper;

public class SplashActivity extends AppCompatActivity {

    /**
     * Countdown start and step in milliseconds; the label shows time/1000, so 2000 with steps of
     * 1000 gives ticks at 2000, 1000 and 0, shown as 2, 1 and 0.
     */
    public final static int TOTAL_TIME = 2000;
    public final static int INTERVAL_TIME = 1000;
    public final static int CODE = 1001;
    SQLiteDatabase readableDatabase;
    @BindView(R.id.time_text_view)
    TextView mTextView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (readableDatabase == null) {
            DBHelper helper = new DBHelper(SplashActivity.this);
            readableDatabase = helper.getReadableDatabase();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        unbinder = ButterKnife.bind(this);

        // The first tick goes out at once with the full time in arg1; each later tick carries its
        // own remaining time.
        MyHandler myHandler = new MyHandler(this);
        Message message = Message.obtain();
        message.what = CODE;
        message.arg1 = TOTAL_TIME;
        myHandler.sendMessage(message);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.start(SplashActivity.this);
                finish();
                // Discards the pending tick; even if one still ran, isFinishing would make it
                // return before touching the label.
                myHandler.removeMessages(CODE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        readableDatabase.close();
        super.onDestroy();
    }


    /**
     * The handler is static and holds the activity weakly, so queued delayed messages do not keep
     * it alive. Once it has been collected or is finishing (back pressed, or a tap went on), a
     * tick returns early.
     */
    public static class MyHandler extends Handler{
        public final WeakReference<SplashActivity> mWeakReference;

        public MyHandler(SplashActivity splashActivity){
            mWeakReference = new WeakReference<>(splashActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SplashActivity splashActivity = mWeakReference.get();
            if (msg.what!=CODE || splashActivity==null || splashActivity.isFinishing()){
                return;
            }
            int time = msg.arg1;
            splashActivity.mTextView.setText(time/1000+"秒,点击跳过");
            Message message = Message.obtain();
            message.what=CODE;
            message.arg1 = time - INTERVAL_TIME;
            // Re-posting only while time is positive makes the zero tick the last: it shows 0 and
            // then hands over to LoginActivity, so a run lasts about two seconds.
            if (time>0){
                sendMessageDelayed(message,INTERVAL_TIME);
            }else {
                LoginActivity.start(splashActivity);
                splashActivity.finish();
            }
        }
    }
}
