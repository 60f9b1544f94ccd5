/*
 * Shows bank accounts as rows with the bank name, the account number with its IFSC code, and a
 * bank icon. A tap on a row's transfer area reports that row's position to the callback. The list
 * is the caller's own object, not a copy, and its size sets the row count.
 */
package com.pelnevio.krecharge.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.models.accounts_model.Datum;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.Holder> {
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * getItemCount throw.
     */
    List<Datum> list = new ArrayList<>();
    CommonInterface commonInterface;

    public AccountsAdapter(List<Datum> list, CommonInterface commonInterface) {
        this.list = list;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.account_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bank_name.setText("" + list.get(position).getBankName());
        // Account "123" with IFSC "ABC" gives "123 ( ABC )".
        holder.txt_acc.setText(list.get(position).getAccountNo() + " ( " + list.get(position).getIFSCCode() + " )");
        // Only rl_transfer gets the listener, not the whole row, and it reports the position
        // captured when the row was bound.
        holder.itemView.findViewById(R.id.rl_transfer).setOnClickListener(v -> {
            commonInterface.onItemClickedOnPosition(position);
        });

        // Glide loads the icon into iv_bank for each bind, replacing the image a recycled row last
        // showed.
        Glide.with(holder.itemView).load(list.get(position).getIcon()).fitCenter().into(holder.iv_bank);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView bank_name, txt_acc;
        ImageView iv_bank;

        public Holder(@NonNull View itemView) {
            super(itemView);
            bank_name = itemView.findViewById(R.id.bank_name);
            txt_acc = itemView.findViewById(R.id.txt_acc);
            iv_bank = itemView.findViewById(R.id.iv_bank);
        }
    }
}
