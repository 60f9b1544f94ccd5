/*
 * Binds down-team member records into list rows through data binding, giving each row's Datum to
 * the generated binding as its model so the layout reads the fields itself. Taps are reported to
 * the CommonInterface as the adapter position. The caller's list object is held directly, so its
 * owner edits it and calls notifyDataSetChanged to refresh.
 */
package com.pelnevio.krecharge.activity.dt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum;
import com.pelnevio.krecharge.databinding.DtDownteamAdapterItemBinding;
import com.pelnevio.krecharge.interfaces.CommonInterface;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {

    List<com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum> list = new ArrayList<>();
    Context context;
    CommonInterface commonInterface;

    public UserAdapter(List<Datum> list, Context context, CommonInterface commonInterface) {
        this.list = list;
        this.context = context;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating through DataBindingUtil returns the generated binding class, and the holder
        // keeps it so each bind only swaps the model instead of looking up views again.
        DtDownteamAdapterItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.dt_downteam_adapter_item,
                parent,
                false
        );
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Datum dataModel=list.get(position);
        holder.binding.setModel(
                dataModel
        );
        holder.itemView.setOnClickListener(view -> commonInterface.onItemClickedOnPosition(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        DtDownteamAdapterItemBinding binding;

        public Holder(@NonNull DtDownteamAdapterItemBinding binding) {
            // The binding's root becomes the item view that RecyclerView measures and recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
