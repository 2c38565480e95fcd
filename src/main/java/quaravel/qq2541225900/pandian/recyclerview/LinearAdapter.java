/*
 * Shows one row per map in strList, each with the map's "no" text and "num" number. There is no
 * header, so adapter positions equal list indexes. A tap reports its position to the listener and
 * then rebinds every row. During binding, the row whose position equals currentPosition gets a red
 * background with bold 28 sp text, and every other row gets gray with plain 22 sp text.
 */
package quaravel.qq2541225900.pandian.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import quaravel.qq2541225900.pandian.R;

public class LinearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private OnItemClickListener mListener;
    private List<Map<String, Object>> strList;
    /**
     * -1 matches no position, so no row is highlighted until setCurrentPosition is called.
     */
    private int currentPosition = -1;

    /**
     * Swaps the backing list without a notify call, so the rows change only after the caller
     * notifies the adapter.
     */
    public void setStrList(List<Map<String, Object>> strList) {
        this.strList = strList;
    }

    public interface OnItemClickListener {
        public void onClick(int position);
    }

    public LinearAdapter(Context mContext, OnItemClickListener mListener,List<Map<String, Object>> strList) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.strList = strList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.layout_linear_recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LinearViewHolder holder1 = (LinearViewHolder) holder;
        // The String cast on "no" and the Integer cast on "num" throw on other types, and a null
        // "num" is shown as "null".
        Map<String, Object> map = strList.get(position);
        String no = (String)map.get("no");
        Integer num = (Integer)map.get("num");
        holder1.textViewNo.setText(no);
        holder1.textViewNum.setText(String.valueOf(num));

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(position);
                // Every row is rebound, not just one, so both the old and the new highlighted rows
                // pick up the currentPosition the listener left in place.
                notifyDataSetChanged();
            }
        });

        // Each branch sets background, typeface and size alike, because recycled holders keep the
        // styling of the row they last showed. setTextSize here takes sp units.
        if (currentPosition == position) { //被点击的ITEM

            holder1.itemView.setBackgroundResource(R.color.back_red);
            holder1.textViewNo.setTypeface(Typeface.DEFAULT_BOLD);
            holder1.textViewNum.setTypeface(Typeface.DEFAULT_BOLD);
            holder1.textViewNo.setTextSize(28);
            holder1.textViewNum.setTextSize(28);
        } else {
            holder1.itemView.setBackgroundResource(R.color.gray);
            holder1.textViewNo.setTypeface(Typeface.DEFAULT);
            holder1.textViewNum.setTypeface(Typeface.DEFAULT);
            holder1.textViewNo.setTextSize(22);
            holder1.textViewNum.setTextSize(22);
        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return strList != null ? strList.size() : 0;
    }

    class LinearViewHolder extends RecyclerView.ViewHolder{
        private TextView textViewNo;
        private TextView textViewNum;


        public LinearViewHolder(View itemView) {
            super(itemView);
            textViewNo = itemView.findViewById(R.id.tv_no);
            textViewNum = itemView.findViewById(R.id.tv_num);
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
