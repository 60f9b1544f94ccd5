/*
 * Renders transaction history rows: date, amount, product with customer, account and transaction
 * id, wallet balance, a status coloured by its value, and an operator image. A download icon,
 * hidden for commission entries, reports the row's position to the callback. All binding for a row
 * runs inside one try block.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.models.common_history_model.Datum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllTxnAdapter extends RecyclerView.Adapter<AllTxnAdapter.Holder> {
    List<Datum> list = new ArrayList<>();
    /**
     * Needed for the rupee string, the status colours and Glide loading.
     */
    Context context;
    CommonInterface commonInterface;

    public AllTxnAdapter(Context context, List<Datum> list, CommonInterface commonInterface) {
        this.context = context;
        this.list = list;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_txn_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Any exception leaves the rest of the row unbound, so a recycled view keeps its previous
        // values there.
        try {
            holder.txt_date.setText(list.get(position).getTransactionDate());
            holder.txt_amount.setText("Txn Amt " + context.getString(R.string.rupees) + " " + list.get(position).getAmount());
            // A null customer name counts as empty. An empty name adds no newline, so no blank line
            // appears. Name "N" with account "123" gives "N\n123", and an empty name gives "123".
            String userDetail = Objects.toString(list.get(position).getCustomerName(), "");
            if (!userDetail.equalsIgnoreCase("")) {
                userDetail = userDetail + "\n";
            }
            userDetail = userDetail + list.get(position).getAccountNo();
            holder.txt_product.setText(list.get(position).getProductName() + "\n" +
                    userDetail + "\nTransaction ID : " + ("" + list.get(position).getTransactionId()).replace("null", ""));
            holder.txt_bal.setText("Balance : " + context.getString(R.string.rupees) + " " + list.get(position).getWallet());
            holder.txt_status.setText("" + list.get(position).getStatus());
            Glide.with(context).load(list.get(position).getOperatorId()).apply(new RequestOptions().placeholder(R.drawable.logo)).into(holder.imv_transaction_type);
            // The match ignores case: product names containing "comm earn" or "commission credit"
            // hide the icon. The else branch shows it again for recycled rows. A null name becomes
            // "null" and matches neither.
            if (("" + list.get(position).getProductName()).toLowerCase().contains("comm earn") || ("" + list.get(position).getProductName()).toLowerCase().contains("commission credit")) {
                holder.iv_download.setVisibility(View.GONE);
            } else {
                holder.iv_download.setVisibility(View.VISIBLE);
            }

            // Any status other than PENDING or FAILED, including an unknown or missing one, is
            // shown in green.
            if ("PENDING".equalsIgnoreCase(list.get(position).getStatus())) {
                holder.txt_status.setTextColor(context.getColor(R.color.gray));
            } else if ("FAILED".equalsIgnoreCase(list.get(position).getStatus())) {
                holder.txt_status.setTextColor(context.getColor(R.color.red));
            } else {
                holder.txt_status.setTextColor(context.getColor(R.color.green));
            }

            // Reports the position captured at bind time, not a value read when the tap happens.
            holder.iv_download.setOnClickListener(v -> {
                commonInterface.onItemClickedOnPosition(position);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView txt_date, txt_amount, txt_product, txt_bal, txt_status;
        private ImageView iv_download;
        private ImageView imv_transaction_type;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_download = itemView.findViewById(R.id.iv_download);
            imv_transaction_type = itemView.findViewById(R.id.imv_transaction_type);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_product = itemView.findViewById(R.id.txt_product);
            txt_bal = itemView.findViewById(R.id.txt_bal);
            txt_status = itemView.findViewById(R.id.txt_status);
        }
    }
}
