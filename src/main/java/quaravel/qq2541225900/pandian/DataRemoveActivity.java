/*
 * Lists the distinct Field2/Field3 pairs stored in CJQ_RESULTTABLE and lets the user select some
 * of them and delete every matching row. onCreate binds the views, initData loads the pairs into
 * the list adapter, and initListener routes taps on the editor, select-all and delete controls and
 * on list items to one Onclick instance. The edit toggle, the select-all toggle and single item
 * taps all change the same shared state: each LineList's select flag, the count in index and the
 * isSelectAll flag. Each of these paths refreshes the counter text and the delete button to match.
 * Deletion asks for confirmation in a dialog, then removes rows from both the database and the
 * adapter list.
 */
package quaravel.qq2541225900.pandian;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import quaravel.qq2541225900.pandian.entity.LineList;
import quaravel.qq2541225900.pandian.recyclerview.MineRadioAdapter;
import quaravel.qq2541225900.pandian.utils.DBHelper;

public class DataRemoveActivity extends AppCompatActivity {

    private Unbinder unbinder;
    @BindView(R.id.btn_editor)
    TextView mBtnEditor;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.check_box)
    ImageView mCheckBox;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    /**
     * Created in initData before initListener registers the item listener on it, so that order in
     * onCreate matters.
     */
    private MineRadioAdapter mRadioAdapter = null;
    /**
     * 数据库操作
     **/
    private SQLiteDatabase readableDatabase;
    /**
     * Filled once by initData and handed to the adapter; later code reads and changes the list
     * through mRadioAdapter.getLineList().
     */
    private List<LineList> mList = new ArrayList<LineList>();
    //编辑及其状态标记
    private static final int MODE_CHECK = 0;        // 点击业务或者选择模式
    private static final int MODE_EDIT = 1;// 编辑模式
    /**
     * Changed only by updateEditMode and passed on to the adapter; editorStatus holds the same
     * fact as a boolean for the item click handler.
     */
    private int mEditMode = MODE_CHECK;
    /**
     * True when every item is selected; it decides which way the select-all control toggles and
     * which label it shows.
     */
    private boolean isSelectAll = false;
    private boolean editorStatus = false;
    // 被选中的条目数
    private int index = 0;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        setContentView(R.layout.activity_data_remove);
        // Binding must follow setContentView so the @BindView ids resolve in the inflated layout;
        // initData then relies on mRecyclerview being set.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
    }

    private void initData() {
        mRadioAdapter = new MineRadioAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);
        // The database is opened once here and stays open for the deletes until onDestroy closes
        // it.
        if (readableDatabase == null) {
            DBHelper mDbHelper = new DBHelper(this);
            readableDatabase = mDbHelper.getReadableDatabase();
        }
        // GROUP BY collapses all rows that share a Field2/Field3 pair into one list entry, so one
        // entry can stand for several table rows.
        Cursor cursor = readableDatabase.rawQuery("SELECT cr.Field2 ,cr.Field3 FROM CJQ_RESULTTABLE cr GROUP By cr.Field2, cr.Field3 ORDER BY cr.FID DESC", null);
        // Column 0 is Field2, stored as the code, and column 1 is Field3, stored as the address,
        // following the SELECT order.
        while (cursor.moveToNext()) {
            LineList lineList = new LineList();
            lineList.setCode(cursor.getString(0));
            lineList.setAddress(cursor.getString(1));
            mList.add(lineList);
        }
        cursor.close();
        mRecyclerview.setAdapter(mRadioAdapter);
        mRadioAdapter.notifyAdapter(mList, false);
    }

    /**
     * A non-zero count enables the delete button with the orange style and white text; zero
     * disables it with the blue style and black text. Callers pass the current selection count.
     */
    private void setBtnBackground(int size) {
        if (size != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.bg_button_orange);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.bg_button_blue);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(this, R.color.black));
        }

    }
    private void initListener() {
        Onclick onClick = new Onclick();
        mRadioAdapter.setOnItemClickListener(onClick);
        mBtnDelete.setOnClickListener(onClick);
        mSelectAll.setOnClickListener(onClick);
        mBtnEditor.setOnClickListener(onClick);
    }

    private void selectAllMain() {
        if (mRadioAdapter == null) {
            return;
        }
        // 全选按钮-全选状态
        if (!isSelectAll) {
            for (int i = 0, j = mRadioAdapter.getLineList().size(); i < j; i++) {
                mRadioAdapter.getLineList().get(i).setSelect(true);
            }
            // Setting index to the list size keeps it equal to the number of set select flags. For
            // example, 5 items give 5, and the delete dialog then asks about 5 items.
            index = mRadioAdapter.getLineList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            for (int i = 0, j = mRadioAdapter.getLineList().size(); i < j; i++) {
                mRadioAdapter.getLineList().get(i).setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;

        }
        // Redraws every row so the changed select flags become visible.
        mRadioAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }

    private void deleteData() {
        // With nothing selected, the button is disabled and no dialog opens.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because the AlertDialog builds its window content
        // when shown; a layout set earlier would be replaced.
        builder.show();
        if (builder.getWindow() == null) {
            return;
        }
        Window window = builder.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.layout_dialog);
        TextView tv_msg = builder.findViewById(R.id.tv_msg);
        Button btn_cancel = builder.findViewById(R.id.btn_cancle);
        Button btn_sure = builder.findViewById(R.id.btn_sure);
        if (tv_msg == null) {
            return;
        }
        if (btn_cancel == null) {
            return;
        }
        if (btn_sure == null) {
            return;
        }
        // A single item gets the singular question; otherwise the count is written into the text,
        // so index 3 yields a question about 3 items.
        if (index == 1) {
            tv_msg.setText("删除后不可恢复，是否删除该条目？");
        } else {
            tv_msg.setText("删除后不可恢复，是否删除这" + index + "个条目？");
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sql = "DELETE FROM CJQ_RESULTTABLE WHERE Field2 = ? AND Field3 = ?";
                // Walking from the last index down means each removal only shifts entries already
                // visited. Example: 3 items with positions 0 and 2 selected. i=3 deletes position
                // 2, i=2 keeps position 1, and i=1 deletes position 0, leaving one item.
                for (int i = mRadioAdapter.getLineList().size(); i > 0; i--) {
                    LineList lineList = mRadioAdapter.getLineList().get(i - 1);
                    if (lineList.isSelect()) {
                        // Deletes every table row with this Field2/Field3 pair, matching the
                        // grouping used when the list was loaded; both values are bound as
                        // parameters.
                        readableDatabase.execSQL(sql, new Object[]{lineList.getCode(), lineList.getAddress()});
                        mRadioAdapter.getLineList().remove(lineList);
                        index--;
                    }
                }
                // index is reset outright after the loop, so the counter reads 0 whatever the
                // decrements left.
                index = 0;
                mTvSelectNum.setText(String.valueOf(0));
                setBtnBackground(index);
                // Once the list is empty, the bottom bar holding select-all and delete is hidden.
                if (mRadioAdapter.getLineList().size() == 0) {
                    mLlMycollectionBottomDialog.setVisibility(View.GONE);
                }
                mRadioAdapter.notifyDataSetChanged();
                builder.dismiss();
            }
        });
    }


    private void updateEditMode() {
        // Each call flips between the two modes, so the editor control works as a toggle.
        mEditMode = (mEditMode == MODE_CHECK) ? MODE_EDIT : MODE_CHECK;
        if (mEditMode == MODE_EDIT) {
            mBtnEditor.setText("取消");
            mBtnEditor.setBackgroundResource(R.drawable.bg_textview_blue);
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            mBtnDelete.setVisibility(View.VISIBLE);
            mSelectAll.setVisibility(View.VISIBLE);
            mCheckBox.setVisibility(View.INVISIBLE);
            editorStatus = true;
        } else {
            mBtnEditor.setText("编辑");
            mBtnEditor.setBackgroundResource(R.drawable.bg_textview_white);
            mBtnDelete.setVisibility(View.INVISIBLE);
            mSelectAll.setVisibility(View.INVISIBLE);
            mCheckBox.setVisibility(View.GONE);
            editorStatus = false;
            // Leaving edit mode clears every selection, so entering it again starts with nothing
            // selected.
            clearAll();
        }
        // The adapter learns the new mode last, after any selection reset has already happened.
        mRadioAdapter.setEditMode(mEditMode);
    }

    private void clearAll() {
        // Resets the flags, the count, the select-all label and the delete button together so they
        // stay consistent with each other.
        for (LineList lineList : mRadioAdapter.getLineList()) {
            lineList.setSelect(false);
        }
        index = 0;
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll = false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    @Override
    protected void onDestroy() {
        // Unbind clears the bound view fields, and the database opened in initData is closed here.
        unbinder.unbind();
        readableDatabase.close();
        super.onDestroy();
    }

    /**
     * One instance serves both as click listener for the buttons and as item listener for the
     * adapter.
     */
    private class Onclick implements View.OnClickListener, MineRadioAdapter.OnItemClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete://删除
                    deleteData();
                    break;
                case R.id.btn_editor://编辑
                    updateEditMode();
                    break;
                case R.id.select_all://全选
                    selectAllMain();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemClickListener(int pos, List<LineList> list) {
            // Item taps change the selection only in edit mode and are ignored otherwise.
            if (editorStatus) {
                LineList lineList = list.get(pos);
                if (!lineList.isSelect()) {
                    index++;
                    lineList.setSelect(true);
                    // Selecting the last unselected item makes index equal the list size, for
                    // example the 4th of 4. That switches the control to its cancel-all state.
                    if (index == list.size()) {
                        isSelectAll = true;
                        mSelectAll.setText("取消全选");
                    }
                } else {
                    lineList.setSelect(false);
                    index--;
                    // Any deselection means not every item is selected, so the flag and the label
                    // reset at once.
                    isSelectAll = false;
                    mSelectAll.setText("全选");
                }
                setBtnBackground(index);
                mTvSelectNum.setText(String.valueOf(index));
                mRadioAdapter.notifyDataSetChanged();
            }
        }
    }
}
