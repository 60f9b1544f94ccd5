/*
 * Lists product rows, each showing a product name and its commission as a value followed by its
 * type; the adapter only displays the given list and reports its size.
 */
package com.pelnevio.krecharge.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.margin_model.Datum;

import java.util.ArrayList;
import java.util.List;

public class MarginRateAdapter extends RecyclerView.Adapter<MarginRateAdapter.Holder> {
    /**
     * Replaced by the constructor's list, which is shared, not copied.
     */
    List<Datum> list = new ArrayList<>();

    public MarginRateAdapter(List<Datum> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.margin_rate_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.txt_name.setText("" + list.get(position).getProductName());
        // Value and type are joined with one space, so a value of 2.5 with type % reads "2.5 %"; a
        // null part appears as null.
        holder.txt_com.setText(list.get(position).getCommissionValues() + " " + list.get(position).getCommissionType());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds both text views once per inflated row, so each bind only sets text.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txt_name;
        TextView txt_com;

        public Holder(@NonNull View itemView) {
            super(itemView);

            txt_name = itemView.findViewById(R.id.txt_name);
            txt_com = itemView.findViewById(R.id.txt_com);
        }

    }
}
