/*
 * Shows each SelectDataItem's Name beside a checkbox set from its checked flag, and collects the
 * names of the checked items for the caller. The list passed in is kept as dataSet, and
 * getSelectedItems reads its checked flags as they are at the moment of the call.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sec.customerservice.models.SelectDataItem;

import java.util.ArrayList;
import java.util.List;

import sa.com.se.alkahraba.R;

/**
 * Lists filter choices, each with its name and a tick that shows whether it is checked.
 */
public class SelectListviewAdapter extends ArrayAdapter<SelectDataItem> {
    Context mContext;
    private List<SelectDataItem> dataSet;

    public SelectListviewAdapter(List<SelectDataItem> data, Context context) {
        super(context, R.layout.selectlistview_item, data);
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SelectDataItem dataModel = getItem(position);
        // Each call inflates a new row instead of reusing convertView, so nothing from a previous
        // item carries over.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.selectlistview_item, parent, false);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(dataModel.Name);
        ((CheckBox) convertView.findViewById(R.id.chk_select)).setChecked(dataModel.checked);
        return convertView;
    }

    /**
     * The names of the checked items, in list order.
     */
    public ArrayList<String> getSelectedItems() {
        ArrayList<String> selected = new ArrayList<>();
        // Walks the constructor's list; an empty list, or one with nothing checked, returns an
        // empty result.
        for (SelectDataItem item : dataSet) {
            if (item.checked)
                selected.add(item.Name);
        }
        return selected;
    }
}
