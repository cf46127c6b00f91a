/*
 * Turns a list of office strings into list rows whose layout is fixed by the type value given at
 * construction. Type 1 gives a home item with a recoloured circle background. Type 2 gives
 * department rows that pair each string with the same-index entry of name_dataSet, or a divider
 * header where that entry is "-100". Any other type gives a plain office row. getViewTypeCount and
 * getItemViewType report two row kinds, so the list keeps divider views and normal views in
 * separate recycle pools, and only type 2 can report kind 1.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sa.com.se.alkahraba.R;

public class OfficesAdapter extends ArrayAdapter<String> {
    /**
     * Chooses the row layout in getView and the view kind in getItemViewType; the two-argument
     * constructor leaves it at 0, which gives the plain office row.
     */
    int type=0;

    private List<String> dataSet;
    Context mContext;
    /**
     * Set only by the four-argument constructor and read whenever type is 2, so type 2 needs that
     * constructor and a list at least as long as the data, because it is indexed by row position.
     */
    private List<String> name_dataSet;

    // View lookup cache
    private static class ViewHolder {
        TextView txt_office;
        TextView txt_office_desc;
        LinearLayout office;

    }

    public OfficesAdapter(List<String> data, Context context) {
        super(context, R.layout.activity_our_officies, data);
        this.dataSet = data;
        this.mContext=context;

    }
    public OfficesAdapter(List<String> data, Context context,int type) {
        super(context, R.layout.activity_our_officies, data);
        this.dataSet = data;
        this.mContext=context;
        this.type=type;

    }
    /**
     * The only constructor that fills name_dataSet, so it is the one to use for department rows
     * with descriptions and dividers.
     */
    public OfficesAdapter(List<String> data, Context context,int type,List<String> name_dataSet) {
        super(context, R.layout.activity_our_officies, data);
        this.dataSet = data;
        this.mContext=context;
        this.name_dataSet = name_dataSet;
        this.type=type;

    }

    private int lastPosition = -1;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Testing type first means name_dataSet, which is null after the other constructors, is
        // never read for types 0 and 1. Example: type 2 with entries ["-100", "Main"] gives row 0
        // kind 1 and row 1 kind 0.
        if (type==2 && name_dataSet.get(position).equals("-100")){
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        String dataModel = getItem(position);

        // View lookup cache
        ViewHolder viewHolder;

        if (convertView == null) {
            if (type==1){
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.officehome_item, parent, false);
                viewHolder.txt_office = (TextView) convertView.findViewById(R.id.txt_office);
                viewHolder.office = (LinearLayout) convertView.findViewById(R.id.circle_office);
                // The background is assigned as a resource and then cast to GradientDrawable, so
                // the cast succeeds only while circle_office inflates as a shape drawable;
                // setColor then replaces its fill with colorSec4.
                viewHolder.office.setBackgroundResource(R.drawable.circle_office);
                GradientDrawable bgShape = (GradientDrawable)viewHolder.office.getBackground();
                bgShape.setColor(mContext.getResources().getColor(R.color.colorSec4));
                convertView.setTag(viewHolder);
            }
            else if (type==2){
                // In a divider row, txt_office points at the header text view, so the data string
                // becomes the header label, and txt_office_desc stays null.
                if (name_dataSet.get(position).equals("-100")){

                    viewHolder = new ViewHolder();
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.office_divider_item, parent, false);
                    viewHolder.txt_office = (TextView) convertView.findViewById(R.id.txt_req_header);
                    convertView.setTag(viewHolder);
                }
                else{
                    viewHolder = new ViewHolder();
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.office_dept_item, parent, false);
                    viewHolder.txt_office = (TextView) convertView.findViewById(R.id.txt_office);
                    viewHolder.txt_office_desc = (TextView) convertView.findViewById(R.id.txt_office_desc);
                    // The description is set here only when the row is first inflated; recycled
                    // department rows get it in the else branch below.
                    viewHolder.txt_office_desc.setText(name_dataSet.get(position));
                    convertView.setTag(viewHolder);
                }

            }
            else{
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.office_item, parent, false);
                viewHolder.txt_office = (TextView) convertView.findViewById(R.id.txt_office);
                convertView.setTag(viewHolder);
            }

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Only department rows have a non-null description view, so name_dataSet is read on
            // reuse only for those rows and never for type 0, type 1 or divider holders.
            if (viewHolder.txt_office_desc != null) {
                viewHolder.txt_office_desc.setText(name_dataSet.get(position));
            }
        }

        // Every layout binds txt_office, so the position's data string is set on every path, new
        // or recycled.
        viewHolder.txt_office.setText(dataModel);

        return convertView;
    }
}
