/*
 * A single activity where a stock-count device downloads its count data and app updates and
 * exports its count results. onCreate reads the saved login from the "config" preferences, shows
 * the device IMEI, and fills two spinners with document numbers fetched from the server. The
 * export runs in this order: wifi asks for confirmation, runTimer locks the controls, a worker
 * thread queries SQLite into exportData and pandianCount, exportPandianData writes an .xls file on
 * another thread, uploadExcel posts it through submitPost, and exportEnded unlocks the UI.
 * downloadAPK and downloadDB stream a file to storage with a progress dialog, then install the APK
 * or unzip the data archive.
 */
package quaravel.qq2541225900.pandian;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quaravel.qq2541225900.pandian.entity.XlsDto;
import quaravel.qq2541225900.pandian.utils.CustomerHttpClient;
import quaravel.qq2541225900.pandian.utils.DBHelper;
import quaravel.qq2541225900.pandian.utils.DeviceIdUtil;
import quaravel.qq2541225900.pandian.utils.ExcelUtil;
import quaravel.qq2541225900.pandian.utils.HttpClientUtil;
import quaravel.qq2541225900.pandian.utils.NetWorkUtil;
import quaravel.qq2541225900.pandian.utils.ZipUtils;

/**
 * 下载面板
 *
 */
public class DownloadActivity extends AppCompatActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; btn1 to btn3 and both spinners are disabled
     * together for the whole export and re-enabled by exportEnded or by the zero-count branch of
     * exportPandianData.
     */
    @BindView(R.id.tv_storeMsg)
    TextView tv_storeMsg;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_empno)
    TextView et_empno;
    @BindView(R.id.uploadStatus)
    TextView uploadStatus;
    @BindView(R.id.spinnerDocno)
    Spinner spinnerDocno;
    @BindView(R.id.spinnerDocno2)
    Spinner spinnerDocno2;

    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;

    /**
     * The activity itself, kept so the worker threads can pass it to the network and device-ID
     * helpers.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Download target shared by both download methods: downloadAPK sets it to update.apk, which
     * installAPK then reads, and downloadDB points it at the data zip instead.
     */
    private File apkFile;
    /**
     * Opened lazily when an export is confirmed in wifi and reused afterwards; getBillData depends
     * on it already being open.
     */
    private SQLiteDatabase readableDatabase;
    /**
     * Created empty in onCreate; getBillData appends to it without clearing it, so rows from
     * repeated calls accumulate.
     */
    private ArrayList<ArrayList<String>> bill2List;
    private File pandianFile;
    @BindView(R.id.time_view)
    TextView timeView;
    /**
     * Elapsed export time, reset to 0 by runTimer and incremented once per tick of its Handler
     * loop.
     */
    private int seconds = 0;
    /**
     * It is volatile because the export worker threads set it to false while the timer Runnable
     * reads it on the main thread.
     */
    private volatile boolean running = true;//是否开启定时器
    /**
     * Filled by the query thread in wifi and read later by the writer thread in exportPandianData;
     * the query thread hands off only after it has finished filling the list.
     */
    List<XlsDto> exportData = new ArrayList<>();
    SharedPreferences sp;
    String empno;
    PopupWindow popupWindow;
    /**
     * Sum of PANCOUNT for the exported rows. It also gives the sheet name, part of the file name,
     * and the decision in exportPandianData between writing a file and reporting that there is
     * nothing to export.
     */
    int pandianCount = 0;
    /**
     * The document number last picked in either spinner. It may be one of the placeholder texts,
     * which wifi rejects.
     */
    private String pandianDocno;

    /**
     * Builds the screen from saved preferences. The two initData calls run the network requests
     * directly here, so the spinners are filled before the activity is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        unbinder = ButterKnife.bind(this);
        context = this;
        bill2List = new ArrayList<ArrayList<String>>();
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String code = sp.getString("code", "");
        String storename = sp.getString("storename", "");
        String name = sp.getString("name", "");
        empno = sp.getString("empno", "");
        String deviceId = DeviceIdUtil.getIMEI(context);
        tv.setText("盘点机设备IMEI：" + deviceId);
        Log.i("DeviceIdUtilPDLOG->", deviceId);
        et_empno.setText(empno);

        // Shown as "store [code] > name [empno]" in bold red HTML.
        String storeMsg = storename + "【" + code + "】 > " + name + "【" + empno + "】";
        tv_storeMsg.setText(Html.fromHtml("<font color=\"red\"><b>" + storeMsg + "</b></font>"));
        spinnerDocno = findViewById(R.id.spinnerDocno);
        // Index 0 of the returned array is a prompt or a "none available" message, so a real
        // document number is always at spinner index 1 or higher.
        String[] result = initData(code);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item_zy1, result);
        spinnerDocno.setAdapter(adapter);
        spinnerDocno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Resetting the other spinner to its prompt keeps only one document type chosen at
                // a time; the last spinner touched decides pandianDocno.
                DownloadActivity.this.spinnerDocno2.setSelection(0);
                pandianDocno = DownloadActivity.this.spinnerDocno.getItemAtPosition(i).toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerDocno2 = findViewById(R.id.spinnerDocno2);
        String[] result2 = initDataFx(code);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item_zy2, result2);
        spinnerDocno2.setAdapter(adapter2);
        spinnerDocno2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirror of the first spinner: choosing a sealed-box document resets the
                // stock-count spinner to its prompt.
                DownloadActivity.this.spinnerDocno.setSelection(0);
                pandianDocno = DownloadActivity.this.spinnerDocno2.getItemAtPosition(i).toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A long press on the employee number clears the auto-login flag and opens LoginActivity,
        // so the next start asks for credentials again.
        et_empno.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtils.showShort("清空员工登录信息");
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("autologin", false);
                editor.apply();
                Intent intent = new Intent(DownloadActivity.this, LoginActivity.class);
                startActivity(intent);
                return false;
            }
        });
    }

    /**
     * 初始化数据(盘点)
     */
    private String[] initData(String code) {
        // Fetches the stock-count documents for this store. Result code -1, an empty or missing
        // data array, or any parse or network exception all give a single-entry "none available"
        // array. Otherwise the array is the prompt followed by each DOCNO: three records give
        // {prompt, d1, d2, d3}. The contains("data") check searches the whole JSON text, so "data"
        // appearing anywhere in it leads to getJSONArray. If the data key is absent, that call
        // throws and the outer catch returns the fallback. An element whose DOCNO cannot be read
        // leaves its slot null.
        try {
            String result = HttpClientUtil.doGet("http://inventory.example:10116/Bjinventory/getstore?code=" + code);
            JSONObject jo = new JSONObject(result);
            int code1 = jo.getInt("code");
            String msg = jo.getString("msg");
            if (code1 == -1) {
                return new String[]{"无可选择的盘点单据编号"};
            } else {
                JSONArray js = null;
                if (jo.toString().contains("data")) {
                    js = jo.getJSONArray("data");
                }
                if (js != null && js.length() > 0) {
                    String[] arr = new String[js.length() + 1];
                    arr[0] = "请选择盘点单据编号";
                    for (int i1 = 0; i1 < js.length(); i1++) {
                        try {
                            JSONObject jsonObject = js.getJSONObject(i1);
                            String docno = jsonObject.getString("DOCNO");
                            arr[i1 + 1] = docno;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return arr;
                } else {
                    return new String[]{"无可选择的盘点单据编号"};
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new String[]{"无可选择的盘点单据编号"};
        }
    }

    /**
     * 初始化数据(封箱)
     */
    private String[] initDataFx(String code) {
        // Same flow as initData, but for the sealed-box document list and its own prompt and
        // fallback texts; the other spinner's listener resets this spinner to index 0, which is
        // that prompt.
        try {
            String result = HttpClientUtil.doGet("http://inventory.example:10116/Bjinventory/getfx?code=" + code);
            JSONObject jo = new JSONObject(result);
            int code1 = jo.getInt("code");
            String msg = jo.getString("msg");
            if (code1 == -1) {
                return new String[]{"无可选择的封箱单据编号"};
            } else {
                JSONArray js = null;
                if (jo.toString().contains("data")) {
                    js = jo.getJSONArray("data");
                }
                if (js != null && js.length() > 0) {
                    String[] arr = new String[js.length() + 1];
                    arr[0] = "请选择封箱单据编号";
                    for (int i1 = 0; i1 < js.length(); i1++) {
                        try {
                            JSONObject jsonObject = js.getJSONObject(i1);
                            String docno = jsonObject.getString("DOCNO");
                            arr[i1 + 1] = docno;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return arr;
                } else {
                    return new String[]{"无可选择的封箱单据编号"};
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new String[]{"无可选择的封箱单据编号"};
        }
    }

    //计时器
    private void runTimer() {
        // Locks all three buttons and both spinners, then starts a main-thread Handler loop that
        // reposts itself every 1000 ms while running is true. Hours are dropped from the display:
        // at seconds = 3725, minutes = (3725 % 3600) / 60 = 2 and secs = 5, shown as 02:05. The
        // first tick after running turns false draws the final red "end" text and does not repost.
        running = true;
        timeView.setVisibility(View.VISIBLE);
        timeView.setText("");
        uploadStatus.setText("");
        seconds = 0;
        btn1.setEnabled(false);
        btn2.setEnabled(false);
        btn3.setEnabled(false);
        spinnerDocno.setEnabled(false);
        spinnerDocno2.setEnabled(false);
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                int minutes = (seconds % 3600) / 60;
                int secs = seconds % 60;
                String time = String.format(Locale.getDefault(),
                        "导出操作进行%02d分%02d秒", minutes, secs);
                timeView.setText(Html.fromHtml("<font color=\"black\"><b>" + time + "【开始】</b></font>"));
                if (running) {
                    seconds++;
                    handler.postDelayed(this, 1000);
                } else {
                    timeView.setText(Html.fromHtml("<font color=\"red\"><b>" + time + "【结束】</b></font>"));
                }
            }
        });
    }

    /**
     * Entry point for exporting results. pandianDocno must be a real document number, not empty
     * and not one of the four prompt or fallback texts that initData and initDataFx put in the
     * spinners.
     */
    public void wifi(View v) {
        if (TextUtils.isEmpty(pandianDocno) || "无可选择的盘点单据编号".equals(pandianDocno) || "请选择盘点单据编号".equals(pandianDocno)
                || "无可选择的封箱单据编号".equals(pandianDocno) || "请选择封箱单据编号".equals(pandianDocno)) {
            ToastUtils.showShort("请请选择盘点单据编号");
            return;
        }
        // The custom layout is set on the window after show(), and the message and buttons are
        // then looked up from that layout.
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        if (builder.getWindow() == null) return;
        Window window = builder.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.layout_dialog);
        TextView msg = builder.findViewById(R.id.tv_msg);
        Button cancel = builder.findViewById(R.id.btn_cancle);
        Button sure = builder.findViewById(R.id.btn_sure);
        msg.setText("是否确定导出盘点结果？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer and control lock start before the query, so the buttons cannot be
                // pressed again while the worker thread runs.
                builder.dismiss();
                runTimer();
                if (readableDatabase == null) {
                    DBHelper dbHelper = new DBHelper(DownloadActivity.this);
                    readableDatabase = dbHelper.getReadableDatabase();
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inner join keeps only result rows whose Field1 matches a
                            // basic-data row. Unmatched counts are left out of both the exported
                            // rows and the total.
                            String sql = "SELECT a.Field1,a.Field2,a.Field3,a.Field4,a.Field5,a.PANCOUNT,a.PANTIME," +
                                    "a.CJQCODE,a.BOXCODE,a.FID,b.Field1 tiaoma,b.Field2 shangpin,b.Field3 chicunming," +
                                    "b.Field4 yanse,b.Field5 pinmingJiage from CJQ_RESULTTABLE a,CJQ_BASICDATA b " +
                                    "where a.Field1=b.Field1";
                            Cursor cursor = readableDatabase.rawQuery(sql, null);
                            // Cleared first so that a second export does not append to the rows of
                            // the previous one.
                            exportData.clear();
                            while (cursor.moveToNext()) {
                                XlsDto pandianDto = new XlsDto();
                                pandianDto.setTiaoma(cursor.getString(cursor.getColumnIndex("Field1")));
                                pandianDto.setCount(cursor.getString(cursor.getColumnIndex("PANCOUNT")));
                                pandianDto.setCode(cursor.getString(cursor.getColumnIndex("Field2")));
                                pandianDto.setHuowei(cursor.getString(cursor.getColumnIndex("Field3")));
                                pandianDto.setPinmingJiage(cursor.getString(cursor.getColumnIndex("pinmingJiage")));
                                exportData.add(pandianDto);
                            }
                            cursor.close();
                            // ifnull makes the sum 0 when no rows join, and that 0 sends
                            // exportPandianData into its "no results" branch. Example: two joined
                            // rows with PANCOUNT 3 and 4 give 7. getInt reads the sum as a whole
                            // number.
                            sql = "SELECT ifnull(SUM(a.PANCOUNT),0.0) as COUNT from CJQ_RESULTTABLE a,CJQ_BASICDATA b where a.Field1=b.Field1";
                            Cursor cursor2 = readableDatabase.rawQuery(sql, null);
                            while (cursor2.moveToNext()) {
                                pandianCount = cursor2.getInt(cursor2.getColumnIndex("COUNT"));
                            }
                            cursor2.close();
                            try {
                                // Clears earlier export files from the WIFI folder so it holds
                                // only the file about to be written; a failure here or in the
                                // usage record is ignored and the export goes on.
                                File dir = new File("/sdcard/PANDIAN/WIFI");
                                deleteFile(dir);
                                CustomerHttpClient.recordRecord(DownloadActivity.this, "示例盘点APP-V3.3【导出结果:" + empno + "】", pandianCount + "");
                            } catch (Exception ignored) {
                            }
                            //WIFI模式
                            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
                            // Gives a 12-digit yyMMddHHmmss stamp; the file name becomes
                            // docno-IMEI-empno-PD<stamp>0-PANDIAN-<total>.xls.
                            String time = sdf.format(System.currentTimeMillis());
                            final String[] title = new String[]{"条码", "数量", "编号", "货位", "品名+价格"};
                            File dir = new File("/sdcard/PANDIAN/WIFI");
                            final File file = new File(dir, pandianDocno +  "-" + DeviceIdUtil.getIMEI(context) + "-" + empno + "-PD" + time + "0-PANDIAN-" + pandianCount + ".xls");
                            // The folder is created only if missing, after the clearing step, so
                            // the first export on a device also has somewhere to write.
                            if (!dir.exists()) dir.mkdirs();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted to the UI thread because the zero-count branch
                                    // changes views directly.
                                    exportPandianData(file, title, pandianCount);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // exportEnded marshals itself onto the UI thread, so it can be called
                            // from this worker thread.
                            exportEnded("导出失败:" + e.getMessage());
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Runs on the UI thread. A zero total unlocks the controls and hides the timer without writing
     * or uploading anything. Otherwise a new thread writes a one-sheet workbook and then calls
     * uploadExcel on that same thread.
     */
    private void exportPandianData(final File file, final String[] title, final int pandianCount) {
        if (pandianCount == 0) {
            ToastUtils.showShort("无盘点结果数据，请进行盘点操作先");
            seconds = 0;
            btn1.setEnabled(true);
            btn2.setEnabled(true);
            btn3.setEnabled(true);
            spinnerDocno.setEnabled(true);
            spinnerDocno2.setEnabled(true);
            // Setting running to false stops the Handler loop from reposting, and the view is
            // hidden right away.
            running = false;
            timeView.setVisibility(View.GONE);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try (OutputStream os = new FileOutputStream(file)) {
                        WorkbookSettings wbs = new WorkbookSettings();
                        // Disables the jxl library's own garbage-collection calls during the
                        // write.
                        wbs.setGCDisabled(true);
                        final WritableWorkbook wwb = Workbook.createWorkbook(os, wbs);
                        WritableSheet sheet = wwb.createSheet("盘点结果" + pandianCount, 0);
                        for (int i = 0; i < title.length; i++) {
                            // Row 0 holds the five headers. Record i goes to row i + 1, in the
                            // column order barcode, count, code, location, name and price,
                            // matching title.
                            Label label = new Label(i, 0, title[i], ExcelUtil.getHeader());
                            sheet.addCell(label);
                        }
                        if (exportData != null && exportData.size() > 0) {
                            for (int i = 0; i < exportData.size(); i++) {
                                XlsDto exportDto = exportData.get(i);
                                Log.e("PDLOG", exportDto.toString());
                                Label tiaoma = new Label(0, i + 1, exportDto.getTiaoma());
                                Label count = new Label(1, i + 1, exportDto.getCount());
                                Label code = new Label(2, i + 1, exportDto.getCode());
                                Label huowei = new Label(3, i + 1, exportDto.getHuowei());
                                Label pinmingJiage = new Label(4, i + 1, exportDto.getPinmingJiage());
                                sheet.addCell(tiaoma);
                                sheet.addCell(count);
                                sheet.addCell(code);
                                sheet.addCell(huowei);
                                sheet.addCell(pinmingJiage);
                            }
                        }
                        // write() must come before close(); the workbook is flushed into os, which
                        // the try-with-resources closes afterwards.
                        wwb.write();
                        wwb.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("PDLOG", String.valueOf(e.getMessage()));
                        // A file that could not be written whole is not uploaded.
                        exportEnded("导出失败:" + e.getMessage());
                        return;
                    }
                    // The timer stops once the file is complete, before the upload starts.
                    running = false;
                    uploadExcel(file, pandianCount);
                }
            }).start();
        }
    }

    /**
     * 上传Excel
     */
    private void uploadExcel(final File file, final int pandianCount) {
        // Runs on the export worker thread, so the blocking POST does not stall the UI. With no
        // network the file stays on the device and the status shows the failure.
        if (NetWorkUtil.hasNetWork(context) == 0) {
            ToastUtils.showShort("网络暂时无法连接");
            exportEnded("上传失败:网络暂时无法连接");
        } else {
            running = false;
            try {
                // submitPost returns a JSONObject in every case; errmsg is either the server's
                // text or the failure text it filled in. The default passed to optString covers a
                // server reply that has no errmsg.
                JSONObject jo = submitPost("http://inventory.example:10116/Bjinventory/uploadExcel", file, file.getName());
                String retErr = jo.optString("errmsg", "上传失败");
                ToastUtils.showShort(retErr);
                exportEnded(retErr);
                try {
                    // The upload outcome is recorded with the total count; a failure to record is
                    // only logged and does not change the status shown.
                    CustomerHttpClient.recordRecord(DownloadActivity.this, "示例盘点APP-V3.3【上传结果:" + retErr + "】", pandianCount + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 导出结束(上传后或失败时)：计时停止，显示结果，按钮和单据恢复可选。可在任何线程调用。
     */
    private void exportEnded(final String status) {
        // Every view change is posted through runOnUiThread, which is what lets worker threads use
        // this to finish or abort an export.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                running = false;
                uploadStatus.setText(Html.fromHtml("<font color=\"red\"><b>" + status + "</b></font>"));
                btn1.setEnabled(true);
                btn2.setEnabled(true);
                btn3.setEnabled(true);
                spinnerDocno.setEnabled(true);
                spinnerDocno2.setEnabled(true);
            }
        });
    }

    /**
     * 下载APK
     */
    public void downloadAPK(View v) {
        // Streams the update APK into the app's external files folder and then hands it to the
        // package installer. The progress maximum is the Content-Length header, and each chunk
        // read advances the bar by its byte count.
        if (NetWorkUtil.hasNetWork(context) == 0) {
            ToastUtils.showShort("网络暂时无法连接");
        } else {
            final ProgressDialog dialog = new ProgressDialog(DownloadActivity.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.show();
            apkFile = new File(getExternalFilesDir(null), "update.apk");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String path = "http://update.example/soft/PANDIAN.apk";
                        URL url = new URL(path);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        // Timeouts are in milliseconds: about 83 minutes to connect and about 2.8
                        // hours between reads.
                        connection.setConnectTimeout(5000000);
                        connection.setReadTimeout(10000000);
                        connection.connect();
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            dialog.setMax(connection.getContentLength());
                            try (InputStream is = connection.getInputStream(); FileOutputStream fos = new FileOutputStream(apkFile)) {
                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = is.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                    dialog.incrementProgressBy(len);
                                }
                            }
                        } else {
                            // Any status other than 200 is raised as an exception, so the shared
                            // catch closes the dialog and shows the code.
                            throw new Exception("下载失败:" + connection.getResponseCode());
                        }
                        connection.disconnect();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                // Installation is started on the UI thread only after the stream
                                // has been fully written and closed.
                                installAPK();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        ToastUtils.showShort(e.getMessage());
                    }
                }
            }).start();
        }
    }

    //安装APK
    private void installAPK() {
        // Called only after downloadAPK has written apkFile.
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // From Android 7 a file:// Uri may not leave the app; the installer reads it through FileProvider.
        Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile) : Uri.fromFile(apkFile);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Without this read grant the installer could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * 下载盘点数据
     */
    public void downloadDB(View v) {
        // Replaces the device's count data with the server's copy for this IMEI, after a
        // confirmation dialog, because extracting the archive overwrites the existing files.
        if (NetWorkUtil.hasNetWork(context) == 0) {
            ToastUtils.showShort("网络暂时无法连接");
        } else {
            final AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.show();
            if (builder.getWindow() == null) return;
            Window window = builder.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(R.layout.layout_dialog);
            TextView msg = builder.findViewById(R.id.tv_msg);
            Button cancel = builder.findViewById(R.id.btn_cancle);
            Button sure = builder.findViewById(R.id.btn_sure);
            msg.setText("下载后会覆盖原有盘点数据，是否确定下载？");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgressDialog dialog = new ProgressDialog(DownloadActivity.this);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.show();
                    // From here apkFile points at the zip, so it no longer names the update APK.
                    apkFile = new File("/sdcard", "IDATA_MAIN.ZIP");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String deviceId = DeviceIdUtil.getIMEI(context);
                                // The server picks the archive by the device IMEI, the same ID
                                // shown at the top of the screen.
                                String path = "http://inventory.example:10116/Bjinventory/getzip?imei=" + deviceId;
                                URL url = new URL(path);
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                connection.setConnectTimeout(5000000);
                                connection.setReadTimeout(10000000);
                                connection.connect();
                                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    // A missing or zero Content-Length is treated as "no data" and
                                    // raised before anything is written.
                                    if (connection.getContentLength() > 0) {
                                        dialog.setMax(connection.getContentLength());
                                        try (InputStream is = connection.getInputStream(); FileOutputStream fos = new FileOutputStream(apkFile)) {
                                            byte[] buffer = new byte[1024];
                                            int len;
                                            while ((len = is.read(buffer)) != -1) {
                                                fos.write(buffer, 0, len);
                                                dialog.incrementProgressBy(len);
                                            }
                                        }
                                    } else {
                                        throw new Exception("返回数据内容为空");
                                    }
                                } else {
                                    throw new Exception("下载失败:" + connection.getResponseCode());
                                }
                                connection.disconnect();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Unzips into the storage root, where the archive's
                                            // entries overwrite the existing data files. The
                                            // dialog is dismissed on both success and failure.
                                            ZipUtils.upZipFile(new File("/sdcard/IDATA_MAIN.ZIP"), "/sdcard");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            dialog.dismiss();
                                            ToastUtils.showShort(e.getMessage());
                                            return;
                                        }
                                        dialog.dismiss();
                                        ToastUtils.showShort("基础数据下载结束");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                ToastUtils.showShort(e.getMessage());
                            }
                        }
                    }).start();
                    // The confirmation dialog closes as soon as the download thread has started;
                    // the progress dialog stays open until the download ends.
                    builder.dismiss();
                }
            });
        }
    }

    //删除文件夹下所有文件
    private void deleteFile(File file) {
        // Deletes only the regular files directly inside the directory. Subfolders stay, and a
        // missing path or a plain file is left unchanged.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) f.delete();
                }
            }
        }
    }

    //上传Excel
    public JSONObject submitPost(String url, File file, String nameCode) {
        // Starts with code -1 and a generic errmsg, and replaces both with the parsed server JSON
        // only when the status is 200. On any other status the defaults are returned unchanged. An
        // exception overwrites errmsg with its message. The multipart body puts the file in the
        // part "name" and its file name in the part "code". The client is always shut down in
        // finally.
        JSONObject jo = new JSONObject();
        HttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000000);
        httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000000);
        try {
            jo.put("code", -1);
            jo.put("errmsg", "上传失败");
            HttpPost httppost = new HttpPost(url);
            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
            FileBody bin = new FileBody(file);
            reqEntity.addPart("name", bin);
            StringBody name = new StringBody(nameCode, Charset.forName("UTF-8"));
            reqEntity.addPart("code", name);
            httppost.setEntity(reqEntity);
            HttpResponse response = httpclient.execute(httppost);
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                System.out.println("服务器正常响应.....");
                HttpEntity resEntity = response.getEntity();

                String result = EntityUtils.toString(resEntity); //获得响应信息
                jo = new JSONObject(result);
            }
        } catch (Exception e) {
            try {
                jo.put("code", -1);
                jo.put("errmsg", e.getMessage());
            } catch (Exception ignored) {
            }
        } finally {
            try {
                httpclient.getConnectionManager().shutdown();
            } catch (Exception e) {
                try {
                    jo.put("code", -1);
                    jo.put("errmsg", e.getMessage());
                } catch (JSONException ignored) {
                }
            }
        }
        return jo;
    }

    /**
     * Activity.onTouchEvent runs only for touches that no view handles, so tapping empty screen
     * space hides the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_empno.getWindowToken(), 0);
        return super.onTouchEvent(event);
    }

    //查询数据库所有数据
    private ArrayList<ArrayList<String>> getBillData() {
        // Reads the same join as the export and keeps, by column position, Field1, PANCOUNT,
        // Field2, Field3 and pinmingJiage, which is the order of the XLS columns. readableDatabase
        // must already be open.
        String sql = "SELECT a.Field1,a.Field2,a.Field3,a.Field4,a.Field5,a.PANCOUNT,a.PANTIME,a.CJQCODE,a.BOXCODE,a.FID,b.Field1 tiaoma,b.Field2 shangpin,b.Field3 chicunming,b.Field4 yanse,b.Field5 pinmingJiage from CJQ_RESULTTABLE a,CJQ_BASICDATA b where a.Field1=b.Field1";
        Cursor cursor = readableDatabase.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            ArrayList<String> beanList = new ArrayList<>();
            beanList.add(cursor.getString(0));
            beanList.add(cursor.getString(5));
            beanList.add(cursor.getString(1));
            beanList.add(cursor.getString(2));
            beanList.add(cursor.getString(14));
            bill2List.add(beanList);
        }
        cursor.close();
        return bill2List;
    }
}
