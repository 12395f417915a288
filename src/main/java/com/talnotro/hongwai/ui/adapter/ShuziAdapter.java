/*
 * Draws a fixed nine-cell keypad with no backing data. Each label is computed from its position,
 * and a tap reports the raw zero-based position to the listener set through setOnListener.
 */
package com.talnotro.hongwai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotro.hongwai.R;

/**
 * 数字键 1-9. Position 0 is the digit 1.
 */
public class ShuziAdapter extends RecyclerView.Adapter<ShuziAdapter.ViewHolder> {

    private Context context;
    private OnClickListener onClickListener;

    public ShuziAdapter(Context context) {
        this.context = context;
    }

    public void setOnListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shuzi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The label is position + 1, so cell 0 shows "1" and cell 8 shows "9".
        holder.tvShuzi.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(v -> onClickListener.onClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Fixed at nine. Labels come from positions, so changing this count changes which digits
        // appear.
        return 9;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvShuzi;

        ViewHolder(View itemView) {
            super(itemView);
            tvShuzi = itemView.findViewById(R.id.tv_shuzi);
        }
    }

    public interface OnClickListener {
        /**
         * Receives the zero-based position. Add 1 for the digit, e.g. 4 means the key labelled 5.
         */
        void onClick(int position);
    }
}
