package com.pelnevio.krecharge.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.operator_model.Datum;

import java.util.List;

/**
 * Spinner adapter over the operator list, one row per operator showing its name. The list is kept
 * by reference (ArrayAdapter does not copy it), so callers add to it and call
 * notifyDataSetChanged.
 */
public class OperatorSpinnerAdapter extends ArrayAdapter<Datum> {
    int resource;
    List<Datum> list;

    public OperatorSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<Datum> list) {
        super(context, resource, list);
        this.resource = resource;
        this.list = list;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        TextView txt_name = view.findViewById(R.id.txt_name);
        txt_name.setText("" + list.get(position).getName());
        return view;
    }
}
