/*
 * Runs the stock-count screen, where the user fixes a code and a location and then records
 * barcodes against that pair. Each barcode comes from the hardware scanner broadcast or from the
 * Enter key in the barcode field, and handleBarcode checks it against CJQ_BASICDATA.
 * queryBarcodeListFunc then inserts the CJQ_RESULTTABLE row with count 1 or adds 1 to it, and
 * rebuilds the one-column grid and the totals for that code and location. The handlers share a
 * database handle that is opened lazily, the last accepted barcode, and mDataList, which backs the
 * adapter. The scan receiver is registered in onResume and unregistered in onPause, and a long
 * press on a row lets the user edit its count, where 0 deletes it.
 */
package quaravel.qq2541225900.pandian;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaravel.qq2541225900.pandian.recyclerview.GridAdapter;
import quaravel.qq2541225900.pandian.utils.ClickFilter;
import quaravel.qq2541225900.pandian.utils.Commonutils;
import quaravel.qq2541225900.pandian.utils.DBHelper;
import quaravel.qq2541225900.pandian.utils.ScanInterface;

/**
 * 数据录入界面，盘点主界面
 * 包括扫码，表格编辑等功能；
 * 使用数据库的 CJQ_BASICDATA（基础资料表）和 CJQ_RESULTTABLE（盘点结果表）
 */
public class DataEntryActivity extends AppCompatActivity {
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_no)
    EditText mEtNo;
    @BindView(R.id.bt_code)
    Button mBtnCode;
    @BindView(R.id.bt_address)
    Button mBtnAddress;
    @BindView(R.id.rv_linear)
    RecyclerView mRvGrid;
    @BindView(R.id.tv_product_value)
    TextView mTvProductName;
    @BindView(R.id.tv_product_count)
    TextView mTvCount;
    @BindView(R.id.tv_product_sizevalue)
    TextView mTvSize;
    @BindView(R.id.tv_product_colorvalue)
    TextView mTvColor;
    @BindView(R.id.tv_product_sum)
    TextView mTvSum;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    /**
     * Rebuilt on every call to queryBarcodeListFunc and null until the first list load, which is
     * why the location dialog's dismiss listener checks it before resetting highlights.
     */
    private GridAdapter mGridAdapter;
    private GridLayoutManager mGridLayoutManager;
    private long clickTime = 0;

    /**
     * Last barcode accepted by handleBarcode and the key that queryBarcodeListFunc inserts or
     * increments. An empty value makes that method only reload, so picking a code or location
     * clears it to keep the reload from counting anything.
     */
    private String barcode = "";
    /**
     * Rows for the current code and location, newest FID first, each a map with "no", "id" (FID)
     * and "num" (PANCOUNT). The code treats adapter position p as list index p - 1 throughout.
     */
    private List<Map<String, Object>> mDataList = new ArrayList<>();
    private int index = 1;
    /**
     * Adapter position of the row selected by click or long press, or 0 when none, so a second
     * click on the same row does nothing.
     */
    private int currentIndex = 0;
    private int listSize = 0;
    private int scanIndex = 0;//扫到的重复条码在列表中的位置，用于高亮
    private Unbinder unbinder;
    private Vibrator mVibrator;
    ScanInterface scanner;
    /**
     * Opened through DBHelper by whichever handler first needs it and closed in onDestroy.
     * showProductDetail uses it without a null check because it can only be reached from an
     * adapter that queryBarcodeListFunc created after opening it.
     */
    SQLiteDatabase readableDatabase;
    /**
     * 扫码结果广播的 action
     */
    private static final String RES_ACTION = "android.intent.action.SCANRESULT";

    IntentFilter intentFilter; // 用于扫描接口
    BroadcastReceiver scanReceiver; // 用于扫描接口


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_entry);
        // Views are bound before any listener below uses the fields.
        unbinder = ButterKnife.bind(this);
        //屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Log.d("index=", String.valueOf(index));
        //震动
        mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);


        //编号单击事件
        mBtnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index++;
                Editable text = mEtCode.getText();
                // The pick list opens only when the code field is empty, so a typed code is left
                // alone.
                if (TextUtils.isEmpty(text)) {
                    // 初始化数据库
                    if (readableDatabase == null) {
                        DBHelper dbHelper = new DBHelper(DataEntryActivity.this);
                        readableDatabase = dbHelper.getReadableDatabase();
                    }
                    //列表形式显示，单选
                    Cursor cursor = readableDatabase.query("CJQ_RESULTTABLE",
                            new String[]{"Field2"},
                            null, null,
                            "Field2", null,
                            "FID DESC");

                    List<String> codeList = new ArrayList<>();
                    // With an empty result table there is nothing to choose, so the user is told
                    // to type a code and no dialog opens.
                    if (!cursor.moveToFirst()) {
                        ToastUtils.showShort("无数据！请输入编号！");
                        cursor.close();
                        return;
                    }
                    do {
                        String Field2 = cursor.getString(cursor.getColumnIndex("Field2"));
                        Log.d("Field2 Query=", Field2 + "===" + cursor.toString());
                        codeList.add(Field2);
                    }
                    while (cursor.moveToNext());
                    cursor.close();
                    final String[] codes = codeList.toArray(new String[codeList.size()]);

                    // Item 0 is only pre-marked; the listener runs, and the code is set, only when
                    // the user taps an item.
                    AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(DataEntryActivity.this).
                            setTitle("编号").
                            setIcon(R.mipmap.ic_launcher).
                            setSingleChoiceItems(codes, 0,
                                    new DialogInterface.OnClickListener() {
                                        // which是被选中的位置
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            String checkedStr = codes[which];
                                            // After a pick, focus moves to the end of the location
                                            // field. barcode is cleared so the next reload does
                                            // not count the previously scanned item under the new
                                            // code.
                                            mEtCode.setText(checkedStr);
                                            mEtAddress.requestFocus();
                                            mEtAddress.setSelection(mEtAddress.getText().length());
                                            Log.d("AlertDialog =", checkedStr);
                                            barcode = "";
                                            dialog.dismiss();

                                        }
                                    }).
                            setNegativeButton("取消", null);
                    singleChoiceDialog.show();

                }
            }
        });

        //去抖动，1.2s,编号/货位点击事件
        ClickFilter.setFilter(mBtnCode, 1200);

        //货位点击事件：按编号从结果表读取货位列表供选择，选定后按编号+货位查询并显示条码列表
        mBtnAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so the dialog is not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtAddress.getWindowToken(), 0);
                index++;
                Editable text = mEtAddress.getText();
                if (TextUtils.isEmpty(text)) {
                    if (readableDatabase == null) {
                        DBHelper dbHelper = new DBHelper(DataEntryActivity.this);
                        readableDatabase = dbHelper.getReadableDatabase();
                    }
                    String getEtCode = mEtCode.getText().toString();
                    // Distinct locations already recorded for the current code, in ascending
                    // order. An empty code field matches only rows whose code is empty.
                    Cursor cursor = readableDatabase.query("CJQ_RESULTTABLE", new String[]{"Field3"}, "Field2=?", new String[]{getEtCode}, "Field3", null, "field3 ASC");

                    List<String> addressList = new ArrayList<>();
                    if (!cursor.moveToFirst()) {
                        ToastUtils.showShort("无数据！请输入货位！");
                        Log.d("111", String.valueOf(cursor.getCount()));
                        cursor.close();
                        return;
                    }
                    do {
                        String Field3 = cursor.getString(cursor.getColumnIndex("Field3"));
                        Log.d("Field3 Query=", Field3 + "===" + cursor.toString());
                        addressList.add(Field3);
                    }
                    while (cursor.moveToNext());
                    cursor.close();
                    final String[] address = addressList.toArray(new String[addressList.size()]);

                    AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(DataEntryActivity.this).
                            setTitle("货位").
                            setSingleChoiceItems(address, 0,
                                    new DialogInterface.OnClickListener() {
                                        // which是被选中的位置
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String checkedStr = address[which];
                                            mEtAddress.setText(checkedStr);
                                            barcode = "";
                                            mEtNo.setText("");
                                            mEtNo.requestFocus();
                                            Log.d("AlertDialog =", checkedStr);
                                            dialog.dismiss();
                                        }
                                    }).
                            setNegativeButton("取消", null).
                            setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    Editable code = mEtCode.getText();
                                    Editable address = mEtAddress.getText();
                                    if (TextUtils.isEmpty(code) || TextUtils.isEmpty(address)) {
                                        ToastUtils.showShort("货位或编号为空!");
                                    } else {
                                        queryBarcodeListFunc(code.toString(), address.toString(),DataEntryActivity.this);
                                        // The new list starts with no selection, and currentIndex
                                        // returns to 0 so the first click on any row is accepted.
                                        if(mGridAdapter != null){
                                            mGridAdapter.setCurrentPosition(-1);
                                            mGridAdapter.setHighlightedPosition(-1);
                                            currentIndex = 0;
                                        }
                                        mEtNo.setText("");
                                        mEtNo.requestFocus();
                                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                        // The keyboard is hidden after focus moves to the barcode
                                        // field, leaving it ready for scanner input, which
                                        // ScannerResultReceiver accepts only while this field has
                                        // focus.
                                        imm.hideSoftInputFromWindow(mEtNo.getWindowToken(), 0);
                                    }

                                }
                            });

                    singleChoiceDialog.show();
                }
            }
        });

        //去抖动，1.2s,货位点击事件
        ClickFilter.setFilter(mBtnAddress, 1200);


        //条码输入框回车事件（键盘输入后触发，记录次数和列表）
        mEtNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘完成键触发
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Log.d("111", "这里是监听软键盘的回车事件==" + v.getText());
                    handleBarcode(DataEntryActivity.this, v.getText().toString());
                    remind(0);
                    return false;
                }
                // A hardware Enter is handled on key down only, so one press is processed once.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Log.d("111", "这里是监听键盘的回车事件==" + v.getText());
                    handleBarcode(DataEntryActivity.this, v.getText().toString());
                    remind(0);
                }
                // Every other action or key event is consumed, including the Enter key-up that
                // follows a handled key down.
                return true;
            }
        });

        //返回
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //监听扫码事件;
        initScanner();
        Log.d("111", "============onResume===========");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because onPause can only unregister a receiver that initScanner created.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }

        if (scanner != null)
            scanner.setOutputMode(0);
        Log.d("111", "============onResume===========");
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the database closes and the activity is torn down.
        unbinder.unbind();
        if (readableDatabase != null) {
            readableDatabase.close();
        }
        super.onDestroy();
        Log.d("111", "============onDestroy===========");
    }

    /**
     * 初始化扫码并注册扫码结果广播
     */
    private void initScanner() {
        //初始化扫码
        scanner = new ScanInterface(this);
        //开关设置
        scanner.setOutputMode(1);
        // The filter admits only the RES_ACTION broadcast, and its payload reaches handleBarcode
        // through ScannerResultReceiver.
        intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);
        scanReceiver = new ScannerResultReceiver();
        registerReceiver(scanReceiver, intentFilter);
    }

    /**
     * 扫码后，对文本框读取内容；[编号和货位都不为空]
     */
    private void handleBarcode(Context context, String etNoText) {
        // Both code and location must be filled, or the barcode is rejected with a warning dialog
        // and error feedback, and nothing is written.
        String code = mEtCode.getText().toString();
        String address = mEtAddress.getText().toString();
        Log.d("111", code + "===" + address);
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(address)) {
            if (readableDatabase == null) {
                DBHelper dbHelper = new DBHelper(this);
                readableDatabase = dbHelper.getReadableDatabase();
            }
            //先查询基础资料表中的存在不
            String sql = "SELECT * FROM CJQ_BASICDATA cb where cb.Field1 = ?";
            Cursor cursor = readableDatabase.rawQuery(sql, new String[]{etNoText});
            // An unknown barcode stops here with a warning and error buzz. The field is cleared
            // and no count is written.
            if (cursor.getCount() == 0) {
                showConfirmDialog(context, etNoText + "不存在", "非法条码");
                remind(1);
                mEtNo.setText("");
                cursor.close();
                return;
            } else if (!etNoText.equals(barcode)) //唯一条码,读取商品信息
            {
                barcode = etNoText;
                mEtNo.setText("");
                // Scrolls the field back into view when its text height exceeds the field height.
                // With the text just cleared, this usually stays within the height.
                int offset = mEtNo.getLineCount() * mEtNo.getLineHeight();
                if (offset > mEtNo.getHeight()) {
                    mEtNo.scrollTo(0, offset - mEtNo.getHeight());
                }
                // If several basic-data rows share the barcode, the last row's values stay on
                // screen.
                while (cursor.moveToNext()) {
                    //获取基础资料表中的商品信息数据并输出
                    mTvProductName.setText(cursor.getString(cursor.getColumnIndex("Field5")));
                    mTvSize.setText(cursor.getString(cursor.getColumnIndex("Field3")));
                    mTvColor.setText(cursor.getString(cursor.getColumnIndex("Field4")));
                }
            }
            else {
                mEtNo.setText("");
            }
            // Runs for both new and repeated barcodes, so each accepted scan adds one to the count
            // for this code and location.
            queryBarcodeListFunc(code, address, context);
            cursor.close();
        }
        else {
            showConfirmDialog(context, "请输入编号和货位！", "非法操作");
            remind(1);
        }
    }

    /**
     * 重新查询编号+货位匹配的条码以及次数，更新整个List和cursor查询功能；[查询数据库display]
     * 记录扫到的重复条码位置并高亮
     *
     * @param code
     * @param address
     */
    private void queryBarcodeListFunc(String code, String address, Context context) {
        if (readableDatabase == null) {
            DBHelper dbHelper = new DBHelper(this);
            readableDatabase = dbHelper.getReadableDatabase();
        }

        // Looks up the exact row for barcode, code and location, only to decide between insert and
        // increment.
        String sql = "SELECT cr.Field1, cr.PANCOUNT, cr.FID from CJQ_RESULTTABLE cr where cr.field1 =? and cr.Field2 =? and cr.Field3 =? ";
        Cursor cursor = readableDatabase.rawQuery(sql, new String[]{barcode, code, address});
        mDataList = new ArrayList<>();
        // An empty barcode skips the write and only reloads the list and totals; the location-pick
        // path relies on this.
        if (!TextUtils.isEmpty(barcode)) {
            if (cursor.getCount() == 0) {
                //先查询条码是否存在，不存在且不为空直接插入数据
                String time = Commonutils.formateDate(new Date());
                // The first scan of a barcode under this code and location creates its row with
                // count 1 and the formatted current time.
                readableDatabase.execSQL("INSERT INTO CJQ_RESULTTABLE (Field1, Field2, Field3, PANCOUNT, PANTIME) VALUES(?, ?, ?, ?, ?)", new Object[]{barcode, code, address, 1, time});
                Log.d("111", "===first insert !!");
            } else {
                //如果存在执行更新，+1操作
                readableDatabase.execSQL("UPDATE CJQ_RESULTTABLE  set PANCOUNT = PANCOUNT+1 WHERE Field1 = ? AND Field2 = ? AND Field3 = ?", new Object[]{barcode, code, address});
            }
        }

        cursor.close();
        //更新之后，查询数据用于更新List
        sql = "SELECT cr.Field1, cr.PANCOUNT, cr.FID from CJQ_RESULTTABLE cr where cr.Field2 =? and cr.Field3 =? ORDER BY cr.FID DESC ";
        cursor = readableDatabase.rawQuery(sql, new String[]{code, address});
        while (cursor.moveToNext()) {
            Map<String, Object> map = new HashMap<>();
            String no = cursor.getString(cursor.getColumnIndex("Field1"));
            int num = cursor.getInt(cursor.getColumnIndex("PANCOUNT"));
            map.put("no", no);
            map.put("id", cursor.getInt(cursor.getColumnIndex("FID")));
            map.put("num", num);
            mDataList.add(map);
            // mDataList.size() after the add is the row's 1-based adapter position. For example,
            // rows X and then A with barcode A gives scanIndex 2. A count of 1 (a first scan) is
            // not highlighted, the comparison ignores case, and if several rows match, the last
            // one wins.
            if(barcode.equalsIgnoreCase(no) && num>1){
                //记录该条码在列表中的位置
                scanIndex = mDataList.size();
                Log.d("111", "scanIndex====="+scanIndex );
            }

        }
        listSize = mDataList.size();
        Log.d("111", "mDataList=====" + listSize);
        // A new layout manager and adapter are built on every reload, which drops any earlier
        // selection state.
        mGridLayoutManager = new GridLayoutManager(this, 1);
        //设置布局管理器
        mRvGrid.setLayoutManager(mGridLayoutManager);
        //设置Adapter
        mGridAdapter = new GridAdapter(context, new GridAdapter.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(int position) {
                // Position 0 and the row already selected are ignored. Any other row becomes
                // current and fills the product panel.
                if (position > 0 && position!=currentIndex) {
                    Log.d("111", "click:" + position);
                    currentIndex = position;
                    showProductDetail(position);
                    mGridAdapter.setCurrentPosition(position);
                    mGridAdapter.notifyItemChanged(position);
                    Log.d("111", "click  end!");

                }
            }
        }, new GridAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(int position) {
                // A long press on any positive position, including the current row, opens the
                // count editor for that row.
                if (position > 0) {
                    currentIndex = position;
                    showInputDialog(DataEntryActivity.this, position);
                    mGridAdapter.setCurrentPosition(position);
                    mGridAdapter.notifyItemChanged(position);
                    Log.d("111", "onLongClick  end!");
                }

            }
        }, mDataList);
        //设置Adapter
        mRvGrid.setAdapter(mGridAdapter);

        //高亮扫到的条码
        if(scanIndex>0){
            mGridAdapter.setCurrentPosition(scanIndex);
            mGridAdapter.notifyItemChanged(scanIndex);
            scanIndex = 0;
            Log.d("111", "scanIndex  execute!!!");
        }


        cursor.close();
        //查询条码数和总数量
        sql = "SELECT count(a.Field1) count, sum(a.PANCOUNT) sum FROM CJQ_RESULTTABLE a where a.Field2 =? and a.Field3 =? GROUP BY a.Field2, a.Field3 ";

        cursor = readableDatabase.rawQuery(sql, new String[]{code, address});
        while (cursor.moveToNext()) {
            mTvCount.setText(cursor.getString(cursor.getColumnIndex("count")));
            mTvSum.setText(cursor.getString(cursor.getColumnIndex("sum")));
        }
        // With no rows, the count and sum labels keep their previous text and only a toast
        // appears.
        if (cursor.getCount() == 0) {
            ToastUtils.showShort("无数据2");
        }
        cursor.close();
    }

    /**
     * 显示所选条码的商品信息
     */
    @SuppressLint("SetTextI18n")
    private void showProductDetail(int position) {
        // The columns are selected in the order Field3, Field4, Field5, so indexes 0, 1 and 2 are
        // read as size, color and name.
        String sql = "SELECT cb.Field3, cb.Field4, cb.Field5 FROM CJQ_BASICDATA cb where cb.Field1 = ?";
        // The adapter position is converted to a list index with position - 1.
        String no = (String) mDataList.get(position - 1).get("no");
        Cursor product = readableDatabase.rawQuery(sql, new String[]{no});
        while (product.moveToNext()) {
            //获取基础资料表中的商品信息数据
            String size = product.getString(0);
            String color = product.getString(1);
            String name = product.getString(2);
            //输出商品信息
            mTvProductName.setText(name);
            mTvSize.setText(size);
            mTvColor.setText(color);
            // The selected barcode is placed in the barcode field with the cursor at its end.
            mEtNo.setText(no);
            mEtNo.setSelection(no == null ? 0 : no.length());
        }
        product.close();
    }

    /**
     * 显示修改数量的输入框
     */
    private void showInputDialog(Context context, int position) {
        /*@setView 装入一个EditView
         */
        final EditText editText = new EditText(context);
        // Number input offers digits only. The value is still checked to be zero or more before it
        // is used.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        Map<String, Object> stringIntegerMap = mDataList.get(position - 1);
        Log.d("111", stringIntegerMap.toString());
        String no = (String) stringIntegerMap.get("no");
        Integer num = (Integer) stringIntegerMap.get("num");
        Integer rowid = (Integer) stringIntegerMap.get("id");
        editText.setText(String.valueOf(num));
        editText.setSelection(String.valueOf(num).length());
        editText.clearFocus();
        final AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(context);
        // Not cancelable, so only the two buttons close the dialog.
        inputDialog.setCancelable(false);
        inputDialog.setTitle(no + "修改数量为：").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s = editText.getText().toString();
                        ToastUtils.showShort(s);
                        if (readableDatabase == null) {
                            DBHelper dbHelper = new DBHelper(DataEntryActivity.this);
                            readableDatabase = dbHelper.getReadableDatabase();
                        }
                        // An empty entry closes the dialog with no change.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        //获取输入框中的数据
                        int n = Integer.parseInt(s);
                        //更新adapter , mDataList, status ProductSum; 只要修改就更新
                        Integer num = (Integer) stringIntegerMap.get("num");
                        // Nothing happens when the value is unchanged. 0 deletes the row, and any
                        // other non-negative value replaces the count.
                        if (num != null && n != num && n >= 0) {
                            if (n == 0) {
                                // Number of rows from this position to the end before removal. For
                                // example, with 5 rows and position 2 this is 3, and the range
                                // refresh makes the shifted rows rebind with their new indexes.
                                int itemCount = mDataList.size() - position;
                                mDataList.remove(position - 1);
                                mGridAdapter.notifyItemRemoved(position);
                                mGridAdapter.notifyItemRangeChanged(position, itemCount);
                                //去除高亮
                                mGridAdapter.setCurrentPosition(-1);
                                currentIndex = 0;

                                //更新总数
                                int count = Integer.parseInt(mTvCount.getText().toString());
                                mTvCount.setText(String.valueOf(count - 1));

                                // The row is deleted by the FID kept in its map, not by barcode.
                                readableDatabase.execSQL("DELETE FROM CJQ_RESULTTABLE where FID = ?", new Object[]{rowid});
                                Log.d("111", "===delete :" + position);
                                //更新商品信息
                                mTvProductName.setText("无");
                                mTvSize.setText("无");
                                mTvColor.setText("无");
                                mEtNo.setText("");

                            } else {
                                // The map is updated in place, then the database row is updated by
                                // its FID.
                                stringIntegerMap.put("num", n);
                                mDataList.set(position - 1, stringIntegerMap);
                                mGridAdapter.notifyItemChanged(position);
                                Log.d("111", "mDataList item modified map=" + mDataList.get(position - 1).toString());

                                readableDatabase.execSQL("UPDATE CJQ_RESULTTABLE  set PANCOUNT = ? WHERE FID =  ?", new Object[]{n, rowid});
                                Log.d("111", "===update :" + position);
                            }
                            Log.d("111", "mDataList size =" + mDataList.size());
                            // The sum is adjusted by the difference rather than re-queried. For
                            // example, sum 10 with a count changed from 3 to 5 becomes 12, and a
                            // change from 3 to 0 gives 7.
                            int sum = Integer.parseInt(mTvSum.getText().toString());
                            mTvSum.setText(String.valueOf(sum + n - num));
                        }
                    }
                });
        inputDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ToastUtils.showShort("Cancel!");
                    }
                });
        inputDialog.show();
    }

    /**
     * 确认提示框
     */
    public void showConfirmDialog(Context context, String message, String title) {
        // Not cancelable. Confirming puts focus back on the barcode field, which the scan receiver
        // requires before it accepts the next scan.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(R.drawable.icon_warn_1)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mEtNo.requestFocus();
                    }
                });
        builder.show();
    }

    /**
     * 扫描反馈震动
     *
     * @param state 0 成功震动 1错误震动
     */

    public void remind(int state) {
        try {
            switch (state) {
                case 0:
                    // Success pattern: start at once, vibrate 500 ms, pause 100, vibrate 200,
                    // pause 100, vibrate 200.
                    mVibrator.vibrate(new long[]{0, 500, 100, 200, 100, 200}, -1);//-1表示只震动一次
                    break;
                case 1:
                    // Error feedback is a single 200 ms buzz followed by the default notification
                    // sound.
                    mVibrator.vibrate(new long[]{0, 200,}, -1);
                    //播放音频
                    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone rt = RingtoneManager.getRingtone(getApplicationContext(), uri);
                    rt.play();
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            Log.e("111", e.getMessage());
        }

    }

    /**
     * 点击空白处隐藏输入法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes reach here and hide the soft keyboard.
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(mEtAddress.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    /**
     * An inner class, so it can reach the barcode field and handleBarcode directly.
     */
    private class ScannerResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            // The decoded text arrives in the "value" extra.
            String scanResult = intent.getStringExtra("value");
            Log.d("111", scanResult + "==" + scanResult);
            if (intent.getAction().equals(RES_ACTION)) {
                // An empty result is reported as a decoding failure and not processed.
                if (scanResult.length() > 0) {
                        //取消输入法显示
                        if (mEtNo.hasFocus()) {
                            InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            m.hideSoftInputFromWindow(mEtNo.getWindowToken(), 0);
                            handleBarcode(context, scanResult);

                        } else {
                            showConfirmDialog(context, "请将光标移至条码括扫码！！！", "违规操作");
                            remind(1);
                        }

                }
                else {
                    ToastUtils.showShort("解码失败！");
                }
            }
        }
    }

}
