/*
 * Shows each TawasulTicketDetailsResult as one row holding only its ticket number.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.models.TawasulTicketDetailsResult;

import java.util.List;

/**
 * Rows of the complaint tracking list: one ticket number a row.
 */
public class TrackingAdapter extends ArrayAdapter<TawasulTicketDetailsResult> {

    public TrackingAdapter(List<TawasulTicketDetailsResult> data, Context context) {
        // The list goes to ArrayAdapter only, and getView reads from it through getItem.
        super(context, R.layout.tracking_item, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TawasulTicketDetailsResult data = getItem(position);
        // convertView is reused when the list offers one; every row has the same single-text
        // layout, so only the text needs setting.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.tracking_item, parent, false);
        TextView txtTicket = convertView.findViewById(R.id.txt_ticketnumber);
        txtTicket.setText(data.getTicketNumber());
        return convertView;
    }
}
