/*
 * Runs the stock-count export and basic-data download screens, showing store and employee details
 * read from the "config" preferences. Export starts in wifi: after confirmation it starts the
 * on-screen timer, queries the local result tables on a worker thread, then hands off to
 * exportPandianData, which writes an xls file on another thread and calls uploadExcel and
 * submitPost. Every export path ends in exportEnded, or in the zero-count branch of
 * exportPandianData, which re-enables btn1, btn3 and the spinner. The running flag is shared by
 * the UI-thread timer and the worker threads. exportData is filled by the query thread and read by
 * the writer thread. downloadDB fetches a zip with a progress dialog and unpacks it.
 */
package quaravel.qq2541225900.pandian;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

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

public class MoreDataActivity extends AppCompatActivity {
    @BindView(R.id.time_view)
    TextView timeView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_storeMsg)
    TextView tv_storeMsg;
    @BindView(R.id.spinnerDocno)
    Spinner spinnerDocno;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.uploadStatus)
    TextView uploadStatus;
    private Unbinder unbinder;
    /**
     * Elapsed export time in seconds. The timer Runnable advances it once per tick, and runTimer
     * and the zero-count branch of exportPandianData reset it to 0.
     */
    private int seconds = 0;
    /**
     * Volatile because worker threads clear it while the UI-thread timer reads it. Once it is
     * false, the timer's next tick shows the end label and stops reposting.
     */
    private volatile boolean running = true;
    /**
     * Opened lazily on the first confirmed export and reused afterwards. getBillData reads it
     * without opening it.
     */
    private SQLiteDatabase readableDatabase;
    private Context context;
    /**
     * Filled only by getBillData, which appends rows and never clears the list.
     */
    private ArrayList<ArrayList<String>> bill2List;
    private String pandianDocno;
    /**
     * Target of the zip download in downloadDB, and the file that installAPK passes to the install
     * intent. It stays null until a download has been confirmed.
     */
    private File apkFile;
    private File pandianFile;
    SharedPreferences sp;
    /**
     * Rebuilt by the export query thread after a clear(), then read row by row by the writer
     * thread in exportPandianData.
     */
    List<XlsDto> exportData = new ArrayList<>();
    /**
     * Sum of PANCOUNT over the joined rows, not a row count. It decides the empty-export branch
     * and is embedded in the file name and sheet name.
     */
    int pandianCount = 0;
    PopupWindow popupWindow;
    String empno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_data);
        unbinder = ButterKnife.bind(this);
        context = this;
        bill2List = new ArrayList<>();
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String code = sp.getString("code", "");
        String storename = sp.getString("storename", "");
        String name = sp.getString("name", "");
        // Kept in a field because the export file name and the record calls use it later.
        empno = sp.getString("empno", "");
        String deviceId = DeviceIdUtil.getIMEI(context);
        tv.setText("盘点机设备IMEI：" + deviceId);
        Log.i("DeviceIdUtilPDX->", deviceId);
        // For example, storename "A", code "01", name "B" and empno "7" give "A【01】 > B【7】".
        String storeMsg = storename + "【" + code + "】 > " + name + "【" + empno + "】";
        tv_storeMsg.setText(Html.fromHtml("<font color=\"red\"><b>" + storeMsg + "</b></font>"));
    }


    /**
     * Turns the server's JSON for a store code into spinner entries. If the response has code -1,
     * no data, or an empty array, or if any exception occurs, the result is a single placeholder.
     * Otherwise index 0 holds a prompt placeholder and each docno follows, so three entries give
     * an array of length four. An entry whose docno cannot be read leaves a null at its slot.
     */
    private String[] initData(String storeCode) {
        String result = null;
        String[] arr = null;
        try {
            result = HttpClientUtil.doGet("http://203.0.113.10:8005/wuliu/getstore.jsp?code=" + storeCode);
            JSONObject jo = new JSONObject(result);
            int code = jo.getInt("code");
            String msg = jo.getString("msg");
            JSONArray js = null;
            if (code == -1) {
                arr = new String[1];
                arr[0] = "无可选择的盘点单据编号";
                return arr;
            } else {
                // Tests the serialized text rather than the key, so any occurrence of "data"
                // passes. If getJSONArray then throws, the outer catch returns the placeholder.
                if (jo.toString().contains("data"))
                    js = jo.getJSONArray("data");
                if (js != null && js.length() > 0) {
                    arr = new String[js.length() + 1];
                    arr[0] = "请选择盘点单据编号";
                    for (int i = 0; i < js.length(); i++) {
                        try {
                            String docno = js.getJSONObject(i).getString("docno");
                            arr[i + 1] = docno;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    arr = new String[1];
                    arr[0] = "无可选择的盘点单据编号";
                    return arr;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            arr = new String[1];
            arr[0] = "无可选择的盘点单据编号";
        }
        return arr;
    }

    /**
     * Must be called on the UI thread, because the new Handler binds to the calling thread's
     * looper and the Runnable updates views. It locks btn1, btn3 and the spinner until the export
     * ends.
     */
    private void runTimer() {
        running = true;
        timeView.setVisibility(View.VISIBLE);
        timeView.setText("");
        uploadStatus.setText("");
        seconds = 0;
        btn1.setEnabled(false);
        btn3.setEnabled(false);
        spinnerDocno.setEnabled(false);
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Hours are dropped by the modulo: 125 seconds gives minutes 2 and secs 5, shown
                // as 02分05秒, and 3725 seconds shows the same text.
                int minutes = (seconds % 3600) / 60;
                int secs = seconds % 60;
                String time = String.format(Locale.getDefault(),
                        "导出操作进行%02d分%02d秒",
                        minutes, secs);
                timeView.setText(Html.fromHtml("<font color=\"black\"><b>" + time + "【开始】</b></font>"));
                // A stop therefore appears up to one second late, when the tick after running
                // turns false prints the end label instead of rescheduling.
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
     * Shows the custom confirmation dialog. Only the confirm button starts the export.
     */
    public void wifi(View v) {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        // With no window the method returns before the custom layout and listeners are set.
        if (builder.getWindow() == null) {
            return;
        }
        Window window = builder.getWindow();
        //设置位置为上下左右居中
        window.setGravity(Gravity.CENTER);
        //设置自定义布局,这里面的操作自定义
        window.setContentView(R.layout.layout_dialog);
        //可以直接对dialog上的控件属性进行更改
        TextView msg = builder.findViewById(R.id.tv_msg);
        Button cancel = builder.findViewById(R.id.btn_cancle);
        Button sure = builder.findViewById(R.id.btn_sure);
        msg.setText("是否确定导出盘点结果？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行取消按钮操作
                builder.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click handlers run on the UI thread, so runTimer can be called directly here.
                builder.dismiss();
                runTimer();
                if (readableDatabase == null) {
                    DBHelper dbHelper = new DBHelper(MoreDataActivity.this);
                    readableDatabase = dbHelper.getReadableDatabase();
                }
                // The database query and file setup run off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The inner join keeps only result rows whose Field1 has a matching
                            // basic-data row. Because the b columns are aliased, the names Field1,
                            // Field2 and Field3 refer only to table a.
                            String sql = "SELECT a.Field1,a.Field2,a.Field3,a.Field4,a.Field5,a.PANCOUNT,a.PANTIME,a.CJQCODE,a.BOXCODE,a.FID,b.Field1 tiaoma,b.Field2 shangpin,b.Field3 chicunming,b.Field4 yanse,b.Field5 pinmingJiage from CJQ_RESULTTABLE a,CJQ_BASICDATA b where a.Field1=b.Field1";
                            Cursor cursor = readableDatabase.rawQuery(sql, null);
                            exportData.clear();
                            while (cursor.moveToNext()) {
                                XlsDto pandianDto = new XlsDto();
                                // Maps Field1 to the barcode setter, PANCOUNT to the count, Field2
                                // to the code, Field3 to the location and the alias pinmingJiage
                                // to the name and price.
                                pandianDto.setTiaoma(cursor.getString(cursor.getColumnIndex("Field1")));
                                pandianDto.setCount(cursor.getString(cursor.getColumnIndex("PANCOUNT")));
                                pandianDto.setCode(cursor.getString(cursor.getColumnIndex("Field2")));
                                pandianDto.setHuowei(cursor.getString(cursor.getColumnIndex("Field3")));
                                pandianDto.setPinmingJiage(cursor.getString(cursor.getColumnIndex("pinmingJiage")));
                                exportData.add(pandianDto);
                            }
                            cursor.close();
                            // ifnull yields 0.0 when no rows join, so the count becomes 0 and the
                            // export stops in exportPandianData. The sum is read with getInt.
                            String sql2 = "SELECT ifnull(SUM(a.PANCOUNT),0.0) as COUNT from CJQ_RESULTTABLE a,CJQ_BASICDATA b where a.Field1=b.Field1";
                            Cursor cursor2 = readableDatabase.rawQuery(sql2, null);
                            while (cursor2.moveToNext()) {
                                pandianCount = cursor2.getInt(cursor2.getColumnIndex("COUNT"));
                            }
                            cursor2.close();
                            try {
                                File file = new File("/sdcard/PANDIAN/WIFI");
                                // Removes the plain files left in the export folder before the new
                                // file is named, so only the latest export remains there. A
                                // failure of the record call is swallowed so the export continues.
                                deleteFile(file);
                                CustomerHttpClient.recordRecord(MoreDataActivity.this, "纪念日盘点APP-V3.3【导出结果:" + empno + "】", "" + pandianCount);
                            } catch (Exception e) {
                            }
                            // Gives 12 digits, so the name takes the form jnr-<device
                            // id>-<empno>-PD<12 digits>0-PANDIAN-<count>.xls.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
                            String time = sdf.format(System.currentTimeMillis());
                            final String title[] = {"条码", "数量", "编号", "货位", "品名+价格"};
                            File dir = new File("/sdcard/PANDIAN/WIFI");
                            final File file = new File(dir, "jnr-" + DeviceIdUtil.getIMEI(context) + "-" + empno + "-PD" + time + "0-PANDIAN-" + pandianCount + ".xls");
                            // Only the folder is created here. The file itself is created when
                            // exportPandianData opens its stream.
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // Posted to the UI thread because the zero-count branch of
                            // exportPandianData touches views.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    exportPandianData(file, title, pandianCount);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // exportEnded posts itself to the UI thread, so it can be called from
                            // this worker.
                            exportEnded("导出失败:" + e.getMessage());
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Called on the UI thread. A zero count resets the timer and buttons and stops without writing
     * or uploading. Otherwise a new thread writes a header row at row 0 and one row per exportData
     * entry, then uploads the file.
     */
    private void exportPandianData(final File file, final String[] title, final int pandianCount) {
        if (pandianCount == 0) {
            ToastUtils.showShort("无盘点结果数据，请进行盘点操作先");
            seconds = 0;
            btn1.setEnabled(true);
            btn3.setEnabled(true);
            spinnerDocno.setEnabled(true);
            running = false;
            timeView.setVisibility(View.GONE);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (OutputStream os = new FileOutputStream(file)) {
                    WorkbookSettings wbs = new WorkbookSettings();
                    // Turns off the explicit garbage collection calls that jxl otherwise makes
                    // while writing.
                    wbs.setGCDisabled(true);
                    WritableWorkbook wwb = Workbook.createWorkbook(os, wbs);
                    // The sheet name carries the count: a count of 42 gives 盘点结果42.
                    WritableSheet sheet = wwb.createSheet("盘点结果" + pandianCount, 0);
                    for (int i = 0; i < title.length; i++) {
                        Label label = new Label(i, 0, title[i], ExcelUtil.getHeader());
                        sheet.addCell(label);
                    }
                    if (exportData != null && exportData.size() > 0) {
                        for (int i = 0; i < exportData.size(); i++) {
                            XlsDto exportDto = exportData.get(i);
                            Log.e("PDX", exportDto.toString());
                            // The columns follow the title array, offset by the header row. The
                            // entry at index 2 lands on row 3.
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
                    // The workbook is written and closed before the stream closes at the end of
                    // the try-with-resources block.
                    wwb.write();
                    wwb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("PDX", String.valueOf(e.getMessage()));
                    // A file that could not be written whole is not uploaded.
                    exportEnded("导出失败:" + e.getMessage());
                    return;
                }
                // Stops the timer before the upload, which runs on this same worker thread so the
                // network call stays off the UI thread.
                running = false;
                uploadExcel(file, pandianCount);
            }
        }).start();
    }

    /**
     * Runs on the writer thread. If there is no network it reports an upload failure. Otherwise it
     * posts the file and shows the server's errmsg, defaulting to the failure text. In both cases
     * exportEnded restores the controls.
     */
    private void uploadExcel(File file, int pandianCount) {
        if (NetWorkUtil.hasNetWork(context) == 0) {
            ToastUtils.showShort("网络暂时无法连接");
            exportEnded("上传失败:网络暂时无法连接");
        } else {
            running = false;
            try {
                // The file name is sent as the "code" text part alongside the file.
                JSONObject jo = submitPost("http://upload.inventory.example:10116/Bjinventory/uploadExcelother", file, file.getName());
                // submitPost replaces its default object with the server's JSON, which may lack
                // errmsg, so a default is needed here.
                String errmsg = jo.optString("errmsg", "上传失败");
                ToastUtils.showShort(errmsg);
                exportEnded(errmsg);
                try {
                    // A failure to record the upload result does not change the status already
                    // shown.
                    CustomerHttpClient.recordRecord(MoreDataActivity.this, "纪念日盘点APP-V3.3【上传结果:" + errmsg + "】", "" + pandianCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 导出结束(上传后或失败时)：计时停止，显示结果，按钮和单据恢复可选。可在任何线程调用。
     */
    private void exportEnded(final String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also clears running for paths that fail before the writer clears it, so the
                // timer's next tick prints its end label.
                running = false;
                uploadStatus.setText(Html.fromHtml("<font color=\"red\"><b>" + status + "</b></font>"));
                btn1.setEnabled(true);
                btn3.setEnabled(true);
                spinnerDocno.setEnabled(true);
            }
        });
    }

    /**
     * Reads apkFile, so it relies on downloadDB having set the field.
     */
    private void installAPK() {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(intent);
    }


    /**
     * Checks the network before asking for confirmation. On confirmation it downloads the zip for
     * this device id into IDATA_MAIN.ZIP with a horizontal progress dialog, then unpacks it on the
     * UI thread.
     */
    public void downloadDB(View v) {
        if (NetWorkUtil.hasNetWork(context) == 0) {
            ToastUtils.showShort("网络暂时无法连接");
        } else {
            final AlertDialog builder = new AlertDialog.Builder(this).create();
            builder.show();
            if (builder.getWindow() == null) {
                return;
            }
            Window window = builder.getWindow();
            //设置位置为上下左右居中
            window.setGravity(Gravity.CENTER);
            //设置自定义布局,这里面的操作自定义
            window.setContentView(R.layout.layout_dialog);
            //可以直接对dialog上的控件属性进行更改
            TextView msg = builder.findViewById(R.id.tv_msg);
            Button cancel = builder.findViewById(R.id.btn_cancle);
            Button sure = builder.findViewById(R.id.btn_sure);
            msg.setText("下载后会覆盖原有盘点数据，是否确定下载？");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进行取消按钮操作
                    builder.dismiss();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ProgressDialog dialog = new ProgressDialog(MoreDataActivity.this);
                    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialog.show();
                    apkFile = new File("/sdcard", "IDATA_MAIN.ZIP");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String deviceId = DeviceIdUtil.getIMEI(context);
                                String path = "http://upload.inventory.example:10116/Bjinventory/getzipother?imei=" + deviceId;
                                URL url = new URL(path);
                                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                // Both timeouts are in milliseconds.
                                connection.setConnectTimeout(5000000);
                                connection.setReadTimeout(10000000);
                                connection.connect();
                                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    int contentLength = connection.getContentLength();
                                    // getContentLength returns -1 when the length is unknown. Any
                                    // non-positive length is treated as an empty response and
                                    // raised as an error.
                                    if (contentLength > 0) {
                                        // Lets incrementProgressBy fill the bar by bytes received:
                                        // a 4096-byte body read in 1024-byte chunks takes four
                                        // increments.
                                        dialog.setMax(contentLength);
                                        // Both streams are closed before the unzip is posted, so
                                        // the zip on disk is complete when it is read.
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
                                            // Reads the same path that apkFile points to and
                                            // unpacks it into the storage root.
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
                                // Non-OK status, an empty length and I/O errors all end here. The
                                // progress dialog is dismissed and the message is shown.
                                e.printStackTrace();
                                dialog.dismiss();
                                ToastUtils.showShort(e.getMessage());
                            }
                        }
                    }).start();
                    // Only the confirmation dialog closes here. The progress dialog stays until
                    // the download thread finishes.
                    builder.dismiss();
                }
            });
        }
    }

    /**
     * Deletes only the plain files directly inside a directory. Subfolders and the directory
     * itself remain, and a non-directory argument does nothing.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Sends a multipart POST with the file under part "name" and the text under part "code". It
     * always returns an object: code -1 with a failure message by default, the server's JSON on
     * HTTP 200, or the exception message when a step fails. The connection manager is shut down in
     * every case.
     */
    public JSONObject submitPost(String url, File file, String stringParam) {
        JSONObject jo = new JSONObject();
        HttpClient httpclient = new DefaultHttpClient();
        // Both values are in milliseconds.
        httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000000);
        httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000000);
        try {
            try {
                jo.put("code", -1);
                jo.put("errmsg", "上传失败");
                HttpPost httppost = new HttpPost(url);
                MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null,
                        Charset.forName("UTF-8"));
                FileBody bin = new FileBody(file);
                reqEntity.addPart("name", bin);
                StringBody name = new StringBody(stringParam, Charset.forName("UTF-8"));
                reqEntity.addPart("code", name);
                httppost.setEntity(reqEntity);
                HttpResponse response = httpclient.execute(httppost);
                int statusCode = response.getStatusLine().getStatusCode();
                // Any non-200 status leaves the default failure object in place.
                if (statusCode == HttpStatus.SC_OK) {
                    System.out.println("服务器正常响应.....");
                    HttpEntity resEntity = response.getEntity();
                    String result = EntityUtils.toString(resEntity);// httpclient自带的工具类读取返回数据
                    // The parsed server reply replaces the default object entirely, including its
                    // code and errmsg.
                    jo = new JSONObject(result);
                }
            } catch (Exception e) {
                try {
                    jo.put("code", -1);
                    jo.put("errmsg", e.getMessage());

                } catch (Exception e2) {

                }
            }
        } finally {
            try {
                // A failure during shutdown overwrites the result with code -1 and that failure's
                // message.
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
     * Runs the same join as the export but picks columns by position: 0 Field1, 5 PANCOUNT, 1
     * Field2, 2 Field3 and 14 pinmingJiage, matching the xls column order. It appends to bill2List
     * and uses readableDatabase without opening it.
     */
    private ArrayList<ArrayList<String>> getBillData() {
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
