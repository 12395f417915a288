/*
 * Shows the names from a string list as RecyclerView cells. A tap reports the cell's position, not
 * its text, to the listener set through setOnListener.
 */
package com.talnotro.hongwai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotro.hongwai.R;

import java.util.List;

/**
 * 热门品牌 grid: one name per cell.
 */
public class RemenSearchAdapter extends RecyclerView.Adapter<RemenSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Shown as is. The index passed to onClick is an index into this list.
     */
    private List<String> list;
    private OnClickListener onClickListener;

    public RemenSearchAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
        // getAdapterPosition is read at tap time instead of using the bound position, so the index
        // is current even if rows moved after binding.
        holder.itemView.setOnClickListener(v -> onClickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnClickListener {
        /**
         * Receives the list index of the tapped name. Look the name up in the list passed to the
         * constructor.
         */
        void onClick(int position);
    }
}
