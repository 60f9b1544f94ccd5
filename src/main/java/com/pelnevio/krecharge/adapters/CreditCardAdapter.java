package com.pelnevio.krecharge.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.interfaces.CommonInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved credit cards. The app has no source of saved cards yet, so the list is always empty; a
 * tap on a row would report its position to the callback.
 */
public class CreditCardAdapter extends RecyclerView.Adapter<CreditCardAdapter.Holder> {
    List<String> list = new ArrayList<>();
    CommonInterface commonInterface;

    public CreditCardAdapter(CommonInterface commonInterface) {
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_card_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.txt_card.setText("" + list.get(position));
        holder.itemView.setOnClickListener(v -> commonInterface.onItemClickedOnPosition(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView txt_card;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txt_card = itemView.findViewById(R.id.txt_card);
        }
    }
}
