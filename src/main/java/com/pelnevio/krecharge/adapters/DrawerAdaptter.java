/*
 * Lists the navigation drawer entries in a RecyclerView using the generated
 * DrawerAdaperItemBinding, and passes a tapped row's position to the CommonInterface callback.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.databinding.DrawerAdaperItemBinding;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.models.DrawerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation drawer entries (icon and title). A tap reports the row position to the callback.
 */
public class DrawerAdaptter extends RecyclerView.Adapter<DrawerAdaptter.Holder> {
    List<DrawerModel> list = new ArrayList<>();
    Context context;
    CommonInterface commonInterface;

    public DrawerAdaptter(List<DrawerModel> list, Context context, CommonInterface commonInterface) {
        this.list = list;
        this.context = context;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding inflates the row and holds its views, so the holder needs no findViewById
        // calls; attachToParent false leaves adding the row to RecyclerView.
        return new Holder(DrawerAdaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.ivImage.setImageResource(list.get(position).icon);
        holder.binding.txtTitle.setText("" + list.get(position).title);
        // The listener captures the position given at bind time, so a tap on the third row reports
        // 2. It is set again on each bind because holders are reused for other rows.
        holder.binding.getRoot().setOnClickListener(v -> commonInterface.onItemClickedOnPosition(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        DrawerAdaperItemBinding binding;

        public Holder(@NonNull DrawerAdaperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
