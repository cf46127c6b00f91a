/*
 * Shows message-center entries as rows of sent date, category description and message text.
 * getView inflates a messagecenter_item row for each call, gives all three views a regular
 * sans-serif face and fills them from the MessageCenterResult. The date line puts the localized
 * SENT_ON label before a date formatted by ReusableMethods. GetStatusDescription is a separate
 * helper that turns a one-letter status into an English word.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.MessageCenterResult;

import java.util.List;

import sa.com.se.alkahraba.R;

public class MessageCenterAdapter extends ArrayAdapter<MessageCenterResult> {
    Context mContext;
    private List<MessageCenterResult> dataSet;
    private List<MessageCenterResult> dataSetfilter;

    public MessageCenterAdapter(List<MessageCenterResult> data, Context context) {
        super(context, R.layout.activity_account_overview, data);
        this.dataSet = data;
        this.mContext = context;
        this.dataSetfilter = data;

    }

    private static class ViewHolder {
        TextView txtid;
        TextView txtreqstatus;
        TextView txt_message;
    }

    private int lastPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MessageCenterResult dataModel = getItem(position);
        Typeface tfRegular;

        tfRegular = Typeface.create("sans-serif", Typeface.NORMAL);

        ViewHolder viewHolder;

        // A new row is inflated every time
        viewHolder = new ViewHolder();

        convertView = LayoutInflater.from(getContext()).inflate(R.layout.messagecenter_item, parent, false);
        viewHolder.txtid = (TextView) convertView.findViewById(R.id.txt_reqid);
        viewHolder.txtreqstatus = (TextView) convertView.findViewById(R.id.txt_reqstatus);
        viewHolder.txt_message = (TextView) convertView.findViewById(R.id.txt_message);
        viewHolder.txtid.setTypeface(tfRegular);
        viewHolder.txtreqstatus.setTypeface(tfRegular);
        viewHolder.txt_message.setTypeface(tfRegular);

        convertView.setTag(viewHolder);

            // The category view always uses colorSec4, since no status or item field decides its
            // colour.
            viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorSec4));

            // The date line is the SENT_ON label, one space, then the sent date as formatted by
            // ReusableMethods.getDateInSAPFormatTime.
            viewHolder.txtid.setText(mContext.getString(R.string.SENT_ON)+" "+ReusableMethods.getDateInSAPFormatTime(dataModel.getSentDate()));
            viewHolder.txtreqstatus.setText(dataModel.getMsgCatDesc());
            viewHolder.txt_message.setText(dataModel.getMessageText());



        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Matches case-insensitively: "a" or "A" gives "Active", "i" or "I" gives "Inactive", and any
     * other value, such as "X", is returned as given. Type must not be null.
     */
    public String GetStatusDescription(String Type)
    {
        String Description=Type;
        if(Type.toLowerCase().equals("A".toLowerCase()))
        {Description="Active";}
        else  if(Type.toLowerCase().equals("i".toLowerCase()))
        {Description="Inactive";}
        return  Description;
    }
}
