/*
 * Adapter that shows each AccountOverviewResult as a row holding the contract account ID and a
 * translated status, both in bold sans-serif. Every getView call inflates a new row, and the count
 * comes from the list given to the constructor, or zero when that list is null.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.models.AccountOverviewResult;

import java.util.List;

import sa.com.se.alkahraba.R;

public class AccountOverviewAdapter extends ArrayAdapter<AccountOverviewResult> {

    private List<AccountOverviewResult> dataSet;
    private List<AccountOverviewResult> dataSetfilter;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtid;
        TextView txtreqstatus;

    }

    public AccountOverviewAdapter(List<AccountOverviewResult> data, Context context) {
        super(context, R.layout.activity_account_overview, data);
        this.dataSet = data;
        this.mContext = context;
        this.dataSetfilter = data;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AccountOverviewResult data = getItem(position);
        Typeface cairoNormal = Typeface.create("sans-serif", Typeface.BOLD);

        // A new holder and a new inflated row are made on each call, because convertView is
        // overwritten below instead of being reused.
        ViewHolder holder = new ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(R.layout.accountoverview_item, parent, false);


        holder.txtid = convertView.findViewById(R.id.txt_reqid);
        holder.txtreqstatus = convertView.findViewById(R.id.txt_reqstatus);

        holder.txtid.setTypeface(cairoNormal);
        holder.txtreqstatus.setTypeface(cairoNormal);

        convertView.setTag(holder);

        // The status text always uses colorSec4, whatever its value.
        holder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorSec4));
        holder.txtreqstatus.setText(GetStatusDescription(data.getStatus()));
        holder.txtid.setText(data.getContractAccountID());

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        if (dataSet!=null)
            return dataSet.size();
        else return 0;
    }


    /**
     * Matches without regard to case: "A" or "a" gives active, and "I" or "i" gives inactive. Any
     * other code is shown as it is, so "X" displays "X".
     */
    public String GetStatusDescription(String Type) {
        if ((Type.toLowerCase().equals("A".toLowerCase())))
            return mContext.getString(R.string.ACCOUNT_OVERVIEW_ACTIVE);
        else if ((Type.toLowerCase().equals("i".toLowerCase())))
            return mContext.getString(R.string.ACCOUNT_OVERVIEW_INACTIVE);
        else
            return Type;
    }


}
