/*
 * Home screen that shows the stored store and employee in a header and sends four tiles to other
 * screens. onCreate sets the layout, binds the annotated views, fills the header from the "config"
 * preferences and registers this activity as the click listener of each tile. onClick maps the
 * clicked view's id to DataEntryActivity, DataQueryActivity, DataRemoveActivity or
 * DownloadActivity. onDestroy releases the bindings.
 */
package quaravel.qq2541225900.pandian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 主页：显示门店和员工信息，四个入口分别打开盘点录入、盘点查询、数据删除和数据下载
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_index_banner)
    ImageView iv_index_banner;
    @BindView(R.id.ll_1_create)
    LinearLayout linearLayout;
    @BindView(R.id.ll_1_content)
    LinearLayout linearLayout2;
    @BindView(R.id.ll_2_remove)
    LinearLayout linearLayout3;
    @BindView(R.id.ll_2_more)
    LinearLayout linearLayout4;
    @BindView(R.id.tv_pmd)
    TextView tvPmd;
    @BindView(R.id.tv_storeMsg)
    TextView tv_storeMsg;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        unbinder = ButterKnife.bind(this);
        // Missing keys read as empty strings. With storename "S", code "01", name "N" and empno
        // "7", the header reads "S【01】 > N【7】".
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String storeMsg = sp.getString("storename", "") + "【" + sp.getString("code", "") + "】 > "
                + sp.getString("name", "") + "【" + sp.getString("empno", "") + "】";
        tv_storeMsg.setText(storeMsg);
        //跑马灯
        tvPmd.setSelected(true);
        linearLayout.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored. Only the four tiles are given this listener.
        switch (v.getId()) {
            case R.id.ll_1_create:
                startActivity(new Intent(this, DataEntryActivity.class));
                break;
            case R.id.ll_1_content:
                startActivity(new Intent(this, DataQueryActivity.class));
                break;
            case R.id.ll_2_remove:
                startActivity(new Intent(this, DataRemoveActivity.class));
                break;
            case R.id.ll_2_more:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the bound view fields are cleared. The Unbinder accepts
        // only one unbind call.
        unbinder.unbind();
        super.onDestroy();
    }
}
