/*
 * Base activity that finishes itself when an ACTION.EXIT broadcast arrives, so one broadcast can
 * close any open activity that extends it. The receiver is registered in onCreate and unregistered
 * in onDestroy, so subclasses must call through to both super methods. It also carries two
 * database routines, each of which opens its own helper and database and closes the database when
 * done.
 */
package quaravel.qq2541225900.pandian.entity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import quaravel.qq2541225900.pandian.utils.DBHelper;

public class BaseActivity extends Activity {
    private ExitReceiver exitReceiver = new ExitReceiver();
    private static final String EXITACTION = "ACTION.EXIT";
    /**
     * Read only to build log text and the Field2 and Field3 values in insertUser; nothing here
     * changes it, so those come out as 2 and 11.
     */
    private int index = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(EXITACTION);
        registerReceiver(exitReceiver, filter);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity;
        // unregistering without a matching registration throws IllegalArgumentException.
        unregisterReceiver(exitReceiver);
    }
    
    // 自定义一个广播接收者，当收到其他界面发送退出广播时，关闭当前界面。
    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
    
    /**
     * 在数据库中插入新数据，三种方式
     */
    public void insertUser() {
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 第一种方式,直接SQL语句
        db.execSQL("insert into user (username, password, age) values (\"张三\", \"123\", 18)");
        // 第二种方式,有参数SQL语句
        db.execSQL("insert into user (username, password, age) values (?, ?, ?)", new Object[] { "李四",
                "123", 20 });
        // 第三种方式:SQLiteDatabase 的insert方法,SQL语句由Android系统执行
        ContentValues values = new ContentValues();
        values.put("username", "王五");
        // The current time in this format is stored both as the third row's password and as
        // PANTIME, so both rows carry the same timestamp.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());
        Log.d("time",date+"==="+index);
        values.put("password", date);
        values.put("age", 20);
        db.insert("user", null, values);
        
        //盘点账号
        ContentValues values1 = new ContentValues();
        values1.put("Field1", "139941286");
        values1.put("Field2", index+1);
        values1.put("Field3", index+10);
        // PANCOUNT is put as a string, so its value is the text 10 rather than a number.
        values1.put("PANCOUNT", 10+"");
        values1.put("PANTIME", date);
        db.insert("CJQ_RESULTTABLE", null, values1);
        db.close();
        
        Log.d("Insert :", "SUCCESS");
    }
    
    /**
     * 修改数据库中的数据
     */
    public void deleteProduct() {
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        ContentValues values = new ContentValues();
        values.put("password", "321");
        values.put("age", "18");
        // Matches rows by username and an age of 22; the parameterised row inserted by insertUser
        // has age 20, so this filter does not match it.
        db.update("user", values, "username=? and age=?", new String[] { "李四", "22" });
        db.close();
        Log.d("Update :", "SUCCESS");
    }
}
