package quaravel.qq2541225900.pandian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quaravel.qq2541225900.pandian.Screens.await;
import static quaravel.qq2541225900.pandian.Screens.confirm;
import static quaravel.qq2541225900.pandian.Screens.counted;
import static quaravel.qq2541225900.pandian.Screens.idle;
import static quaravel.qq2541225900.pandian.Screens.lastToast;
import static quaravel.qq2541225900.pandian.Screens.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.StrictMode;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quaravel.qq2541225900.pandian.utils.DBHelper;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    /**
     * Opened by setUp for each test; tests that download base data close it first, and one reopens
     * it afterwards to read what arrived.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen sends a request; it returns at once when something already
        // listens on port 80.
        StubServer.ensureRunning();
        db = Screens.freshDatabase();
    }

    /**
     * The same preferences file that Screens.login writes and that the screens read for the store
     * code and employee number.
     */
    private SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls check two different
     * starts; if nothing was started, this throws NullPointerException instead of failing an
     * assertion.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void knownNumberLogsInAndTheNextStartGoesStraightOn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_zhanghu)).setText("1001");
        login.findViewById(R.id.ok_btn).performClick();
        // The click returns before the answer: the request does not hold the screen's thread.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
        // await keeps idling the main looper, so the handler that the request posts back can run
        // and start the next screen.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(IndexActivity.class.getName(), startedClass(login));
        SharedPreferences sp = config();
        assertEquals("张三", sp.getString("name", null));
        assertEquals("东门店", sp.getString("storename", null));
        assertEquals("S01", sp.getString("code", null));
        assertEquals("1001", sp.getString("empno", null));
        // A successful login sets autologin, which is why the second LoginActivity below starts
        // IndexActivity on setup without any click.
        assertTrue(sp.getBoolean("autologin", false));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(IndexActivity.class.getName(), startedClass(again));
    }

    @Test
    public void emptyAndUnknownNumbersAndNoNetworkEndInTheirToasts() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ok_btn).performClick();
        // An empty number is rejected before any request, so its toast is already there without
        // waiting.
        assertEquals("请输入员工编号", lastToast());
        ((EditText) login.findViewById(R.id.login_zhanghu)).setText("9999");
        login.findViewById(R.id.ok_btn).performClick();
        // An unknown number is only known after the server answers, so this waits for the toast.
        await(() -> "员工编号不存在".equals(lastToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // The default false means only an explicit true written by a login would fail this, and
        // the failed login wrote none.
        assertFalse(config().getBoolean("autologin", false));

        // With no active network, the screen refuses before sending anything, so the toast check
        // on the next lines needs no waiting.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((EditText) login.findViewById(R.id.login_zhanghu)).setText("1001");
        login.findViewById(R.id.ok_btn).performClick();
        assertEquals("网络暂时无法连接", lastToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void documentListsHoldTheStoresDocumentsOfEachKind() {
        Screens.login("S01", "1001");
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        Spinner docs = download.findViewById(R.id.spinnerDocno);
        Spinner fx = download.findViewById(R.id.spinnerDocno2);
        // Three entries with the documents at positions 1 and 2; the second list has two entries
        // with its document at position 1.
        assertEquals(3, docs.getCount());
        assertEquals("PD20261201", docs.getItemAtPosition(1));
        assertEquals("PD20261202", docs.getItemAtPosition(2));
        assertEquals(2, fx.getCount());
        assertEquals("FX20261201", fx.getItemAtPosition(1));

        Screens.login("S02", "1002");
        download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        docs = download.findViewById(R.id.spinnerDocno);
        // Store S02 has no documents of this kind, so the list holds only the single message
        // entry.
        assertEquals(1, docs.getCount());
        assertEquals("无可选择的盘点单据编号", docs.getItemAtPosition(0));
    }

    @Test
    public void downloadedBaseDataIsWhatTheCountScreenFinds() throws Exception {
        // The test's own handle is closed before the screen downloads base data into the database.
        db.close();
        Screens.login("S01", "1001");
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // downloadDB first shows a confirmation dialog; confirm presses its sure button and idles
        // the looper.
        download.downloadDB(download.findViewById(R.id.btn1));
        confirm(R.id.btn_sure);
        await(() -> "基础数据下载结束".equals(lastToast()));

        DataEntryActivity entry = Robolectric.buildActivity(DataEntryActivity.class).setup().get();
        ((EditText) entry.findViewById(R.id.et_code)).setText("A1");
        ((EditText) entry.findViewById(R.id.et_address)).setText("L1");
        EditText no = entry.findViewById(R.id.et_no);
        no.setText("6901234567892");
        // The done action makes the screen look up the barcode; setUp wiped the database and this
        // test inserts no products, so the text checked next can only come from the downloaded
        // base data.
        no.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("牛仔裤 199.00", ((TextView) entry.findViewById(R.id.tv_product_value)).getText().toString());
        assertEquals("1", ((TextView) entry.findViewById(R.id.tv_product_sum)).getText().toString());
    }

    @Test
    public void exportWritesTheXlsAndTheServerHoldsTheSameRows() throws Exception {
        product(db, "6901234567890", "M", "红", "衬衫 99.00");
        product(db, "6901234567892", "30", "蓝", "牛仔裤 199.00");
        counted(db, "6901234567890", "A1", "L1", 2);
        counted(db, "6901234567892", "A1", "L2", 3);
        Screens.login("S01", "1001");
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ((Spinner) download.findViewById(R.id.spinnerDocno)).setSelection(2);
        idle();
        download.wifi(download.findViewById(R.id.btn3));
        confirm(R.id.btn_sure);
        TextView status = download.findViewById(R.id.uploadStatus);
        // uploadStatus stays empty until the export and upload have finished.
        await(() -> status.getText().length() > 0);

        File[] exported = new File("/sdcard/PANDIAN/WIFI").listFiles();
        assertEquals(1, exported.length);
        File xls = exported[0];
        // The name starts with the selected document number, and the 5 at its end equals the two
        // counted quantities, 2 + 3.
        assertTrue(xls.getName(), xls.getName().startsWith("PD20261202-") && xls.getName().endsWith("-PANDIAN-5.xls"));
        assertTrue(status.getText().toString(), status.getText().toString().contains(xls.getName()));
        File uploaded = new File(StubServer.STATE, "upload/" + xls.getName());
        // The server's copy must match the local spreadsheet byte for byte.
        assertArrayEquals(Files.readAllBytes(xls.toPath()), Files.readAllBytes(uploaded.toPath()));
        Workbook book = Workbook.getWorkbook(uploaded);
        Sheet sheet = book.getSheet(0);
        // Three rows: the header plus one per counted row. Cell (3, 2) is column 3 of the second
        // data row, its location, and column 4 carries the product text taken from base data.
        assertEquals(3, sheet.getRows());
        assertEquals("条码", sheet.getCell(0, 0).getContents());
        assertEquals("6901234567890", sheet.getCell(0, 1).getContents());
        assertEquals("L2", sheet.getCell(3, 2).getContents());
        assertEquals("牛仔裤 199.00", sheet.getCell(4, 2).getContents());
        book.close();
        String log = new String(Files.readAllBytes(new File(StubServer.STATE, "record.log").toPath()), "UTF-8");
        // The server records each upload result in record.log under its state folder, with the
        // file name.
        assertTrue(log, log.contains("上传结果:上传成功：" + xls.getName()));
    }

    @Test
    public void exportNeedsADocumentAndCountedRows() throws Exception {
        Screens.login("S01", "1001");
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // With no document chosen, the screen warns at once and shows no dialog.
        download.wifi(download.findViewById(R.id.btn3));
        assertEquals("请请选择盘点单据编号", lastToast());

        ((Spinner) download.findViewById(R.id.spinnerDocno)).setSelection(1);
        // Position 1 selects a document; with no counted rows, the export stops after confirmation
        // with the no-results toast.
        idle();
        download.wifi(download.findViewById(R.id.btn3));
        confirm(R.id.btn_sure);
        await(() -> "无盘点结果数据，请进行盘点操作先".equals(lastToast()));
        // btn1 is enabled again, so the refused export left the screen usable.
        assertTrue(download.findViewById(R.id.btn1).isEnabled());
    }

    @Test
    public void updateSavesTheServersApkAndAsksToInstallIt() throws Exception {
        // As the platform does for an app that targets Android 7 or later: a file:// Uri that
        // leaves the app throws.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        // The try makes sure the strict policy is lifted even when an assertion fails.
        try {
            Screens.login("S01", "1001");
            DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
            download.downloadAPK(download.findViewById(R.id.btn2));
            Intent[] install = new Intent[1];
            // The one-element array lets the lambda keep the intent, because
            // getNextStartedActivity removes it and a second call would return null.
            await(() -> (install[0] = shadowOf(download).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_INSTALL_PACKAGE, install[0].getAction());
            // The installer can read the content Uri only with this grant.
            assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            File apk = new File(download.getExternalFilesDir(null), "update.apk");
            assertEquals(FileProvider.getUriForFile(download, "quaravel.qq2541225900.pandian.fileprovider", apk), install[0].getData());
            // The saved update.apk must equal the server's PANDIAN.apk byte for byte.
            assertArrayEquals(Files.readAllBytes(new File("stubs/server/soft/PANDIAN.apk").toPath()), Files.readAllBytes(apk.toPath()));
        } finally {
            // Restores the lax policy so that later tests in the same JVM do not die on file Uris.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
    }

    @Test
    public void longPressOnEmployeeNumberLogsOut() {
        // Set beforehand so the test can show that the long press clears it.
        config().edit().putBoolean("autologin", true).commit();
        Screens.login("S01", "1001");
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        download.findViewById(R.id.et_empno).performLongClick();
        // Reading with a default of true means only an explicit false written by the logout
        // passes.
        assertFalse(config().getBoolean("autologin", true));
        assertEquals(LoginActivity.class.getName(), startedClass(download));
    }

    @Test
    public void moreDataScreenUsesTheOtherEndpoints() throws Exception {
        db.close();
        Screens.login("S01", "1001");
        MoreDataActivity more = Robolectric.buildActivity(MoreDataActivity.class).setup().get();
        more.downloadDB(more.findViewById(R.id.btn1));
        confirm(R.id.btn_sure);
        await(() -> "基础数据下载结束".equals(lastToast()));
        // Reopened after the download so the query reads the base data this screen fetched.
        db = new DBHelper(more).getWritableDatabase();
        try (Cursor c = db.rawQuery("SELECT Field5 FROM CJQ_BASICDATA WHERE Field1 = ?", new String[]{"6909990000001"})) {
            assertTrue(c.moveToFirst());
            assertEquals("纪念杯 39.00", c.getString(0));
        }
        // One counted row of quantity 4, for the barcode that exists only in this screen's base
        // data.
        counted(db, "6909990000001", "B1", "K1", 4);
        db.close();

        more.wifi(more.findViewById(R.id.btn3));
        confirm(R.id.btn_sure);
        TextView status = more.findViewById(R.id.uploadStatus);
        await(() -> status.getText().length() > 0);
        File[] exported = new File("/sdcard/PANDIAN/WIFI").listFiles();
        assertEquals(1, exported.length);
        // The file lands in the server's upload-other folder rather than upload, which shows this
        // screen used its own endpoint.
        assertTrue(exported[0].getName(), new File(StubServer.STATE, "upload-other/" + exported[0].getName()).isFile());

        // The export ends: its timer stops and the screen takes the next one, which holds the
        // counted row once.
        assertTrue(more.findViewById(R.id.btn3).isEnabled() && more.findViewById(R.id.spinnerDocno).isEnabled());
        // Runs any timer ticks due in the next 3 seconds; Duration.ZERO next means no task is left
        // scheduled on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // A second export from the same screen, with no new counted rows added.
        more.wifi(more.findViewById(R.id.btn3));
        confirm(R.id.btn_sure);
        await(() -> status.getText().length() > 0);
        exported = new File("/sdcard/PANDIAN/WIFI").listFiles();
        Workbook book = Workbook.getWorkbook(new File(StubServer.STATE, "upload-other/" + exported[0].getName()));
        // Two rows: the header and a single data row for the quantity-4 line.
        assertEquals(2, book.getSheet(0).getRows());
        book.close();
    }

    @Test
    public void failedDownloadsAndExportsSaySo() throws Exception {
        Screens.login("S01", "1001");
        // The server fails (its base data is missing): each download ends in the server's
        // status, not in "finished".
        Path data = Paths.get("stubs/server/data");
        // With both base data files renamed, the server answers both download endpoints with
        // status 500, which the toast shows.
        Files.move(data.resolve("basedata.tsv"), data.resolve("basedata.tsv.away"));
        Files.move(data.resolve("basedata-other.tsv"), data.resolve("basedata-other.tsv.away"));
        try {
            DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
            download.downloadDB(download.findViewById(R.id.btn1));
            confirm(R.id.btn_sure);
            // No toast was shown earlier in this test, so the first one to appear is the download
            // result.
            await(() -> lastToast() != null);
            assertEquals("下载失败:500", lastToast());
            MoreDataActivity more = Robolectric.buildActivity(MoreDataActivity.class).setup().get();
            more.downloadDB(more.findViewById(R.id.btn1));
            confirm(R.id.btn_sure);
            // Waits for a second toast, because the first screen's toast stays the latest until
            // the second screen's arrives.
            await(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("下载失败:500", lastToast());
        } finally {
            // Restored in finally so later tests and runs find the server's data.
            Files.move(data.resolve("basedata.tsv.away"), data.resolve("basedata.tsv"));
            Files.move(data.resolve("basedata-other.tsv.away"), data.resolve("basedata-other.tsv"));
        }

        // The spreadsheet cannot be written (a file stands where its folder goes): nothing is
        // uploaded and the status says the export failed.
        product(db, "6901234567890", "M", "红", "衬衫 99.00");
        counted(db, "6901234567890", "A1", "L1", 2);
        File wifi = new File("/sdcard/PANDIAN/WIFI");
        // A zero-byte file put at the folder's path.
        Files.deleteIfExists(wifi.toPath());
        Files.write(wifi.toPath(), new byte[0]);
        try {
            DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
            ((Spinner) download.findViewById(R.id.spinnerDocno)).setSelection(1);
            idle();
            download.wifi(download.findViewById(R.id.btn3));
            confirm(R.id.btn_sure);
            TextView status = download.findViewById(R.id.uploadStatus);
            await(() -> status.getText().length() > 0);
            // The status starts with the export-failed prefix, and btn3 is enabled again for
            // another try.
            assertTrue(status.getText().toString(), status.getText().toString().startsWith("导出失败:"));
            assertTrue(download.findViewById(R.id.btn3).isEnabled());
        } finally {
            // Removes the blocking file and recreates the folder that the other export tests list.
            Files.delete(wifi.toPath());
            wifi.mkdirs();
        }
    }
}
