/*
 * Lays out the items of an installment plan creation screen as single text cells whose style
 * depends only on list position. getView inflates an ipnew_item row and shows the item's Name. It
 * styles the first two positions as headers and alternates two styles after that, and the item's
 * content never changes the styling.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sec.customerservice.models.DataItem;

import java.util.List;

import sa.com.se.alkahraba.R;

public class InstallmentsPlanCreateAdapter  extends ArrayAdapter<DataItem> {
    Context mContext;
    private List<DataItem> dataSet;
    public InstallmentsPlanCreateAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.activity_fixed_bill_list, data);
        this.dataSet = data;
        this.mContext = context;

    }
    private static class ViewHolder {
        TextView txtid;
        TextView txt_reqdist;
        TextView txtreqstatus;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final DataItem dataModel = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag

            // A new row is inflated every time
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ipnew_item, parent, false);
            viewHolder.txtid = (TextView) convertView.findViewById(R.id.txt_req_header);

            //set font
            Typeface tfRegular = Typeface.create("sans-serif", Typeface.NORMAL);
            viewHolder.txtid.setTypeface(tfRegular);

            convertView.setTag(viewHolder);

         // The first two rows are headers; after that rows alternate between two styles
         if  (position==0||position==1) {
             // Positions 0 and 1 are bold orange headers, and position 1 is also aligned to the
             // end.
             viewHolder.txtid.setText(dataModel.Name);
             viewHolder.txtid.setTextColor(ContextCompat.getColor(mContext, R.color.colorSecOrange));
             // Bold is built on the view's current typeface, which is the regular sans-serif face
             // set just above.
             viewHolder.txtid.setTypeface(viewHolder.txtid.getTypeface(), Typeface.BOLD);
             if (position==1)
                 viewHolder.txtid.setGravity(Gravity.END);
         }
         else {
             // From position 2 on, (position+1)%2 picks the style. Odd positions such as 3 give
             // 4%2 == 0 and are bold colorSec4 aligned to the end. Even positions such as 2 give
             // 3%2 == 1 and keep the layout's gravity in colorSec5.
             if( (position+1)%2 ==0 ) {
                 viewHolder.txtid.setText(dataModel.Name);
                 viewHolder.txtid.setTextColor(ContextCompat.getColor(mContext, R.color.colorSec4));
                 viewHolder.txtid.setTypeface(viewHolder.txtid.getTypeface(), Typeface.BOLD);
                 viewHolder.txtid.setGravity(Gravity.END);
             } else  {
                 viewHolder.txtid.setText(dataModel.Name);

                 viewHolder.txtid.setTextColor(ContextCompat.getColor(mContext, R.color.colorSec5));
             }
         }
            viewHolder.txtid.setText(dataModel.Name);

        // Return the completed view to render on screen
        return convertView;
    }
}
