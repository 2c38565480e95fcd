/*
 * Runs Robolectric tests of the count-entry, query and delete screens against a fresh database
 * seeded in setUp with two products, A and B. Each test builds one activity and drives it through
 * its views, scanner broadcasts and dialogs. It then checks both what the screen shows and what
 * CJQ_RESULTTABLE holds. The helpers lay views out so that RecyclerViews and dialog lists create
 * their rows, read rows back as "first=second" strings, and call Screens.idle after each action
 * before asserting.
 */
package quaravel.qq2541225900.pandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quaravel.qq2541225900.pandian.Screens.counted;
import static quaravel.qq2541225900.pandian.Screens.idle;
import static quaravel.qq2541225900.pandian.Screens.product;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import quaravel.qq2541225900.pandian.entity.LineList;
import quaravel.qq2541225900.pandian.recyclerview.MineRadioAdapter;

@RunWith(RobolectricTestRunner.class)
public class CountQueryDeleteTest {
    private static final String A = "6901234567890";
    private static final String B = "6901234567892";
    /**
     * Replaced for each test by Screens.freshDatabase; pancount and the delete test query it
     * directly.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = Screens.freshDatabase();
        // The last three values come back on screen: after B is entered, the product fields read
        // "牛仔裤 199.00", "30" and "蓝".
        product(db, A, "M", "红", "衬衫 99.00");
        product(db, B, "30", "蓝", "牛仔裤 199.00");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String value) {
        EditText field = root.findViewById(id);
        field.setText(value);
        // Firing IME_ACTION_DONE runs the field's editor action handling, which is how the screens
        // take a typed barcode, code or location.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    private static void layOut(View view) {
        // Exact 1000 by 4000 pixel specs give lists enough room to create a child view for every
        // row these tests read.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 4000);
    }

    /** The rows of a list as "first column=second column". */
    private static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are read, and each row's first two children must be TextViews.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(((TextView) row.getChildAt(0)).getText() + "=" + ((TextView) row.getChildAt(1)).getText());
        }
        return rows;
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the title of the most recently shown AlertDialog, which is how the refusal
        // messages are checked.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static EditText editTextIn(View view) {
        // Depth-first search that returns the first EditText under view, or null if there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The scanner's broadcast, delivered to the receivers registered for it. The platform hands a
     * receiver that an activity registered that activity as its context; Robolectric hands the
     * activity's base context, so the delivery is made here as the platform makes it.
     */
    private static void scan(DataEntryActivity entry, String barcode) {
        Intent intent = new Intent("android.intent.action.SCANRESULT").putExtra("value", barcode);
        int delivered = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(intent.getAction())) {
                wrapper.getBroadcastReceiver().onReceive(entry, intent);
                delivered++;
            }
        }
        // Exactly one receiver must handle the scan action, so both a duplicate registration and
        // no registration fail here.
        assertEquals(1, delivered);
        idle();
    }

    private int pancount(String barcode, String code, String address) {
        try (Cursor c = db.rawQuery("SELECT PANCOUNT FROM CJQ_RESULTTABLE WHERE Field1=? AND Field2=? AND Field3=?",
                new String[]{barcode, code, address})) {
            // A missing row counts as 0, so a row dropped when its count is set to 0 reads the
            // same as one never written.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private static void changeCount(RecyclerView list, int position, String count) {
        layOut(list);
        // A long click on a list row opens the count dialog. Its EditText gets the new count, and
        // the positive button applies it.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editTextIn(dialog.getWindow().getDecorView()).setText(count);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void typedAndScannedBarcodesAreCountedAndCountsCanBeChanged() {
        DataEntryActivity entry = Robolectric.buildActivity(DataEntryActivity.class).setup().get();
        View root = entry.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_code)).setText("A1");
        ((EditText) root.findViewById(R.id.et_address)).setText("L1");
        // A is typed once and then scanned once with focus in et_no, and B is typed once. That
        // gives A=2 and B=1 at code A1, location L1.
        type(root, R.id.et_no, A);
        root.findViewById(R.id.et_no).requestFocus();
        scan(entry, A);
        type(root, R.id.et_no, B);

        RecyclerView list = root.findViewById(R.id.rv_linear);
        // Row 0 is the header, and B, entered last, is expected above A. The count shows 2
        // distinct barcodes, and the sum is 2 + 1 = 3.
        assertEquals(List.of("条码=数量", B + "=1", A + "=2"), rows(list));
        assertEquals("2", text(root, R.id.tv_product_count));
        assertEquals("3", text(root, R.id.tv_product_sum));
        assertEquals("牛仔裤 199.00", text(root, R.id.tv_product_value));
        assertEquals("30", text(root, R.id.tv_product_sizevalue));
        assertEquals("蓝", text(root, R.id.tv_product_colorvalue));
        assertEquals(2, pancount(A, "A1", "L1"));
        assertEquals(1, pancount(B, "A1", "L1"));

        // Position 2 is A; setting it to 5 makes the sum 5 + 1 = 6.
        changeCount(list, 2, "5");
        assertEquals("6", text(root, R.id.tv_product_sum));
        assertEquals(5, pancount(A, "A1", "L1"));
        // Setting B to 0 drops its row and its stored count, leaving sum 5 and one barcode.
        changeCount(list, 1, "0");
        assertEquals("5", text(root, R.id.tv_product_sum));
        assertEquals("1", text(root, R.id.tv_product_count));
        assertEquals(0, pancount(B, "A1", "L1"));
        assertEquals(List.of("条码=数量", A + "=5"), rows(list));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("衬衫 99.00", text(root, R.id.tv_product_value));
    }

    @Test
    public void countPickListsOpenOnceAndFillCodeThenLocation() {
        // Seeds A at A1/L1 with 2, so picking A1 and then L1 shows A=2 before anything is typed.
        counted(db, A, "A1", "L1", 2);
        DataEntryActivity entry = Robolectric.buildActivity(DataEntryActivity.class).setup().get();
        View root = entry.getWindow().getDecorView();
        root.findViewById(R.id.bt_code).performClick();
        // The second click follows the first at once, and only one dialog may open.
        root.findViewById(R.id.bt_code).performClick();
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        pick(0);
        assertEquals("A1", text(root, R.id.et_code));
        root.findViewById(R.id.bt_address).performClick();
        root.findViewById(R.id.bt_address).performClick();
        idle();
        // Shown dialogs accumulate, so 2 here means the address clicks opened exactly one more.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        pick(0);
        assertEquals("L1", text(root, R.id.et_address));
        assertEquals(List.of("条码=数量", A + "=2"), rows(root.findViewById(R.id.rv_linear)));

        // Picking another location after a scan lists that location and counts nothing there.
        type(root, R.id.et_no, A);
        counted(db, B, "A1", "L2", 1);
        ((EditText) root.findViewById(R.id.et_address)).setText("");
        // Time is advanced before the next bt_address click, because quick repeated clicks opened
        // only one dialog earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        root.findViewById(R.id.bt_address).performClick();
        idle();
        pick(1);
        assertEquals("L2", text(root, R.id.et_address));
        // Typing A at L1 raised its count from 2 to 3. Switching to L2 leaves A uncounted there,
        // and only B's seeded row is listed.
        assertEquals(3, pancount(A, "A1", "L1"));
        assertEquals(0, pancount(A, "A1", "L2"));
        assertEquals(List.of("条码=数量", B + "=1"), rows(root.findViewById(R.id.rv_linear)));
    }

    @Test
    public void unknownBarcodesMissingFieldsAndScansOutsideTheBarcodeFieldAreRefused() {
        DataEntryActivity entry = Robolectric.buildActivity(DataEntryActivity.class).setup().get();
        View root = entry.getWindow().getDecorView();
        // Each refusal is checked by dialog title. The three cases are a barcode without code and
        // location, the unknown barcode "0000", and a scan while focus is in et_code. After all
        // three, the table must still be empty.
        type(root, R.id.et_no, A);
        assertEquals("非法操作", dialogTitle());
        ((EditText) root.findViewById(R.id.et_code)).setText("A1");
        ((EditText) root.findViewById(R.id.et_address)).setText("L1");
        type(root, R.id.et_no, "0000");
        assertEquals("非法条码", dialogTitle());
        root.findViewById(R.id.et_code).requestFocus();
        scan(entry, A);
        assertEquals("违规操作", dialogTitle());
        try (Cursor c = db.rawQuery("SELECT * FROM CJQ_RESULTTABLE", null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void queryShowsLocationsOfACodeAndBarcodesOfALocation() {
        counted(db, A, "A1", "L1", 2);
        counted(db, B, "A1", "L1", 1);
        counted(db, A, "A1", "L2", 5);
        counted(db, B, "A2", "L9", 4);
        DataQueryActivity query = Robolectric.buildActivity(DataQueryActivity.class).setup().get();
        View root = query.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rv_linear);
        type(root, R.id.et_code, "A1");
        // A1 has location L1 with 2 + 1 = 3 and L2 with 5; A2's row is excluded. That gives a
        // count of 2 locations and a sum of 3 + 5 = 8.
        assertEquals(List.of("L1=3", "L2=5"), rows(list));
        assertEquals("货位名称", text(root, R.id.tv_title_no));
        assertEquals("2", text(root, R.id.tv_product_count));
        assertEquals("8", text(root, R.id.tv_product_sum));

        type(root, R.id.et_address, "L1");
        // Narrowing to L1 lists its barcodes, B above A, with sum 1 + 2 = 3. Clicking row 1 (A)
        // fills in A's product fields.
        assertEquals(List.of(B + "=1", A + "=2"), rows(list));
        assertEquals("3", text(root, R.id.tv_product_sum));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("衬衫 99.00", text(root, R.id.tv_product_value));
        assertEquals("M", text(root, R.id.tv_product_sizevalue));
    }

    @Test
    public void pickListsPutThePickedValueInTheField() {
        counted(db, A, "A1", "L1", 1);
        counted(db, A, "A2", "L2", 1);
        counted(db, A, "A2", "L3", 1);
        DataQueryActivity query = Robolectric.buildActivity(DataQueryActivity.class).setup().get();
        View root = query.getWindow().getDecorView();
        root.findViewById(R.id.bt_code).performClick();
        idle();
        // The code list is expected to put A2 before A1, and A2's two locations to put L2 at
        // position 1.
        pick(0);
        assertEquals("A2", text(root, R.id.et_code));
        root.findViewById(R.id.bt_address).performClick();
        idle();
        pick(1);
        assertEquals("L2", text(root, R.id.et_address));
        // With A2 and L2 chosen, only A's single count there is listed, and this screen adds no
        // header row.
        assertEquals(List.of(A + "=1"), rows(root.findViewById(R.id.rv_linear)));
    }

    private static void pick(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        layOut(items);
        // performItemClick on the laid-out child runs the dialog's item listener as a tap would.
        items.performItemClick(items.getChildAt(position), position, items.getItemIdAtPosition(position));
        idle();
    }

    @Test
    public void deleteRemovesOnlyTheSelectedGroups() {
        counted(db, A, "A1", "L1", 2);
        counted(db, B, "A1", "L1", 1);
        counted(db, A, "A1", "L2", 5);
        DataRemoveActivity remove = Robolectric.buildActivity(DataRemoveActivity.class).setup().get();
        View root = remove.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyclerview);
        // This is the adapter's live list, so select flags set by clicks are visible here
        // directly.
        List<LineList> groups = ((MineRadioAdapter) list.getAdapter()).getLineList();
        // Groups are code/location pairs: A1/L1 and A1/L2, even though A1/L1 holds two barcodes.
        assertEquals(2, groups.size());

        root.findViewById(R.id.btn_editor).performClick();
        root.findViewById(R.id.select_all).performClick();
        // Select-all marks both groups; a second press clears them.
        assertEquals("2", text(root, R.id.tv_select_num));
        assertTrue(groups.get(0).isSelect() && groups.get(1).isSelect());
        root.findViewById(R.id.select_all).performClick();
        assertEquals("0", text(root, R.id.tv_select_num));

        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", text(root, R.id.tv_select_num));
        // Leaving edit mode drops the selection, so the next one starts from none.
        root.findViewById(R.id.btn_editor).performClick();
        // The second press re-enters edit mode before row 1 is selected.
        root.findViewById(R.id.btn_editor).performClick();
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1", text(root, R.id.tv_select_num));
        LineList picked = groups.get(1);
        LineList kept = groups.get(0);
        root.findViewById(R.id.btn_delete).performClick();
        idle();
        Screens.confirm(R.id.btn_sure);

        assertEquals(List.of(kept), ((MineRadioAdapter) list.getAdapter()).getLineList());
        try (Cursor c = db.rawQuery("SELECT Field2, Field3 FROM CJQ_RESULTTABLE", null)) {
            while (c.moveToNext()) {
                // Every remaining row must differ from the picked pair and sit at kept's location,
                // so the rows of the unselected group survive the delete.
                assertFalse(c.getString(0).equals(picked.getCode()) && c.getString(1).equals(picked.getAddress()));
                assertEquals(kept.getAddress(), c.getString(1));
            }
        }
    }
}
