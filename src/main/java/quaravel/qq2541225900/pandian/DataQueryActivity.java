/*
 * Lets a user browse stored count results from a local SQLite table by code and by location.
 * Buttons open single-choice dialogs listing the distinct codes, or the locations for the entered
 * code. Dismissing a dialog, or pressing enter in a text field, runs a query and passes the cursor
 * to showLinearRecyclerView. That method copies the rows into a list shown in a RecyclerView,
 * along with a row count and a total. Tapping a row in the "条码" listing looks up product details
 * in a second table. Every query goes through one readable database that is opened in onCreate and
 * closed in onDestroy.
 */
package quaravel.qq2541225900.pandian;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaravel.qq2541225900.pandian.recyclerview.LinearAdapter;
import quaravel.qq2541225900.pandian.utils.DBHelper;

public class DataQueryActivity extends AppCompatActivity {

    /**
     * Opened once in onCreate and used by every query in this activity; closed in onDestroy.
     */
    private SQLiteDatabase readableDatabase;
    /**
     * Holds the latest SQL text; each handler overwrites it before querying.
     */
    private String sql;
    private Unbinder unbinder;
    /**
     * Cursor reused by the editor and button handlers; the editor handler closes the previous one
     * before querying, and a dialog closes the one it was given when it is dismissed.
     */
    private Cursor cursor;
    private String etCodeText;
    private String etAddressText;
    private AlertDialog.Builder builder;
    private String etNoText;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Index of the last tapped row in the "条码" listing; it is also passed to the adapter so that
     * row can be marked.
     */
    private int currentPosition = 0;
    private LinearAdapter linearAdapter;
    /**
     * Rows currently listed, each a map with "no" (column 0 as text) and "num" (column 2 as int);
     * rebuilt on every display.
     */
    private List<Map<String, Object>> mDataList;


    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.bt_code)
    Button mBtnCode;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.bt_address)
    Button mBtnAddress;
    @BindView(R.id.et_no)
    EditText mEtNo;
    @BindView(R.id.rv_linear)
    RecyclerView mRvLinear;
    @BindView(R.id.tv_product_count)
    TextView mTvCount;
    @BindView(R.id.tv_product_sum)
    TextView mTvSum;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    /**
     * Header holding the two column titles; it is made visible once a non-empty result is shown.
     */
    @BindView(R.id.ll_create_detail_5_1)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_title_no)
    TextView mTvTitle1;
    @BindView(R.id.tv_title_num)
    TextView mTvTitle2;

    @BindView(R.id.tv_product_value)
    TextView mTvProductValue;
    @BindView(R.id.tv_product_sizevalue)
    TextView mTvSize;
    @BindView(R.id.tv_product_colorvalue)
    TextView mTvColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_query);
        //获得butterknife的解绑
        unbinder = ButterKnife.bind(this);
        //无睡眠
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //实例化数据库
        if (readableDatabase == null) {
            DBHelper dbHelper = new DBHelper(this);
            readableDatabase = dbHelper.getReadableDatabase();
        }
        setOnListener();
    }


    @Override
    protected void onDestroy() {
        // Releases the bound views first, then closes the shared database.
        unbinder.unbind();
        readableDatabase.close();
        super.onDestroy();

    }

    /**
     * One listener instance of each kind serves all of its views and dispatches on the view id.
     */
    private void setOnListener() {
        Onclick onclick = new Onclick();
        mBtnCode.setOnClickListener(onclick);
        mBtnAddress.setOnClickListener(onclick);
        mBtnBack.setOnClickListener(onclick);

        OnEditorAction editorActions = new OnEditorAction();
        mEtCode.setOnEditorActionListener(editorActions);
        mEtAddress.setOnEditorActionListener(editorActions);
    }


    /**
     * 以下是输入框的监听事件
     */
    private class OnEditorAction implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Closes the cursor left by the previous query before the field is reassigned.
            if (cursor != null) {
                cursor.close();
            }
            // The query runs on every editor action for this field, but the list refreshes only on
            // done/send or on the key-down of an enter key, so a single enter press is handled
            // once.
            if (textView.getId() == R.id.et_code) {
                etCodeText = mEtCode.getText().toString();
                // One row per location (Field3) for the code, holding the record count and the
                // summed PANCOUNT, most records first; showLinearRecyclerView shows column 0 as
                // the label and column 2, the sum, as the number.
                String groupByCodeSql = "SELECT cr.Field3, COUNT(cr.Field2) count_field2, SUM(cr.PANCOUNT) sum_result FROM CJQ_RESULTTABLE cr where cr.Field2 =? GROUP BY cr.Field3 ORDER BY COUNT(cr.FID) DESC ";
                cursor = readableDatabase.rawQuery(groupByCodeSql,
                        new String[]{etCodeText});
                //ET框获得完结符或者键盘上的回车键
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    Log.d("111", "这里是监听软键盘的回车事件==" + textView.getText());
                    showLinearRecyclerView(textView.getContext(),cursor,"货位名称", "货盘数量");
                    return false;
                }
                //ET框获得按键事件
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d("111", "这里是监听键盘的回车事件==" + textView.getText());
                    showLinearRecyclerView(textView.getContext(),cursor,"货位名称", "货盘数量");
                }
            } else if (textView.getId() == R.id.et_address) {
                // Rows for one code and location, newest FID first; column 2 is each row's
                // PANCOUNT, so the total shown is their sum.
                String getProductListSql = "SELECT cr.Field1, cr.FID, cr.PANCOUNT from CJQ_RESULTTABLE cr where cr.Field2 =? and cr.Field3 =? ORDER BY cr.FID DESC";
                etCodeText = mEtCode.getText().toString();
                etAddressText = mEtAddress.getText().toString();
                cursor = readableDatabase.rawQuery(getProductListSql,
                        new String[]{etCodeText, etAddressText});
                //ET框获得完结符或者键盘上的回车键
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    Log.d("111", "这里是监听软键盘的回车事件==" + textView.getText());
                    showLinearRecyclerView(textView.getContext(),cursor,"条码", "数量");
                    return false;
                }
                //ET框获得按键事件
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d("111", "这里是监听键盘的回车事件==" + textView.getText());
                    showLinearRecyclerView(textView.getContext(),cursor,"条码", "数量");
                }
            }
            // Every path returns false, so the event is not consumed and the default IME handling
            // still runs.
            return false;
        }
    }

    private class Onclick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_code:
                    // Distinct codes are aliased as _id because the dialog's cursor-backed list
                    // needs an _id column, which also serves as the item label.
                    sql = "SELECT cr.Field2 as _id FROM CJQ_RESULTTABLE cr group by cr.Field2 ORDER BY cr.FID DESC";
                    cursor = readableDatabase.rawQuery(sql, null);
                    // An empty result is closed at once; otherwise the dialog takes over the
                    // cursor and closes it on dismiss.
                    if (cursor.getCount() == 0) {
                        ToastUtils.showShort("无数据!");
                        cursor.close();
                    } else {
                        showSingleChoiceDialog(view.getContext(), cursor, "编号");
                    }
                    break;
                case R.id.bt_address:
                    //关闭输入法
                    InputMethodManager inputMethodManager = (InputMethodManager) DataQueryActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(mEtAddress.getWindowToken(), 0);
                    // This local variable shadows the field of the same name, so the field is not
                    // updated here.
                    String etCodeText = mEtCode.getText().toString();
                    // A location list is filtered by code, so an empty code stops here with a
                    // toast.
                    if (TextUtils.isEmpty(etCodeText)) {
                        ToastUtils.showShort("请输入编号!");
                    } else {
                        sql = "SELECT cr.Field3 as _id FROM CJQ_RESULTTABLE cr where cr.field2 = ? group by cr.Field3 ORDER BY cr.FID DESC";
                        cursor = readableDatabase.rawQuery(sql, new String[]{etCodeText});
                        if (cursor.getCount() == 0) {
                            ToastUtils.showShort("无数据!!");
                            cursor.close();
                        } else {
                            showSingleChoiceDialog(view.getContext(), cursor, "货位");
                        }
                    }
                    break;
                case R.id.btn_back:
                    finish();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Shows the cursor's _id column as a single-choice list with the first item preselected; title
     * labels the dialog and also decides which field a choice fills and which query runs on
     * dismiss.
     */
    private void showSingleChoiceDialog(Context context, final Cursor cursor, final String title) {
        //获得listView中选中的数据的下标值
        builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setSingleChoiceItems(cursor, 0, "_id", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Reads column 0 from the cursor's current row; the which index is not
                        // used.
                        String checkedStr = cursor.getString(0);
                        Log.d("111", checkedStr);
                        // A location choice fills the address field and moves focus to the cleared
                        // number field; a code choice fills the code field and moves focus to the
                        // address field.
                        if (title.equalsIgnoreCase("货位")) {
                            mEtAddress.setText(checkedStr);
                            mEtNo.requestFocus();
                            //forcing the cursor from the last "|" to the zero index character and clearing the text field
                            mEtNo.setText("");
                            mEtNo.setSelection(0);
                        } else {
                            mEtCode.setText(checkedStr);
                            mEtAddress.requestFocus();
                            mEtAddress.setSelection(0);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog's cursor is no longer needed once it is dismissed; the
                        // follow-up query uses its own local cursor.
                        cursor.close();
                        etCodeText = mEtCode.getText().toString();
                        etAddressText = mEtAddress.getText().toString();
                        if (title.equalsIgnoreCase("货位")) {
                            // Both code and location must be set; for example, code "A1" with
                            // location "B2" lists every record for that pair together with its
                            // PANCOUNT.
                            if (!TextUtils.isEmpty(etAddressText)&&!TextUtils.isEmpty(etCodeText)) {
                                sql = "SELECT cr.Field1, cr.FID, cr.PANCOUNT from CJQ_RESULTTABLE cr where cr.Field2 =? and cr.Field3 =? ORDER BY cr.FID DESC";
                                Cursor cursor = readableDatabase.rawQuery(sql,
                                        new String[]{etCodeText, etAddressText});
                                // showLinearRecyclerView copies the rows into mDataList before it
                                // returns, so closing this cursor right afterwards leaves the list
                                // intact.
                                showLinearRecyclerView(context,cursor,"条码", "数量");
                                cursor.close();
                            }
                        } else if (title.equalsIgnoreCase("编号")) {
                            if (!TextUtils.isEmpty(etCodeText)) {
                                // Same per-location summary as the code field's enter handler, but
                                // ordered by Field3 descending instead of by record count.
                                sql = "SELECT cr.Field3, COUNT(cr.Field2) count_field2, SUM(cr.PANCOUNT) sum_result FROM CJQ_RESULTTABLE cr where cr.Field2 =? GROUP BY cr.Field3 ORDER BY cr.Field3 DESC ";
                                Cursor cursor = readableDatabase.rawQuery(sql,
                                        new String[]{etCodeText});
                                showLinearRecyclerView(context,cursor,"货位名称", "货盘数量");
                                cursor.close();
                            }
                        }
                    }
                });
        builder.show();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击其他地方关闭软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtAddress.getWindowToken(), 0); //强制隐藏键盘
        return super.onTouchEvent(event);
    }

    private void showLinearRecyclerView(Context context,Cursor cursor, String title1, String title2) {
        // With no rows, the header and totals keep their old values; only an existing adapter is
        // given an empty list, which clears a stale listing.
        if (cursor.getCount() == 0) {
            ToastUtils.showShort("无数据!");
            if (linearAdapter == null) {
                return;
            } else {
                mDataList = new ArrayList<>();
                linearAdapter.setStrList(mDataList);
                linearAdapter.notifyDataSetChanged();
            }
        } else {
            // Running sum of column 2; for example, rows holding 3 and 5 give a count of 2 and a
            // sum of 8.
            int size = 0;
            mDataList = new ArrayList<>();
            // A newly queried cursor starts before its first row, so moveToNext reads each row
            // once; column 1 is never read.
            while (cursor.moveToNext()) {
                Map<String, Object> map1 = new HashMap<>();
                String no = cursor.getString(0);
                map1.put("no", no);
                // Column 2 is the summed value or PANCOUNT, depending on the query; it goes into
                // both the row map and the running total.
                int field4 = cursor.getInt(2);
                size += field4;
                map1.put("num", field4);
                //将map添加到List集合
                mDataList.add(map1);
            }

            mLinearLayout.setVisibility(View.VISIBLE);
            mTvTitle1.setText(title1);
            mTvTitle2.setText(title2);
            // getCount still returns the full row count after the loop has moved past the last
            // row.
            mTvCount.setText(String.valueOf(cursor.getCount()));
            mTvSum.setText(String.valueOf(size));
            // A grid with a single column, so rows stack like a vertical list.
            linearLayoutManager = new GridLayoutManager(context, 1);
            mRvLinear.setLayoutManager(linearLayoutManager);
            // A new adapter over the fresh mDataList is built on every non-empty display; its
            // click handler captures title1 to know which listing it belongs to.
            linearAdapter = new LinearAdapter(context, new LinearAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Only the "条码" listing reacts to taps: it marks the tapped row and loads that
                    // item's details.
                    if ("条码".equals(title1)) {
                        currentPosition = position;
                        linearAdapter.setCurrentPosition(position);
                        linearAdapter.notifyDataSetChanged();
                        // Looks up the tapped row's "no" value as Field1 in CJQ_BASICDATA, then
                        // shows Field3 as size, Field4 as color and Field5 as name.
                        sql = "SELECT cb.Field3, cb.Field4, cb.Field5 FROM CJQ_BASICDATA cb where cb.Field1 = ?";
                        Map<String, Object> mapMsg = mDataList.get(position);
                        etNoText = (String) mapMsg.get("no");
                        Cursor cursor = readableDatabase.rawQuery(sql,
                                new String[]{etNoText});
                        // If several rows match, the last row's values stay on screen; if none
                        // match, the previous texts remain.
                        while (cursor.moveToNext()) {
                            String size = cursor.getString(0);
                            String color = cursor.getString(1);
                            String name = cursor.getString(2);
                            mTvProductValue.setText(name);
                            mTvSize.setText(size);
                            mTvColor.setText(color);
                        }
                        cursor.close();
                    }
                }
            }, mDataList);
            mRvLinear.setAdapter(linearAdapter);
        }

    }

    private void showProductDetail() {
    }
}
