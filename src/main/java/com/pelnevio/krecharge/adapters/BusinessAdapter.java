/*
 * Shows business summary tiles in a RecyclerView, one for each BussinessModel in the given list,
 * each with an icon, a title and an amount after the rupees string.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.BussinessModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Business summary tiles (sales, pending, commission, ...): icon, title and amount.
 */
public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.Holder> {
    /**
     * Kept by reference from the constructor, so the caller's changes to the list show after a
     * notify call.
     */
    List<BussinessModel> list = new ArrayList<>();
    Context context;

    public BusinessAdapter(List<BussinessModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.business_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BussinessModel model = list.get(position);
        // icon is a drawable resource id, set straight onto the ImageView.
        holder.iv_icon.setImageResource(model.icon);
        holder.txt_title.setText("" + model.title);
        // The amount comes after the rupees string and a space, so an amount of 250 shows as that
        // string followed by 250. A null title shows as the text null because of the empty-string
        // prefix.
        holder.txt_amount.setText(context.getString(R.string.rupees) + " " + model.amount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView txt_title, txt_amount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_amount = itemView.findViewById(R.id.txt_amount);
        }
    }
}
