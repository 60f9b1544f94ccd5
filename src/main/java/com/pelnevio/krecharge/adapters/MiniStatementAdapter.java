/*
 * Renders statement entries as rows of date, narration, a signed rupee amount and a Credit or
 * Debit label. Each bind picks the label, sign and color from the entry's transaction type, then
 * fills the four text views. The Context supplies the rupees string and the colors. The list
 * passed in is shared and read on every bind and count.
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
import com.pelnevio.krecharge.models.aeps_bal_enquery.MiniStatement;

import java.util.ArrayList;
import java.util.List;

public class MiniStatementAdapter extends RecyclerView.Adapter<MiniStatementAdapter.Holder> {
    List<MiniStatement> list = new ArrayList<>();
    Context context;

    public MiniStatementAdapter(Context context, List<MiniStatement> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mini_statement_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Any exception is printed and ends the bind, leaving the row's views as they were.
        try {
            // Both are set by whichever branch runs below, so their empty starting values never
            // reach the views.
            String bal = "";
            String status = "";
            // Only "CR" or "C", in any case, count as credit. Every other type, including an empty
            // or missing one, is shown as a debit.
            if ("CR".equalsIgnoreCase(list.get(position).getTxnType()) || "C".equalsIgnoreCase(list.get(position).getTxnType())) {
                status = "Credit";
                // On a credit entry an amount of 500 becomes " + ", the rupees string, a space and
                // 500; debits use " - " the same way.
                bal = " + " + context.getString(R.string.rupees) + " " + list.get(position).getAmount();
                // Both branches set the colors of both views, so a recycled row never keeps the
                // color of a previous entry.
                holder.txt_status.setTextColor(context.getColor(R.color.green_text));
                holder.txt_amount.setTextColor(context.getColor(R.color.green_text));

            } else
            {
                status = "Debit";
                bal = " - " + context.getString(R.string.rupees) + " " + list.get(position).getAmount();
                holder.txt_status.setTextColor(context.getColor(R.color.red));
                holder.txt_amount.setTextColor(context.getColor(R.color.red));
            }

            // The empty-string prefix turns a null date or narration into the text null rather
            // than an exception.
            holder.txt_date.setText("" + list.get(position).getDate());
            holder.txt_amount.setText("" + bal);
            holder.txt_nar.setText("" + list.get(position).getNarration());
            holder.txt_status.setText("" + status);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the four text views found once per inflated row, so binding only sets text and colors.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txt_date, txt_amount, txt_nar, txt_status;

        public Holder(@NonNull View itemView) {
            super(itemView);

            txt_date = itemView.findViewById(R.id.txt_date);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_nar = itemView.findViewById(R.id.txt_nar);
            txt_status = itemView.findViewById(R.id.txt_status);

        }

    }
}
