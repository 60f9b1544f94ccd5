/*
 * Shows wallet requests in a RecyclerView, writing each Datum's bank, amount, date, transaction
 * id, mode, remark and status into the row. The status text is tinted by its value.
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
import com.pelnevio.krecharge.models.wallet_trans_hiostory_model.Datum;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet request history rows: bank, amount, date, transaction id, mode, remark and status.
 */
public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.Holder> {
    List<Datum> list = new ArrayList<>();
    Context context;

    public WalletHistoryAdapter(List<Datum> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_history_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Datum datum = list.get(position);
        holder.txt_bank.setText("" + datum.getBankName());
        // The amount follows the rupees string and a space, so 1000 shows as that string and 1000.
        // The labelled fields below show null after their label when a value is missing.
        holder.txt_amount.setText(context.getString(R.string.rupees) + " " + datum.getRequestAmount());
        holder.txt_date.setText("" + datum.getRequestDate());
        holder.txt_txn_id.setText("Transaction ID : " + datum.getTransactionID());
        holder.txt_mode.setText("Mode : " + datum.getMode());
        holder.txt_remark.setText("Remark : " + datum.getRemark());
        // The status is shown as received. The colour check puts the constants first, so a null
        // status throws nothing, fails every test and turns green; the match ignores case, so
        // Rejected also turns red.
        holder.txt_status.setText("" + datum.getStatus());
        // Pending in gray, failed or rejected in red, anything else (approved) in green.
        if ("PENDING".equalsIgnoreCase(datum.getStatus())) {
            holder.txt_status.setTextColor(context.getColor(R.color.gray));
        } else if ("FAILED".equalsIgnoreCase(datum.getStatus()) || "REJECTED".equalsIgnoreCase(datum.getStatus())) {
            holder.txt_status.setTextColor(context.getColor(R.color.red));
        } else {
            // Every branch sets a colour because holders are recycled; without this case a row
            // reused from a red one would stay red.
            holder.txt_status.setTextColor(context.getColor(R.color.green));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView txt_bank, txt_amount, txt_date, txt_txn_id, txt_mode, txt_remark, txt_status;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_bank = itemView.findViewById(R.id.txt_bank);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_txn_id = itemView.findViewById(R.id.txt_txn_id);
            txt_mode = itemView.findViewById(R.id.txt_mode);
            txt_remark = itemView.findViewById(R.id.txt_remark);
            txt_status = itemView.findViewById(R.id.txt_status);
        }
    }
}
