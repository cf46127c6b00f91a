/*
 * Adapter for FixedBillListResult rows that shows the contract account, the property name and a
 * status text whose color and wording come from the status code. Each getView call inflates a new
 * row.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.models.FixedBillListResult;

import java.util.List;

import sa.com.se.alkahraba.R;

public class FixedBillListAdapter extends ArrayAdapter<FixedBillListResult> {

    private List<FixedBillListResult> dataSet;
    private List<FixedBillListResult> dataSetfilter;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtid;
        TextView txtreqstatus;
        TextView  txt_reqdist;

    }

    public FixedBillListAdapter(List<FixedBillListResult> data, Context context) {
        super(context, R.layout.activity_fixed_bill_list, data);
        this.dataSet = data;
        this.mContext = context;
        this.dataSetfilter = data;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FixedBillListResult data = getItem(position);
        ViewHolder holder = new ViewHolder();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(R.layout.fixedbilllist_item, parent, false);


        holder.txtid = convertView.findViewById(R.id.txt_reqid);
        holder.txtreqstatus = convertView.findViewById(R.id.txt_reqstatus);
        holder.txt_reqdist = convertView.findViewById(R.id.txt_reqdist);
        Typeface cairoNormal = Typeface.create("sans-serif", Typeface.NORMAL);


        holder.txtid.setTypeface(cairoNormal);
        // Set to visible on every bind, so the property name always shows.
        holder.txt_reqdist.setVisibility(View.VISIBLE);

        convertView.setTag(holder);


        holder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorGray));
        // Lowercasing has no effect on these digit codes, so the match is exact. "02" is red, "03"
        // is colorSec4, "01" is green, and anything else, including "06" and "99", is colorSec2.
        if (data.getStatus().toLowerCase().equals("02".toLowerCase())) {
            holder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
        } else if (data.getStatus().toLowerCase().equals("03".toLowerCase())) {
            holder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorSec4));

        } else if (data.getStatus().toLowerCase().equals("01".toLowerCase())) {
            holder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
        } else
            holder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorSec2));


        holder.txt_reqdist.setText(data.getPropertyName());
        holder.txtreqstatus.setText(GetStatusDescription(data.getStatus()));
        holder.txtid.setText(data.getContractAcc());

        return convertView;
    }


    /**
     * "06" and "99" map to the same subscribed string. Any unknown code, for example "04", shows
     * as in progress, while its color above is colorSec2.
     */
    public String GetStatusDescription(String Type) {
        if ((Type.equals("02")))
            return mContext.getString(R.string.NOT_ELIGIBLE);
        else if ((Type.equals("03")))
            return mContext.getString(R.string.SUBSCRIBED);
        else if ((Type.equals("01")))
            return mContext.getString(R.string.ELIGIBLE);
        else if ((Type.equals("06")))
            return mContext.getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        else if ((Type.equals("99")))
            return mContext.getString(R.string.SUBSCRIBED_THROUGH_TAYSEER);
        else
            return mContext.getString(R.string.IN_PROGRESS);
    }


}
