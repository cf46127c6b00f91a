/*
 * Builds one list row per DataItem for a bill-details screen, with the item's name in a regular
 * face and its value in bold. getView inflates a row and may colour the value from the item's type
 * and second value. It then renders the value in one of three ways: process codes pass through
 * GetProcessDescription, dates through ReusableMethods, and anything else is shown as is. The
 * layout given to the superclass is not the one getView inflates for rows.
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
import com.sec.customerservice.models.DataItem;

import java.util.List;

import sa.com.se.alkahraba.R;

public class FixedbillDetailsAdapter  extends ArrayAdapter<DataItem> {
    Context mContext;
    /**
     * dataSet and dataSetfilter both hold the list reference passed to the constructor, and
     * mContext serves the colour lookups in getView.
     */
    private List<DataItem> dataSet;
    private List<DataItem> dataSetfilter;

    public FixedbillDetailsAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.activity_fixedbill_details, data);
        this.dataSet = data;
        this.mContext = context;
        this.dataSetfilter = data;

    }
    private static class ViewHolder {
        TextView txtreq_header;
        TextView txtreq_value;
    }

    private int lastPosition = -1;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final DataItem dataModel = getItem(position);
        Typeface  tfRegular;
        Typeface tfBold;
        // Both faces are created on every call: the regular face goes to the header and the bold
        // face to the value.
        tfRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        tfBold = Typeface.create("sans-serif", Typeface.BOLD);
        final ViewHolder viewHolder;

        // A new row is inflated every time
        viewHolder = new ViewHolder();

        // Since the row never comes from convertView, the colour branches below need no reset, and
        // a value that matches no case keeps the layout's default colour.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.fixedbilldetailsnew_item, parent, false);
        viewHolder.txtreq_header = (TextView) convertView.findViewById(R.id.txt_req_header);
        viewHolder.txtreq_value = (TextView) convertView.findViewById(R.id.txt_req_value);
        viewHolder.txtreq_header.setTypeface(tfRegular);
        viewHolder.txtreq_value.setTypeface(tfBold);

        convertView.setTag(viewHolder);

        // Status rows colour the value by value2, compared case-insensitively: "02" is red, "01"
        // or "03" green, and any other code colorSec2. getType() and getValue2() must be non-null
        // here.
        if(dataModel.getType().equals("STATUS"))
        {
            if(dataModel.getValue2().toLowerCase().equals("02".toLowerCase())) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
            }
            else if(dataModel.getValue2().toLowerCase().equals("03".toLowerCase())) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
            }
            else if(dataModel.getValue2().toLowerCase().equals("01".toLowerCase())) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
            }
            else {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorSec2));
            }

        }

        // STATUS2 rows match value2 against words regardless of case, so "inprogress" and
        // "InProgress" both turn orange. Created and InProgress are orange, Completed green and
        // Cancelled red, and an unmatched word keeps the default colour.
        if(dataModel.getType().equals("STATUS2"))
        {

            if(dataModel.getValue2().toLowerCase().toLowerCase().equals("Created".toLowerCase())) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusOrange));
            }
            else if(dataModel.getValue2().toLowerCase().toLowerCase().equals("Completed".toLowerCase())) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
            }
            else if(dataModel.getValue2().toLowerCase().toLowerCase().equals("InProgress".toLowerCase())) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusOrange));
            }
            else if(dataModel.getValue2().toLowerCase().toLowerCase().equals("Cancelled".toLowerCase())) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
            }

        }


        viewHolder.txtreq_header.setText(dataModel.getName());
        // The text rule keys on the public Type field: "T" maps a process code to a label, "D"
        // reformats a date through ReusableMethods, and any other type, the status types above
        // included, shows the raw value.
        if(dataModel.Type.equals("T"))
        {viewHolder.txtreq_value.setText(GetProcessDescription(dataModel.getValue())); }
        else if(dataModel.Type.equals("D")) {
            viewHolder.txtreq_value.setText(ReusableMethods.getDateInSAPFormatRequestStatus(dataModel.getValue()));
        }
        else
        { viewHolder.txtreq_value.setText(dataModel.getValue()); }
        // Return the completed view to render on screen
        return convertView;
    }
    /**
     * Maps a fixed set of process codes to English labels by exact, case-sensitive match. For
     * example "MOIN" gives "Move In", while "moin" or an unknown code is returned unchanged. Type
     * must not be null, since equals is called on it.
     */
    public String GetProcessDescription(String Type)
    {
        if(Type.equals("BPP"))
        {return "Fixed Bill Plan";}
        else if(Type.equals("COO"))
        {return "Change Of Ownership";}
        else if(Type.equals("MOIN"))
        {return "Move In";}
        else if(Type.equals("MOUT"))
        {return "Move Out";}
        else if(Type.equals("PDEC"))
        {return "Property Declaration";}
        else if(Type.equals("PDIS"))
        {return "Property Disown";}
        else if(Type.equals("WREF"))
        {return "Welfare Refund";}
        return  Type;
    }
}
