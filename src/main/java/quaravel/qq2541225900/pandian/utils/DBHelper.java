/*
 * Opens the app's SQLite database at a fixed file on external storage, building it with schema
 * version 1 on first use. onCreate makes a user table plus three tables for imported base data,
 * count results and update records. onUpgrade only logs, so raising the version adds no tables or
 * columns.
 */
package quaravel.qq2541225900.pandian.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_SAVE_PATH_PUBLIC = "/sdcard";
    private static final String DB_PUBLIC_NAME = "IDATA_MAIN.db";

    public DBHelper(Context context) {
        // The name is an absolute path, so the database opens at /sdcard/IDATA_MAIN.db rather than
        // in the app's private database folder.
        super(context, DB_SAVE_PATH_PUBLIC + File.separator+ DB_PUBLIC_NAME , null, 1);

    }
//创建Table表
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("DBHelper:","数据库文件创建时调用(1次)");
        // onCreate runs only when the file has no schema yet, so tables added here later never
        // reach an existing database.
        String sql = "CREATE TABLE user(id integer primary key autoincrement,username varchar(20),password varchar(20),age integer)";
        sqLiteDatabase.execSQL(sql);
        //创建CJQ_BASICDATA
        String strFieldID="CJQ_BASICDATA";
        String cjqBasicData="CREATE TABLE IF NOT EXISTS CJQ_BASICDATA ( Field1 VARCHAR(128),Field2 VARCHAR(128),Field3 VARCHAR(128),Field4 VARCHAR(128),Field5 VARCHAR(128),CreateTime DateTime(32),FIELDID int )";
        sqLiteDatabase.execSQL(cjqBasicData);
        // The unique index on Field1 makes an insert fail when another row has the same Field1,
        // unless the insert uses a conflict clause.
        String ukCJQ="CREATE UNIQUE INDEX IF NOT EXISTS [UK_CJQ_BASICDATA_Field1] ON [CJQ_BASICDATA] ([Field1])";
        sqLiteDatabase.execSQL(ukCJQ);
        String BdCJQ="CREATE INDEX IF NOT EXISTS [BASICDATA_FIELD1] ON [CJQ_BASICDATA] ([Field1] ASC)";
        sqLiteDatabase.execSQL(BdCJQ);
        Log.d("createTable:","创建导入数据表"+strFieldID);
        //创建CJQ_RESULTTABLE
        strFieldID="CJQ_RESULTTABLE";
        // FID is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid and assigns the next
        // number when an insert leaves it out.
        String cjqResultTable="CREATE TABLE IF NOT EXISTS [CJQ_RESULTTABLE]( [Field1] VARCHAR(128),[Field2] VARCHAR(128),[Field3] VARCHAR(128),[Field4] VARCHAR(128),[Field5] VARCHAR(128),[PANCOUNT] float,[PANTIME] VARCHAR(32),[CJQCODE] VARCHAR(32),[BOXCODE] VARCHAR(32),[FID] integer PRIMARY KEY UNIQUE NOT NULL)";
        sqLiteDatabase.execSQL(cjqResultTable);
        Log.d("createTable:","创建盘点数据表"+strFieldID);
        //创建CJQ_SYSMAINUPDATE
        strFieldID="CJQ_SYSMAINUPDATE";
        String cjqSysMainUpdate="CREATE TABLE IF NOT EXISTS  [CJQ_SYSMAINUPDATE]( [LASTDATE] datetime(64),[UpModal] varchar(16),[DBID] integer PRIMARY KEY AUTOINCREMENT UNIQUE )";
        sqLiteDatabase.execSQL(cjqSysMainUpdate);
        Log.d("createTable:","创建"+strFieldID);
    }


    /**
     * Leaves the schema untouched on any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d("DBHelper:","DBHelper onUpgrade()");
    }
}
