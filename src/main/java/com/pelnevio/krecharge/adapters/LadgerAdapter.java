/*
 * Shows ledger entries in a RecyclerView, turning each Datum into six labelled text fields. The
 * holder looks its views up once, and onBindViewHolder only writes text into them.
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
import com.pelnevio.krecharge.models.ledger_model.Datum;

import java.util.ArrayList;
import java.util.List;

/**
 * Ledger rows: date, description, transaction id, credit, debit and the running balance.
 */
public class LadgerAdapter extends RecyclerView.Adapter<LadgerAdapter.Holder> {
    List<Datum> list = new ArrayList<>();
    Context context;

    public LadgerAdapter(List<Datum> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ladger_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The rupees string is read from resources on each bind and shared by the credit, debit
        // and balance fields.
        String rupees = context.getString(R.string.rupees);
        Datum datum = list.get(position);
        // The empty-string prefix shows a null date or description as the text null.
        holder.txt_date.setText("" + datum.getTransactionDate());
        holder.txt_desc.setText("" + datum.getDescription());
        holder.txt_txn_id.setText("Transaction ID : " + datum.getTransactionId());
        // The labels are joined by plain concatenation: a credit of 500 shows as Credit : followed
        // by the rupees string and 500, and a missing debit shows null after its label.
        holder.txt_credit.setText("Credit : " + rupees + " " + datum.getCredit());
        holder.txt_debit.setText("Debit : " + rupees + " " + datum.getDebit());
        holder.txt_balance.setText(rupees + " " + datum.getBalance());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView txt_date, txt_desc, txt_txn_id, txt_credit, txt_debit, txt_balance;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_desc = itemView.findViewById(R.id.txt_desc);
            txt_txn_id = itemView.findViewById(R.id.txt_txn_id);
            txt_credit = itemView.findViewById(R.id.txt_credit);
            txt_debit = itemView.findViewById(R.id.txt_debit);
            txt_balance = itemView.findViewById(R.id.txt_balance);
        }
    }
}
