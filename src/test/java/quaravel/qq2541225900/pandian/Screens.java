/*
 * Static helpers the screen tests call. freshDatabase deletes the database, its journal, the zip
 * and exported spreadsheets, then opens the database through DBHelper. product and counted insert
 * base and result rows, and login writes the preferences the screens read. idle, await and confirm
 * drive the main looper and dialogs, and lastToast reads the newest toast's text.
 */
package quaravel.qq2541225900.pandian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quaravel.qq2541225900.pandian.utils.DBHelper;

/** What the screen tests share: a clean /sdcard, the database, waiting, toasts and dialogs. */
final class Screens {
    private Screens() {
    }

    static SQLiteDatabase freshDatabase() {
        // Gives the utilcode library the application before any screen code uses it.
        Utils.init(RuntimeEnvironment.getApplication());
        new File("/sdcard/IDATA_MAIN.db").delete();
        new File("/sdcard/IDATA_MAIN.db-journal").delete();
        new File("/sdcard/IDATA_MAIN.ZIP").delete();
        // listFiles returns null when the folder is missing or is not a directory, hence the
        // check.
        File[] exported = new File("/sdcard/PANDIAN/WIFI").listFiles();
        if (exported != null) {
            for (File f : exported) {
                f.delete();
            }
        }
        return new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    static void product(SQLiteDatabase db, String barcode, String size, String colour, String name) {
        // Field2 is always P; Field3 and Field4 hold size and colour, and Field5 holds the product
        // text that the count screen shows.
        db.execSQL("INSERT INTO CJQ_BASICDATA (Field1, Field2, Field3, Field4, Field5) VALUES (?, ?, ?, ?, ?)",
                new Object[]{barcode, "P", size, colour, name});
    }

    static void counted(SQLiteDatabase db, String barcode, String code, String address, int count) {
        db.execSQL("INSERT INTO CJQ_RESULTTABLE (Field1, Field2, Field3, PANCOUNT) VALUES (?, ?, ?, ?)",
                new Object[]{barcode, code, address, count});
    }

    /**
     * Store name and person name are fixed; only store code and employee number vary. commit
     * writes synchronously, so a screen built next reads the values.
     */
    static void login(String code, String empno) {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("storename", "东门店").putString("code", code)
                .putString("name", "张三").putString("empno", empno).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; work on other threads goes on meanwhile. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The 30-second limit ends a wait that never succeeds with a timed out failure instead of
        // a hang.
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // The 20 ms sleep lets worker threads progress between looper passes.
            Thread.sleep(20);
        }
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Takes the text from the message view inside the toast's layout, so it expects toasts
        // built with a view.
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Presses a button of the latest dialog shown with layout_dialog. */
    static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // Idling after the click runs what the button posted to the main looper.
        idle();
    }
}
