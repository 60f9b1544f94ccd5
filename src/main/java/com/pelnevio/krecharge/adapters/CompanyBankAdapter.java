/*
 * Lists company bank entries using data binding. onBindViewHolder hands each Datum to the row
 * layout's model variable, then loads the bank logo separately with Glide, using a bank icon
 * placeholder. The list is the caller's own object, and its size sets the row count.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.databinding.CompanyBankAdapterItemBinding;
import com.pelnevio.krecharge.models.company_bank_model.Datum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CompanyBankAdapter extends RecyclerView.Adapter<CompanyBankAdapter.Holder> {
    List<Datum> list = new ArrayList<>();
    /**
     * Used only for Glide loading of the logo.
     */
    Context context;

    public CompanyBankAdapter(List<Datum> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CompanyBankAdapterItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.company_bank_adapter_item,
                parent,
                false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Datum dataModel = list.get(position);
        // The data-bound fields are set first. The image is loaded separately because it comes
        // from the logo value, not from the binding.
        holder.bind(dataModel);
        // The bank icon placeholder shows while the logo loads and replaces a recycled row's old
        // image.
        Glide.with(context).load(list.get(position).getLogo()).apply(new RequestOptions().placeholder(R.drawable.ic_bank)).into(holder.itemRowBinding.ivBank);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        CompanyBankAdapterItemBinding itemRowBinding;

        public Holder(@NonNull CompanyBankAdapterItemBinding itemRowBinding) {
            super(itemRowBinding.getRoot());
            this.itemRowBinding = itemRowBinding;
        }

        /**
         * Sets the model variable and runs pending bindings at once, so the row shows the new data
         * right away instead of on the next frame. This matters when a row is recycled.
         */
        public void bind(Object obj) {
            itemRowBinding.setVariable(BR.model, obj);
            itemRowBinding.executePendingBindings();
        }
    }
}
