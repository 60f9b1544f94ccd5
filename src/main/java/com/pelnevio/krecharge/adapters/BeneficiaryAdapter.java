/*
 * Lists beneficiaries with name, IFSC, account number and bank, and a masked mobile field. Each
 * row reports its position to one of two callbacks: one for the transfer area, one for the delete
 * button. The list is the caller's own object, and its size sets the row count.
 */
package com.pelnevio.krecharge.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.interfaces.CommonInterface;
import com.pelnevio.krecharge.models.aa_dmt.dmt_login_model.Beneficiary;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.Holder> {
    List<Beneficiary> list = new ArrayList<>();
    /**
     * commonInterface receives rl_transfer taps and deleteCommonInterface receives delete taps,
     * each with the row position.
     */
    CommonInterface commonInterface, deleteCommonInterface;

    public BeneficiaryAdapter(List<Beneficiary> list, CommonInterface commonInterface, CommonInterface deleteCommonInterface) {
        this.list = list;
        this.commonInterface = commonInterface;
        this.deleteCommonInterface = deleteCommonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.beneficiary_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            // The "" + prefix shows a null field as the text "null".
            holder.txt_name.setText("" + list.get(position).getName());
            // The mobile field always shows a fixed mask; no beneficiary value is read for it.
            holder.txt_Mobile.setText("XXXXXXXXXX");
            holder.txt_ifsc.setText("" + list.get(position).getIfsc());
            holder.txt_acc_no.setText("" + list.get(position).getAccount());
            holder.txt_bank_name.setText("" + list.get(position).getBank());
            // Both listeners capture the position at bind time, and they are set after the text
            // fields.
            holder.itemView.findViewById(R.id.rl_transfer).setOnClickListener(v -> {
                commonInterface.onItemClickedOnPosition(position);
            });

            holder.itemView.findViewById(R.id.delete).setOnClickListener(v -> {
                deleteCommonInterface.onItemClickedOnPosition(position);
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
        TextView txt_name, txt_Mobile, txt_ifsc, txt_acc_no, txt_bank_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_Mobile = itemView.findViewById(R.id.txt_Mobile);
            txt_ifsc = itemView.findViewById(R.id.txt_ifsc);
            txt_acc_no = itemView.findViewById(R.id.txt_acc_no);
            txt_bank_name = itemView.findViewById(R.id.txt_bank_name);
        }
    }
}
