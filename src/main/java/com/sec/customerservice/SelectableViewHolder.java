/*
 * RecyclerView holder that keeps an item-selection listener, given at construction, alongside its
 * item view.
 */
package com.sec.customerservice;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class SelectableViewHolder extends RecyclerView.ViewHolder{
    AdapterView.OnItemSelectedListener itemSelectedListener;
    public SelectableViewHolder(View itemView, AdapterView.OnItemSelectedListener listener) {
        super(itemView);
        itemSelectedListener = listener;
    }
}
