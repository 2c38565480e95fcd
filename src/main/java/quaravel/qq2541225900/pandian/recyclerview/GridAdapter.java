/*
 * Feeds a RecyclerView with one fixed header row followed by one row per map in strList, each
 * showing the map's "no" text and "num" number. Position 0 is always the header, so a data row at
 * adapter position p reads strList entry p - 1. Clicks and long clicks pass the adapter position
 * to the caller's listeners and then redraw the row last drawn highlighted. A row is drawn red
 * when its position equals the value given to setCurrentPosition.
 */
package quaravel.qq2541225900.pandian.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import quaravel.qq2541225900.pandian.R;

public class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEAD = 100; //头部
    /**
     * It only has to differ from TYPE_HEAD so each layout gets its own view type.
     */
    public static final int TYPE_NORMAL = 108; // 正常内容


    
    
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongListener;
    private List<Map<String, Object>> strList;
    private int index = 0;
    private int currenType = 0;
    /**
     * Both hold adapter positions, with the header counted; -1 means no row. highlightedPosition
     * keeps the last row drawn highlighted so a click can redraw it.
     */
    private int currentPosition = -1,highlightedPosition = -1;


    public interface OnItemClickListener {
        public void onClick(int position);
    }
    public interface OnItemLongClickListener {
        public void onLongClick(int position);
    }

    public GridAdapter(Context mContext, OnItemClickListener mListener,OnItemLongClickListener longListener,
                       List<Map<String, Object>> strList) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.strList = strList;
        this.mLongListener = longListener;
    }

    /**
     * Both view types use GridViewHolder and differ only in the inflated layout: the header gets
     * the title layout and every other row gets the item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridViewHolder holder;
        if (viewType == TYPE_HEAD) {
            holder = new GridViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.layout_grid_head_item, parent, false));
        } else {
            holder = new GridViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.layout_grid_recyclerview_item, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final GridViewHolder holder1 = (GridViewHolder) holder;
        // The header fills only its two title views with fixed texts and gets no click handlers.
        if (viewType == TYPE_HEAD) { //头部
            holder1.textViewTitleNo.setText("条码");
            holder1.textViewTitleNum.setText("数量");
        }else{
            // Subtract one to skip the header. With three entries getItemCount returns 4, so
            // position 1 reads index 0 and position 3 reads index 2.
            Map<String, Object> map = strList.get(position - 1);
            holder1.setData(map);

            // Both branches set a background because a recycled holder keeps the color of the row
            // it showed before.
            if (currentPosition == position) { //被点击的ITEM

                holder1.itemView.setBackgroundResource(R.color.back_red);
                // Remembering the red row here lets the click handlers below redraw it, since
                // notifyItemChanged rebinds that row against whatever currentPosition is by then.
                highlightedPosition = currentPosition;
            } else {
                holder1.itemView.setBackgroundResource(R.color.gray);
            }

            Log.d("111","111111=====GridAdapter");
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the redraw, so a setCurrentPosition call made
                    // inside it is already in effect when the old highlighted row is rebound. Only
                    // that one row is notified here.
                    mListener.onClick(position);
                    notifyItemChanged(highlightedPosition);
                    Log.d("111","2222222=====GridAdapter");
                }
            });

            holder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mLongListener.onLongClick(position);
                    notifyItemChanged(highlightedPosition);
                    Log.d("111","3333333=====GridAdapter");
                    // Returning false leaves the long press unconsumed, so Android's View still
                    // delivers the ordinary click on release and both listeners run.
                    return false;
                }
            });



        }


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, header included. Otherwise the header adds one, so an empty
        // list still shows the header alone.
        return strList != null ? strList.size() + 1 : 0;
    }


    /**
     * Only position 0 is the header; every other position is a data row.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return TYPE_HEAD;
        }else{
            return TYPE_NORMAL;
        }

    }

    class GridViewHolder extends RecyclerView.ViewHolder{
        private TextView textViewNo;
        private TextView textViewNum;
        private TextView textViewTitleNo;
        private TextView textViewTitleNum;


        /**
         * All four views are looked up whatever layout was inflated, and findViewById returns null
         * for ids that layout lacks. A header holder therefore has only title views to use, and a
         * data holder only tv_no and tv_num.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            textViewNo = itemView.findViewById(R.id.tv_no);
            textViewNum = itemView.findViewById(R.id.tv_num);
            textViewTitleNo = itemView.findViewById(R.id.tv_title_no);
            textViewTitleNum = itemView.findViewById(R.id.tv_title_num);
        }

        public void setData(Map<String, Object> map){
            // The casts throw ClassCastException if "no" is not a String or "num" is not an
            // Integer. A missing "num" shows as the text "null" through String.valueOf(Object).
            String no = (String)map.get("no");
            Integer num = (Integer)map.get("num");
            textViewNo.setText(no);
            textViewNum.setText(String.valueOf(num));
        }
    }

    /**
     * Sets which adapter position, header counted, is drawn red on its next bind; this call
     * redraws nothing itself.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
    /**
     * Replaces the row the click handlers will redraw; binding the current row overwrites it
     * again.
     */
    public void setHighlightedPosition(int highlightedPosition) {
        this.highlightedPosition = highlightedPosition;
    }
}
