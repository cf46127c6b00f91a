/*
 * Renders request detail DataItems, testing four row shapes in order. A Type of "divider" gives a
 * divider layout. A name equal to the localized REQUEST_STATUS_REQUEST_STATUS string gives a
 * coloured status row. The literal name "Ticket Status" gives an uncoloured status row. Anything
 * else gives a header/value row formatted by Type. Status text passes through
 * GetStatusDescription, which maps status words case-insensitively and codes "0" to "14" to
 * localized strings. Each call inflates a fresh view, and the holder is attached as its tag at the
 * end.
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

public class RequestDetailsAdapter extends ArrayAdapter<DataItem> {

    private List<DataItem> dataSet;
    private List<DataItem> dataSetfilter;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtreq_value;
        TextView txtreq_header;

    }

    public RequestDetailsAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.activity_request_details, data);
        this.dataSet = data;
        this.mContext=context;
        this.dataSetfilter=data;

    }

    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        DataItem dataModel = getItem(position);
        // View lookup cache
        ViewHolder viewHolder;
        final View result;

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Divider rows get an empty holder and no text is bound; only the layout is shown.
        if (dataModel.Type.equals("divider")){
            viewHolder = new ViewHolder();
            View output = inflater.inflate(R.layout.requestdetails_divider_item, parent, false);
            result = output;

        } else if (dataModel.getName().equals(mContext.getString(R.string.REQUEST_STATUS_REQUEST_STATUS))){
            final View output = inflater.inflate(R.layout.requestdetails_item_status, parent, false);
            viewHolder = new ViewHolder();viewHolder.txtreq_header = (TextView) output.findViewById(R.id.txt_req_header);
            viewHolder.txtreq_value = (TextView) output.findViewById(R.id.txt_req_value);

            viewHolder.txtreq_header.setText(dataModel.getName());
            // The colour comes from getValue2 while the shown text comes from getValue, so
            // getValue2 must be non-null here. For example, "Completed" gives green, "Cancelled"
            // or "Delete" give red, and "InProgress" or any other value gives orange. These tests
            // are case-sensitive, unlike GetStatusDescription.
            if (dataModel.getValue2().equals("Cancelled")){
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
            }else if (dataModel.getValue2().equals("Delete")) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
            }
            else if (dataModel.getValue2().equals("Completed")) {
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
            }
            else if (dataModel.getValue2().equals("InProgress")){
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusOrange));
            }
            else
                viewHolder.txtreq_value.setTextColor(mContext.getResources().getColor(R.color.colorStatusOrange));

            viewHolder.txtreq_value.setText(GetStatusDescription(dataModel.getValue()));
            result = output;


        }
        else if (dataModel.getName().equals("Ticket Status")){
            final View output = inflater.inflate(R.layout.requestdetails_item_status, parent, false);
            viewHolder = new ViewHolder();viewHolder.txtreq_header = (TextView) output.findViewById(R.id.txt_req_header);
            viewHolder.txtreq_value = (TextView) output.findViewById(R.id.txt_req_value);

            viewHolder.txtreq_header.setText(dataModel.getName());
            viewHolder.txtreq_value.setText(GetStatusDescription(dataModel.getValue()));
            result = output;


        }
        else{



            final View output = inflater.inflate(R.layout.requestdetails_item, parent, false);
            viewHolder = new ViewHolder();viewHolder.txtreq_header = (TextView) output.findViewById(R.id.txt_req_header);
            viewHolder.txtreq_value = (TextView) output.findViewById(R.id.txt_req_value);

            viewHolder.txtreq_header.setText(dataModel.getName());
            if (dataModel.Type.equals("T")){
                viewHolder.txtreq_value.setText(GetProcessDescription(dataModel.getValue()));
            }

           else if (dataModel.Type.equals("D")){
                // The threshold here is five characters. Values such as "" or "12345" show blank,
                // while longer ones are formatted by
                // ReusableMethods.getDateInSAPFormatRequestStatus and shown in bold sans-serif.
                if (dataModel.getValue().length()>5) {
                    Typeface type = Typeface.create("sans-serif", Typeface.BOLD);
                    String date_string = "";
                    date_string = ReusableMethods.getDateInSAPFormatRequestStatus(dataModel.getValue());
                    viewHolder.txtreq_value.setText(date_string);
                    viewHolder.txtreq_value.setTypeface(type);
                }
                else {
                    viewHolder.txtreq_value.setText("");
                }
            }


            else{
                viewHolder.txtreq_value.setText(dataModel.getValue());
            }


            result = output;
        }

        // Runs once after every branch, so divider rows also carry their empty holder as the tag.
        result.setTag(viewHolder);


        return result;
    }
    /**
     * The four word checks lowercase both sides, so "COMPLETED" and "completed" both match.
     * Numeric codes must match exactly, so "3" maps but "03" falls through. Unmatched input is
     * returned unchanged, and a null input throws on toLowerCase.
     */
    public String GetStatusDescription(String Type){
        if (Type.toLowerCase().equals("Created".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_CREATED);
        else if (Type.toLowerCase().equals("Completed".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_COMPLETED);
        else if (Type.toLowerCase().equals("InProgress".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_IN_PROG);
        else if (Type.toLowerCase().equals("Cancelled".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_CANCELLED);
        // numeric SAP status codes
        else if (Type.equals("0"))
            return mContext.getString(R.string.Request_status_0);
        else if (Type.equals("1"))
            return mContext.getString(R.string.Request_status_1);
        else if (Type.equals("2"))
            return mContext.getString(R.string.Request_status_2);
        else if (Type.equals("3"))
            return mContext.getString(R.string.Request_status_3);
        else if (Type.equals("4"))
            return mContext.getString(R.string.Request_status_4);
        else if (Type.equals("5"))
            return mContext.getString(R.string.Request_status_5);
        else if (Type.equals("6"))
            return mContext.getString(R.string.Request_status_6);
        else if (Type.equals("7"))
            return mContext.getString(R.string.Request_status_7);
        else if (Type.equals("8"))
            return mContext.getString(R.string.Request_status_8);
        else if (Type.equals("9"))
            return mContext.getString(R.string.Request_status_9);
        else if (Type.equals("10"))
            return mContext.getString(R.string.Request_status_10);
        else if (Type.equals("11"))
            return mContext.getString(R.string.Request_status_11);
        else if (Type.equals("12"))
            return mContext.getString(R.string.Request_status_12);
        else if (Type.equals("13"))
            return mContext.getString(R.string.Request_status_13);
        else if (Type.equals("14"))
            return mContext.getString(R.string.Request_status_14);
        return Type;
    }
    /**
     * Exact, case-sensitive match with English literals instead of resources; unmatched codes are
     * returned as given.
     */
    public String GetProcessDescription(String Type){
        if (Type.equals("BPP"))
            return "Fixed Bill Plan";
        else if (Type.equals("COO"))
            return "Change Of Ownership";
        else if (Type.equals("MOIN"))
            return "Move In";
        else if (Type.equals("MOUT"))
            return "Move Out";
        else if (Type.equals("PDEC"))
            return "Property Declaration";
        else if (Type.equals("PDIS"))
            return "Property Disown";
        else if (Type.equals("WREF"))
            return "Welfare Refund";
        else if (Type.equals("TAWC"))
            return "Tawasul Complaints";
        else if (Type.equals("TAWR"))
            return "Tawasul Request";
        else if (Type.equals("TAWR"))
            return "Tawasul Request";

        return Type;
    }

}
