/*
 * Supplies the slides of an auto image slider from the server's banner list. getCount gives the
 * number of slides, and each bound slide loads its banner image from getImage into the holder's
 * view through Glide.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.banner_model.Datum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Slides for a SliderView from the server's banners; each image is loaded from its URL, with the
 * logo shown while it loads.
 */
public class BannerAdapter extends SliderViewAdapter<BannerAdapter.Holder> {
    Context context;
    List<Datum> list = new ArrayList<>();

    public BannerAdapter(Context context, List<Datum> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide.with(context) ties the load to that context's lifecycle, and the logo drawable
        // stays in place until the image arrives. When a holder is rebound, Glide replaces the
        // earlier request on that ImageView.
        Glide.with(context).load(list.get(position).getImage()).apply(new RequestOptions().placeholder(R.drawable.logo)).into(holder.iv_banner);
    }

    class Holder extends SliderViewAdapter.ViewHolder {
        ImageView iv_banner;

        public Holder(View itemView) {
            super(itemView);
            iv_banner = itemView.findViewById(R.id.iv_banner);
        }
    }
}
