/*
 * Robolectric tests for parts used directly rather than through a screen: ExcelUtil's spreadsheet
 * export, BaseActivity's database writes and exit broadcast, and every generated view binding.
 * setUp wipes the device files and opens a fresh database through Screens.freshDatabase. The
 * helpers build export rows, find the single spreadsheet written for one machine code, and count a
 * table's rows through the shared handle.
 */
package quaravel.qq2541225900.pandian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import quaravel.qq2541225900.pandian.entity.BaseActivity;
import quaravel.qq2541225900.pandian.entity.XlsDto;
import quaravel.qq2541225900.pandian.utils.ExcelUtil;

@RunWith(RobolectricTestRunner.class)
public class PublicPartsTest {
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = Screens.freshDatabase();
    }

    /**
     * Arguments follow the spreadsheet's column order: barcode, count, machine code, location,
     * then name and price.
     */
    private static XlsDto row(String tiaoma, String count, String code, String huowei, String name) {
        XlsDto dto = new XlsDto();
        dto.setTiaoma(tiaoma);
        dto.setCount(count);
        dto.setCode(code);
        dto.setHuowei(huowei);
        dto.setPinmingJiage(name);
        return dto;
    }

    private static Sheet exported(String mac, int count) throws Exception {
        // Filtering by the machine code prefix tells apart the two exports made in one test;
        // exactly one file must match.
        File[] files = new File("/sdcard/PANDIAN/WIFI").listFiles((dir, name) -> name.startsWith(mac + "-"));
        assertEquals(1, files.length);
        // The file name ends with PANDIAN- followed by the count passed to exportPanDianData.
        assertTrue(files[0].getName(), files[0].getName().endsWith("PANDIAN-" + count + ".xls"));
        return Workbook.getWorkbook(files[0]).getSheet(0);
    }

    @Test
    public void excelExportWritesHeaderThenOneRowPerItem() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExcelUtil.exportPanDianData(context, List.of(row("111", "2", "A1", "L1", "衬衫 99.00"),
                row("222", "3", "A1", "L2", "牛仔裤 199.00")), "MAC01", 5);
        Sheet sheet = exported("MAC01", 5);
        assertEquals("盘点结果", sheet.getName());
        String[] header = {"条码", "数量", "机器编码", "货位", "品名+价格"};
        for (int i = 0; i < header.length; i++) {
            assertEquals(header[i], sheet.getCell(i, 0).getContents());
        }
        // Three rows: the header plus one per item.
        assertEquals(3, sheet.getRows());
        assertEquals("111", sheet.getCell(0, 1).getContents());
        assertEquals("2", sheet.getCell(1, 1).getContents());
        assertEquals("牛仔裤 199.00", sheet.getCell(4, 2).getContents());
        assertEquals("L2", sheet.getCell(3, 2).getContents());

        // An empty list still writes a header-only file, with count 0 in its name, and shows the
        // no-results toast.
        ExcelUtil.exportPanDianData(context, List.of(), "MAC02", 0);
        assertEquals(1, exported("MAC02", 0).getRows());
        assertEquals("无盘点结果数据，请进行盘点操作先", ShadowToast.getTextOfLatestToast());
    }

    private int count(String table) {
        // The table name is concatenated into the SQL; callers here pass only fixed names.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void baseActivityExitsOnBroadcastAndWritesItsRows() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class).setup().get();
        base.insertUser();
        // On the freshly wiped database, insertUser leaves 3 user rows and 1 result row.
        assertEquals(3, count("user"));
        assertEquals(1, count("CJQ_RESULTTABLE"));

        ContentValues lisi = new ContentValues();
        lisi.put("username", "李四");
        lisi.put("password", "123");
        lisi.put("age", 22);
        db.insert("user", null, lisi);
        // After deleteProduct, the row inserted above is still first by id with password 123, and
        // a second row for the same name follows with 321.
        base.deleteProduct();
        try (Cursor c = db.rawQuery("SELECT password FROM user WHERE username = ? ORDER BY id", new String[]{"李四"})) {
            c.moveToNext();
            assertEquals("123", c.getString(0));
            c.moveToNext();
            assertEquals("321", c.getString(0));
        }

        assertFalse(base.isFinishing());
        // After the looper is idled, BaseActivity's receiver gets the ACTION.EXIT broadcast and
        // the activity is finishing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("ACTION.EXIT"));
        Screens.idle();
        assertTrue(base.isFinishing());
    }

    @Test
    public void everyViewBindingInflatesItsLayoutAndBindsAllFields() throws Exception {
        // An AppCompat theme so that layouts using AppCompat widgets can inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light));
        // Lists the compiled binding classes in target/classes; names with $ are nested classes
        // and are skipped.
        String[] names = new File("target/classes/quaravel/qq2541225900/pandian/databinding").list();
        int bound = 0;
        for (String name : names) {
            if (name.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("quaravel.qq2541225900.pandian.databinding." + name.replace(".class", ""));
            // Each binding class is reached through its static inflate(LayoutInflater) method,
            // called by reflection.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            for (Field field : type.getDeclaredFields()) {
                // Only instance fields hold the root and bound views; each must be non-null after
                // inflation.
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // Expects exactly 17 binding classes, so adding or removing a layout changes this number.
        assertEquals(17, bound);
    }
}
