/*
 * Fills one requestlist_item row per complaint result and writes nothing back.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.models.GetTawasulComplaintResult;

import java.util.List;

import sa.com.se.alkahraba.R;

/**
 * Lists complaints with ticket number, type, status and description.
 */
public class TawasulComplaintsListAdapter extends ArrayAdapter<GetTawasulComplaintResult> {

    private List<GetTawasulComplaintResult> dataSet;
    Context mContext;

    /**
     * The list is also handed to ArrayAdapter, and getView reads from it through getItem.
     */
    public TawasulComplaintsListAdapter(List<GetTawasulComplaintResult> data, Context context) {
        super(context, R.layout.requestlist_item, data);
        this.dataSet = data;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetTawasulComplaintResult dataModel = getItem(position);
        // Each row is inflated new. The type gets a " - " prefix, so "Billing" shows as " -
        // Billing", and the ticket description goes into the txt_reqdate view.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.requestlist_item, parent, false);
        ((TextView) convertView.findViewById(R.id.txt_reqid)).setText(dataModel.getTawasulTicketNumber());
        ((TextView) convertView.findViewById(R.id.txt_reqtype)).setText(" - " + dataModel.getTicketCodeDescription());
        ((TextView) convertView.findViewById(R.id.txt_reqstatus)).setText(dataModel.getStatus());
        ((TextView) convertView.findViewById(R.id.txt_reqdate)).setText(dataModel.getTicketDescription());
        return convertView;
    }
}
