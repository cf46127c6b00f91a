/*
 * Shows DataItem names as a contact list and reuses recycled rows through the holder kept in each
 * row's tag. The item value is written to a description view that is always hidden.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sec.customerservice.models.DataItem;

import java.util.List;

import sa.com.se.alkahraba.R;

public class ContactusAdapter extends ArrayAdapter<DataItem> {

    private List<DataItem> dataSet;
    Context mContext;

    // View lookup cache
    private static class ViewHolder {
        TextView txtreq_header;
        TextView txtreq_value;
        TextView txt_reqdesc;

    }

    public ContactusAdapter(List<DataItem> data, Context context) {
        super(context, R.layout.activity_fixedbill_details, data);
        this.dataSet = data;
        this.mContext=context;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DataItem data = getItem(position);

        ViewHolder holder;

        // Only new rows are inflated and looked up. A recycled row's holder is read back from its
        // tag, so every view passed in must come from this adapter.
        if (convertView == null) {

            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.contactuslist_item, parent, false);


            holder.txtreq_header = convertView.findViewById(R.id.txt_reqid);
            holder.txt_reqdesc = convertView.findViewById(R.id.txt_reqdesc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtreq_header.setText(data.getName());
        holder.txt_reqdesc.setText(data.Value);
        // Hidden again on every bind, so recycled rows also keep the description hidden.
        holder.txt_reqdesc.setVisibility(View.GONE);

        return convertView;
    }


}
