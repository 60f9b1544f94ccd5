/*
 * Shows transaction history rows with id, date, account number, product, status, requested amount,
 * wallet and vendor id, and colors the status by its value. A tap on the row's receipt view
 * reports the bound position to the CommonInterface callback, so the owner of that callback
 * decides what follows. The list and the callback come from the constructor, and the list is read
 * directly for both binding and counting.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.models.common_history_model.Datum;

import java.util.ArrayList;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.Holder> {
    Context context;
    /**
     * Replaced by the constructor's list; the reference is shared, so binding reads whatever the
     * caller's list holds at that moment.
     */
    List<Datum> list = new ArrayList<>();
    CommonInterface commonInterface;

    public TransactionsAdapter(Context context, List<Datum> list, CommonInterface commonInterface) {
        this.context = context;
        this.list = list;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.report_show_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each value is prefixed with an empty string so any field type, and null, becomes text; a
        // null field shows as null.
        holder.txn_id.setText("" + list.get(position).getTransactionId());
        holder.date.setText("" + list.get(position).getTransactionDate());
        holder.acc_no.setText("" + list.get(position).getAccountNo());
        holder.product_name.setText("" + list.get(position).getProductName());
        holder.status.setText("" + list.get(position).getStatus());
        holder.amount.setText("" + list.get(position).getRequestedAmt());
        holder.wallet.setText("" + list.get(position).getWallet());
        holder.ven_id.setText("" + list.get(position).getVendorId());

        // Statuses other than SUCCESS and FAILED, including a missing one, are shown in gray, so a
        // recycled row does not keep the color of the row it showed before.
        if ("SUCCESS".equalsIgnoreCase(list.get(position).getStatus())) {
            holder.status.setTextColor(context.getColor(R.color.green_text));
        } else if ("FAILED".equalsIgnoreCase(list.get(position).getStatus())) {
            holder.status.setTextColor(context.getColor(R.color.red));
        } else {
            holder.status.setTextColor(context.getColor(R.color.gray));
        }
        // The receipt view is looked up on every bind instead of being kept in Holder, and its
        // listener is replaced each time with one for the current position.
        holder.itemView.findViewById(R.id.recipt).setOnClickListener(v -> {
            commonInterface.onItemClickedOnPosition(position);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the eight text views found once per inflated row, so binding only sets text and color.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txn_id;
        TextView date;
        TextView acc_no;
        TextView product_name;
        TextView status;
        TextView amount;
        TextView wallet;
        TextView ven_id;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txn_id = itemView.findViewById(R.id.txn_id);
            date = itemView.findViewById(R.id.date);
            acc_no = itemView.findViewById(R.id.acc_no);
            product_name = itemView.findViewById(R.id.product_name);
            status = itemView.findViewById(R.id.status);
            amount = itemView.findViewById(R.id.amount);
            wallet = itemView.findViewById(R.id.wallet);
            ven_id = itemView.findViewById(R.id.ven_id);

        }
    }
}
