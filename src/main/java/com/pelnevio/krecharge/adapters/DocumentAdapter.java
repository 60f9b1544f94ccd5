/*
 * Shows a list of document rows, each with its document type as a title and an image loaded
 * through Glide. The image is the row's file, or an add-document drawable when the row has no
 * file. Taps on the image and on the row's upload button go to the KycDocumentInterface callback
 * with the bound position, so the owner of that callback decides what picking or uploading does.
 * The adapter reads the caller's list directly for binding and counting.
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
import com.pelnevio.krecharge.interfaces.KycDocumentInterface;
import com.pelnevio.krecharge.models.kyc_document_model.Datum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.Holder> {
    /**
     * Replaced by the constructor's list; the adapter shares that reference rather than copying
     * it.
     */
    List<Datum> list = new ArrayList<>();
    KycDocumentInterface commonInterface;
    Context context;

    public DocumentAdapter(Context context,List<Datum> list, KycDocumentInterface commonInterface) {
        this.context = context;
        this.list = list;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ducument_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Concatenating with an empty string shows a null type as the text null instead of
        // failing.
        holder.txt_title.setText("" + list.get(position).getDocType());
        // The ImageView is handed over with the position so the callback can act on this row's own
        // image view.
        holder.iv_image.setOnClickListener(v -> {
            commonInterface.onItemClicked(position, holder.iv_image);
        });

        // Rows with no file get the add-document image, the others their file.
        if (list.get(position).getFile() == null){
            Glide.with(context).load(R.drawable.add_doc).apply(new RequestOptions().placeholder(R.drawable.add_doc)).into(holder.iv_image);
        } else {
            Glide.with(context).load(list.get(position).getFile()).apply(new RequestOptions().placeholder(R.drawable.add_doc)).into(holder.iv_image);
        }
        // The upload button is looked up on every bind instead of being kept in Holder, and its
        // listener is replaced with one for the current position.
        holder.itemView.findViewById(R.id.btn_upload).setOnClickListener(v -> {
            commonInterface.onUploadClicked(position);
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView txt_title;

        public Holder(@NonNull View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            txt_title = itemView.findViewById(R.id.txt_title);
        }

    }
}
