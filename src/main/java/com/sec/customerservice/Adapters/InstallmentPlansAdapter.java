/*
 * Renders installment plan summaries as rows that show the contract account and a localized status
 * label in a matching colour. getView inflates a row for each call and fills it from the
 * InstallmentPlansResult. Text and colour both come from the same two fields with the same
 * precedence: a plan status of "A" wins over the status code. GetStatusDescription supplies the
 * text while getView repeats the comparisons to pick the colour, so the two must be kept in step.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.models.InstallmentPlansResult;

import java.util.List;

import sa.com.se.alkahraba.R;

public class InstallmentPlansAdapter extends ArrayAdapter<InstallmentPlansResult> {
    Context mContext;
    private List<InstallmentPlansResult> dataSet;
    private List<InstallmentPlansResult> dataSetfilter;

    /**
     * dataSet and dataSetfilter both keep the list reference passed in, and mContext serves the
     * string and colour lookups.
     */
    public InstallmentPlansAdapter(List<InstallmentPlansResult> data, Context context) {
        super(context, R.layout.activity_installment_plans, data);
        this.dataSet = data;
        this.mContext = context;
        this.dataSetfilter = data;

    }

    // View lookup cache
    private static class ViewHolder {
        TextView txtid;
        TextView txtreqstatus;

    }

    private int lastPosition = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final InstallmentPlansResult dataModel = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag

        // A new row is inflated every time
        viewHolder = new ViewHolder();

        // Because every row is newly inflated, a status that matches no colour branch simply keeps
        // the layout's default text colour.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.fixedbilllist_item, parent, false);
        viewHolder.txtid = (TextView) convertView.findViewById(R.id.txt_reqid);
        viewHolder.txtreqstatus = (TextView) convertView.findViewById(R.id.txt_reqstatus);

        Typeface tfRegular = Typeface.create("sans-serif", Typeface.NORMAL);
        viewHolder.txtid.setTypeface(tfRegular);

        convertView.setTag(viewHolder);

        // A null item leaves the row with whatever text the layout defines. For a non-null item,
        // getInsPlanStatus and getStatus must both be non-null.
        if (dataModel != null) {
            viewHolder.txtreqstatus.setText(GetStatusDescription(dataModel.getInsPlanStatus(), dataModel.getStatus()));
            viewHolder.txtid.setText(dataModel.getContractAcc());
            // Plan status "A" in either case is green whatever the status code is. Otherwise "01"
            // is blue, "02" red and "03" orange. For example status "a" with code "02" is green,
            // while "I" with code "02" is red.
            if (dataModel.getInsPlanStatus().toLowerCase().equals("A".toLowerCase())) {
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
            } else  if (dataModel.getStatus().toLowerCase().equals("01".toLowerCase())) {
                /**Blue NEw status for Eligible_PLANS = "01"; Not_Eligible_PLANS= "02";In_Progress_PLANS= "03";
                 */
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorRequest_Statusblue));
            } else  if (dataModel.getStatus().toLowerCase().equals("02".toLowerCase())) {
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
            }  else if (dataModel.getStatus().toLowerCase().equals("03".toLowerCase())) {
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorStatusOrange));
            }


        }

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Returns ACTIVE_PLANS when Type is "A" in either case, and otherwise the label for status
     * "01", "02" or "03". Any other combination returns a single space, so the status view shows
     * blank.
     */
    public String GetStatusDescription(String Type, String Status) {
        String Description = " ";

        if (Type.toLowerCase().equals("A".toLowerCase())) {
            Description = mContext.getString(R.string.ACTIVE_PLANS);
        }
        else{
            if (Status.toLowerCase().equals("01".toLowerCase())) {
                /**Blue NEw status for Eligible_PLANS = "01"; Not_Eligible_PLANS= "02";In_Progress_PLANS= "03";
                 */
                Description = mContext.getString(R.string.Eligible_PLANS);
            } else if (Status.toLowerCase().equals("02".toLowerCase())) {
                Description = mContext.getString(R.string.Not_Eligible_PLANS);
            } else if (Status.toLowerCase().equals("03".toLowerCase())) {
                Description = mContext.getString(R.string.In_Progress_PLANS);
            }
        }
        return Description;
    }
}
