/*
 * Shows home-service entries as dashboard tiles, each with a name, a count taken from the entry's
 * flag and an image loaded by Glide. The caller supplies the list and a CommonInterface.
 * onCreateViewHolder inflates one tile per holder, and onBindViewHolder fills it and reports taps
 * back as the adapter position. getItemCount reads the caller's list directly, so the list's owner
 * changes it and notifies this adapter.
 */
package com.pelnevio.krecharge.activity.dt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.model.home_services.Datum;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class DtDasahboardAdapter extends RecyclerView.Adapter<DtDasahboardAdapter.Holder> {
    String type;
    Context context;
    List<Datum> list=new ArrayList<>();
    CommonInterface commonTypeInterface;
    /**
     * Keeps the caller's list object itself, so rows the caller adds appear once it notifies this
     * adapter.
     */
    public DtDasahboardAdapter(String type,Context context,List<Datum> list,CommonInterface commonTypeInterface){
        this.type=type;
        this.context=context;
        this.list=list;
        this.commonTypeInterface =commonTypeInterface;
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.dt_dashboard_item,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Concatenating with an empty string turns the value into text, so a null name shows as
        // the word null instead of throwing.
        holder.txt_name.setText(""+list.get(position).getName());
        holder.txt_count.setText(""+list.get(position).getFlag());
        holder.itemView.setOnClickListener(view -> commonTypeInterface.onItemClickedOnPosition(position));
        // Glide uses the entry's id as the image source and shows the rupee drawable until that
        // load completes.
        Glide
                .with(context)
                .load(
                        list.get(position).getId()
                )
                .apply(
                        new RequestOptions()
                                .placeholder(
                                        R.drawable.ic_india_rupee_currency_symbol
                                )
                )
                .into(holder.sr_img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class Holder extends RecyclerView.ViewHolder{
        TextView txt_name,txt_count;
        ImageView sr_img;
        public Holder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_count=itemView.findViewById(R.id.txt_count);
            sr_img=itemView.findViewById(R.id.sr_img);
        }
    }
}
