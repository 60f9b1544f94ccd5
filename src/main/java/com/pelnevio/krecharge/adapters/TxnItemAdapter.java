/*
 * Lists transaction entries through a data-binding layout. Each row's binding receives its
 * TransactionInfo as the model, and the adapter then colors the status view from the entry's
 * status.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.databinding.TxnItemAdapterBinding;
import com.pelnevio.krecharge.models.reciept_model.TransactionInfo;

import java.util.ArrayList;
import java.util.List;

public class TxnItemAdapter extends RecyclerView.Adapter<TxnItemAdapter.Holder> {
    Context context;
    List<TransactionInfo> list = new ArrayList<>();

    public TxnItemAdapter(Context context, List<TransactionInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate returns the binding object for txn_item_adapter, which Holder
        // keeps instead of separate view fields.
        TxnItemAdapterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.txn_item_adapter, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setModel(list.get(position));
        // Case is ignored: "success" gives green, "Pending" gives black, and any other status,
        // such as FAILED, gives red.
        holder.binding.sts.setTextColor(context.getColor((list.get(position).getStatus().equalsIgnoreCase("SUCCESS")) ? R.color.green : list.get(position).getStatus().equalsIgnoreCase("PENDING") ? R.color.black : R.color.red));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TxnItemAdapterBinding binding;

        public Holder(@NonNull TxnItemAdapterBinding itemView) {
            // The row's root view comes from the binding, so the holder and the binding always
            // refer to the same hierarchy.
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
