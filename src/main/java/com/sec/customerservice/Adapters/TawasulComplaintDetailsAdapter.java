/*
 * Shows each DataItem as a header and value row. Rows of type "T" use the status layout, rows of
 * type "D" pass their value through the date formatter, and all others show the value as sent.
 * Both layouts must contain txt_req_header and txt_req_value.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;

import java.util.List;

import sa.com.se.alkahraba.R;

/**
 * Shows one complaint as label/value rows: "D" rows hold a date, "T" the ticket status.
 */
public class TawasulComplaintDetailsAdapter extends ArrayAdapter<DataItem> {

    private List<DataItem> dataSet;
    Context mContext;

    public TawasulComplaintDetailsAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.requestdetails_item, data);
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataItem dataModel = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout depends on the type, so a recycled view could be the wrong kind; a new row is
        // inflated every time.
        if (dataModel.getType().equals("T"))
            convertView = inflater.inflate(R.layout.requestdetails_item_status, parent, false);
        else
            convertView = inflater.inflate(R.layout.requestdetails_item, parent, false);
        ((TextView) convertView.findViewById(R.id.txt_req_header)).setText(dataModel.getName());
        TextView value = convertView.findViewById(R.id.txt_req_value);
        // Only "D" values are reformatted; "T" and all other rows show the raw value.
        if (dataModel.getType().equals("D"))
            value.setText(ReusableMethods.getDateInSAPFormatRequestStatus(dataModel.getValue()));
        else
            value.setText(dataModel.getValue());
        return convertView;
    }
}
