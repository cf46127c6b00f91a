/*
 * Shows each PropertyDisownResult as a row with the text of getBpName and getMcContractAccount. It
 * inflates a new row on every getView call and ignores convertView. A separate helper maps short
 * status codes to English labels.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.models.PropertyDisownResult;

import java.util.List;

import sa.com.se.alkahraba.R;

public class PropertyDisownAdapter extends ArrayAdapter<PropertyDisownResult> {

    /**
     * Both list fields refer to the list passed to the constructor; getView reads rows through the
     * base adapter's getItem.
     */
    private List<PropertyDisownResult> dataSet;
    private List<PropertyDisownResult> dataSetfilter;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtreqstatus;
        TextView txt_reqname;
        TextView txtid;

    }

    public PropertyDisownAdapter(List<PropertyDisownResult> data, Context context) {
        super(context, R.layout.activity_fixed_bill_list, data);
        this.dataSet = data;
        this.mContext=context;
        this.dataSetfilter=data;

    }

    private int lastPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        PropertyDisownResult dataModel = getItem(position);
        // View lookup cache
        ViewHolder viewHolder;


        // Created for each row and applied only to the account text view.
        Typeface type = Typeface.create("sans-serif", Typeface.NORMAL);


        // A new view and holder are built each time; nothing in this class reads the tag back.
        viewHolder = new ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(R.layout.disown_item, parent, false);
        viewHolder.txtid = (TextView) convertView.findViewById(R.id.txt_reqid);
        viewHolder.txt_reqname = (TextView) convertView.findViewById(R.id.txt_reqname);
        viewHolder.txtid.setTypeface(type);
        convertView.setTag(viewHolder);

        viewHolder.txt_reqname.setText(dataModel.getBpName());
        viewHolder.txtid.setText(dataModel.getMcContractAccount());

        return convertView;
    }
    /**
     * Uses exact, case-sensitive matches, and "06" and "99" share one label. Any other code,
     * including an empty string, gives "Inprogress". A null argument throws NullPointerException
     * because equals is called on it.
     */
    public String GetStatusDescription(String Type){
        if (Type.equals("02"))
            return "Not Eligible";
        else if (Type.equals("03"))
            return "Subcribed";
        else if (Type.equals("01"))
            return "Eligible";
        else if (Type.equals("06"))
            return "Subscribed through Tyseer";
        else if (Type.equals("99"))
            return "Subscribed through Tyseer";

        return "Inprogress";
    }

}
