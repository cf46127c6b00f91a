/*
 * Renders DataItem label and value rows, picking the layout by each item's Type. "Button" items
 * get a button layout with underlined value text. Every other item gets a plain row, where "T"
 * maps process codes to English names and "D" sends longer values to the date formatter. A new row
 * is inflated on every call.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Paint;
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

public class AccountOverviewDetailsAdapter extends ArrayAdapter<DataItem> {

    private List<DataItem> dataSet;
    private List<DataItem> dataSetfilter;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtreq_header;
        TextView txtreq_value;

    }

    public AccountOverviewDetailsAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.activity_fixedbill_details, data);
        this.dataSet = data;
        this.mContext = context;
        this.dataSetfilter = data;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DataItem data = getItem(position);

        ViewHolder holder = new ViewHolder();

        {

            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Type is compared with equals, so it must not be null for any item.
            if (data.Type.equals("Button")) {
                 convertView = inflater.inflate(R.layout.requestdetails_btn_item, parent, false);
                holder.txtreq_header = convertView.findViewById(R.id.txt_req_header);
                holder.txtreq_value = convertView.findViewById(R.id.txt_req_btn);
                // ORs the underline flag into the existing paint flags, so any flags already set
                // are kept.
                holder.txtreq_value.setPaintFlags(holder.txtreq_value.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                convertView.setTag(holder);
                holder.txtreq_header.setText(data.getName());
                holder.txtreq_value.setText(data.Value);
            } else {
                 convertView = inflater.inflate(R.layout.requestdetails_item, parent, false);
                Typeface cairoNormal = Typeface.create("sans-serif", Typeface.NORMAL);

                holder.txtreq_header = convertView.findViewById(R.id.txt_req_header);
                holder.txtreq_value = convertView.findViewById(R.id.txt_req_value);
                holder.txtreq_header.setTypeface(cairoNormal);
                convertView.setTag(holder);
                holder.txtreq_header.setText(data.getName());
                if (data.Type.equals("T"))
                    holder.txtreq_value.setText(GetProcessDescription(data.getValue()));
                else if (data.Type.equals("D"))
                {
                    // Values of four characters or fewer, such as "" or "0000", show as blank.
                    // Longer values go through ReusableMethods.getDateInSAPFormatRequestStatus.
                    if (data.getValue().length()>4)
                        holder.txtreq_value.setText(ReusableMethods.getDateInSAPFormatRequestStatus(data.getValue()));
                    else
                        holder.txtreq_value.setText("");
                }
                else
                    holder.txtreq_value.setText(data.getValue());
            }
        }

        return convertView;
    }

    /**
     * Exact, case-sensitive match on seven codes: "MOIN" gives "Move In", but "moin" is returned
     * unchanged, as is any unknown code.
     */
    public String GetProcessDescription(String Type) {
        if ((Type.equals("BPP")))
            return "Fixed Bill Plan";
        else if ((Type.equals("COO")))
            return "Change Of Ownership";
        else if ((Type.equals("MOIN")))
            return "Move In";
        else if ((Type.equals("MOUT")))
            return "Move Out";
        else if ((Type.equals("PDEC")))
            return "Property Declaration";
        else if ((Type.equals("PDIS")))
            return "Property Disown";
        else if ((Type.equals("WREF")))
            return "Welfare Refund";
        else
            return Type;
    }


}
