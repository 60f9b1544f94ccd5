/*
 * Lists recharge plans in a RecyclerView, each row showing the plan price after the rupees string
 * and the plan description. A tap reports the row's position to the CommonInterface callback.
 */
package com.pelnevio.krecharge.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.models.plan_model.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge plans with price and description. A tap reports the row position, which the screens
 * use to fill the amount.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
    /**
     * Kept by reference, so the caller can fill it after fetching plans and notify the adapter;
     * the reported position indexes this same list.
     */
    List<Record> list = new ArrayList<>();
    CommonInterface commonInterface;

    public PlanAdapter(List<Record> list, CommonInterface commonInterface) {
        this.list = list;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // No Context is stored, so the rupees string comes from the row view's context; a price of
        // 199 shows as that string, a space and 199.
        holder.txt_rs.setText(holder.itemView.getContext().getString(R.string.rupees) + " " + list.get(position).getRs());
        holder.txt_desc.setText("" + list.get(position).getDesc());
        // Each bind sets a fresh listener for the row's current position, since recycled holders
        // move between rows.
        holder.itemView.setOnClickListener(v -> commonInterface.onItemClickedOnPosition(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView txt_rs, txt_desc;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_rs = itemView.findViewById(R.id.txt_rs);
            txt_desc = itemView.findViewById(R.id.txt_desc);
        }
    }
}
