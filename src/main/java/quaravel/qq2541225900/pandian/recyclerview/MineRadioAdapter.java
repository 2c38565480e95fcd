/*
 * Feeds a RecyclerView with LineList rows; each row shows its code and address, with a checkbox
 * whose image follows the row's select flag. The adapter holds no selection logic of its own. A
 * row click hands the current position and the whole list to the registered OnItemClickListener,
 * which changes select flags and must then refresh the adapter. notifyAdapter replaces or extends
 * the list and setEditMode shows or hides the checkboxes; both redraw every row.
 */
package quaravel.qq2541225900.pandian.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import quaravel.qq2541225900.pandian.R;
import quaravel.qq2541225900.pandian.databinding.LayoutMineRecyclerviewItemBinding;
import quaravel.qq2541225900.pandian.entity.LineList;

/**
 * 数据删除列表：每行一个 编号 + 货位；编辑模式下显示选择框，点击行交给 OnItemClickListener
 */
public class MineRadioAdapter extends RecyclerView.Adapter<MineRadioAdapter.ViewHolder> {
    /**
     * Only the value 0 hides the checkboxes; setEditMode with any other int shows them.
     */
    private static final int MODE_CHECK = 0;
    private final Context context;
    private List<LineList> mLineList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mEditMode = MODE_CHECK;

    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<LineList> lineList);
    }

    public MineRadioAdapter(Context context) {
        this.context = context;
    }

    public void notifyAdapter(List<LineList> lineList, boolean isAdd) {
        if (isAdd) {
            mLineList.addAll(lineList);
        } else {
            // Replacing keeps the caller's own list object, so later edits to that list change the
            // rows after the next refresh.
            mLineList = lineList;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list. Setting select on its items changes a checkbox only once a notify
     * call rebinds the rows.
     */
    public List<LineList> getLineList() {
        return mLineList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutMineRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LineList lineList = mLineList.get(position);
        holder.binding.tvTitle.setText("编号：" + lineList.getCode());
        holder.binding.tvSource.setText("货位：" + lineList.getAddress());
        holder.binding.checkBox.setVisibility(mEditMode == MODE_CHECK ? View.GONE : View.VISIBLE);
        holder.binding.checkBox.setImageResource(lineList.isSelect() ? R.drawable.bg_button_orange : R.drawable.bg_textview_white);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after rows are inserted or removed.
                    mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mLineList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLineList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutMineRecyclerviewItemBinding binding;

        ViewHolder(LayoutMineRecyclerviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
