/*
 * Supplies slides to an auto image slider from a list of drawable resource ids, one slide for each
 * id in list order.
 */
package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnevio.krecharge.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * Slides for a SliderView built from the app's own drawables, one slide per drawable id.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.Holder> {
    Context context;
    ArrayList<Integer> list = new ArrayList<>();

    public SliderAdapter(Context context, ArrayList<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each entry is a resource id, so the image is set directly with no network load; an empty
        // list gives a count of zero and no slides.
        holder.iv_slide.setImageResource(list.get(position));
    }

    class Holder extends SliderViewAdapter.ViewHolder {
        ImageView iv_slide;

        public Holder(View itemView) {
            super(itemView);
            iv_slide = itemView.findViewById(R.id.iv_slide);
        }
    }
}
