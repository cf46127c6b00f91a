/*
 * Renders DataItem name/value pairs as detail rows, choosing the layout and formatting from each
 * item's Type. "Button" items get an underlined button-style row. Other items get a header/value
 * row. In those rows, "T" values are translated by GetProcessDescription, "D" values are formatted
 * as dates only when longer than four characters, and everything else is shown as is. Every call
 * inflates a new view regardless of convertView.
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

public class PropertyDisownDetailsAdapter extends ArrayAdapter<DataItem> {

    private List<DataItem> dataSet;
    private List<DataItem> dataSetfilter;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtreq_value;
        TextView txtreq_header;

    }

    public PropertyDisownDetailsAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.activity_property_disown_details, data);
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
        final ViewHolder viewHolder;
        final View result;


        final LayoutInflater inflater = LayoutInflater.from(getContext());
        Typeface type = Typeface.create("sans-serif", Typeface.NORMAL);
        // Type is read directly and compared with equals, so a null Type throws; because "Button"
        // is tested first, button items never reach the T or D formatting.
        if (dataModel.Type.equals("Button")){
           final View output = inflater.inflate(R.layout.requestdetails_btn_item, parent, false);
            // In the button layout, the holder's header field is the button text view and its
            // value field is txt_req_header, so the item's value appears on the button and its
            // name appears as the header.
            viewHolder = new ViewHolder();viewHolder.txtreq_header = (TextView) output.findViewById(R.id.txt_req_btn);
            viewHolder.txtreq_value = (TextView) output.findViewById(R.id.txt_req_header);
            // ORing UNDERLINE_TEXT_FLAG into the current flags keeps any flags the layout already
            // set while adding the underline.
            viewHolder.txtreq_header.setPaintFlags(viewHolder.txtreq_header.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.txtreq_header.setTypeface(type);
            output.setTag(viewHolder);
            viewHolder.txtreq_header.setText(dataModel.getValue());
            viewHolder.txtreq_value.setText(dataModel.getName());

            result = output;

        }
        else{



            final View output = inflater.inflate(R.layout.requestdetails_item, parent, false);
            viewHolder = new ViewHolder();viewHolder.txtreq_header = (TextView) output.findViewById(R.id.txt_req_header);
            viewHolder.txtreq_value = (TextView) output.findViewById(R.id.txt_req_value);
            viewHolder.txtreq_header.setTypeface(type);
            output.setTag(viewHolder);

            viewHolder.txtreq_header.setText(dataModel.getName());
            if (dataModel.Type.equals("T")){
                viewHolder.txtreq_value.setText(GetProcessDescription(dataModel.getValue()));
            }

           else if (dataModel.Type.equals("D")){
                // Values of four or fewer characters, such as "" or "0000", show blank instead of
                // being parsed; a value such as "12345" goes to
                // ReusableMethods.getDateInSAPFormat.
                if (dataModel.getValue().length()>4) {
                    String date_string = ReusableMethods.getDateInSAPFormat(dataModel.getValue());
                    viewHolder.txtreq_value.setText(date_string);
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




        return result;
    }
    /**
     * Exact, case-sensitive match on seven process codes with English labels; an unknown code is
     * returned unchanged, so it shows raw instead of blank.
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

        return Type;
    }

}
