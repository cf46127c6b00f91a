/*
 * Lists RequestListResults rows showing creation date, localized process name, status text and
 * request number, and filters them by request number. getCount and getItem read the dataSet field
 * instead of the base adapter's list. CustomFilter searches the list captured when getFilter is
 * first called, and publishResults points dataSet at the matches before calling
 * notifyDataSetChanged so the list re-reads rows. An empty or null constraint restores the
 * captured list. The status colour comes from getState.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.OfficesModel;
import com.sec.customerservice.models.RequestListResults;

import java.util.ArrayList;
import java.util.List;

import sa.com.se.alkahraba.R;

public class RequestListAdapter extends ArrayAdapter<RequestListResults> implements View.OnClickListener {

    /**
     * The rows currently shown; it starts as the constructor's list and is replaced by each filter
     * result.
     */
    private List<RequestListResults> dataSet;
    private List<RequestListResults> dataSetfilter;
    Context mContext;
    /**
     * Created lazily by getFilter and reused afterwards.
     */
    CustomFilter filter;


    // View lookup cache
    private static class ViewHolder {
        TextView txtreqstatus;
        TextView txtreqdate;
        TextView txtid;
        TextView txtreqtype;

    }

    public RequestListAdapter(List<RequestListResults> data, Context context) {
        super(context, R.layout.activity_request_list, data);
        this.dataSet = data;
        this.mContext=context;
        this.dataSetfilter=data;

    }

    @Override
    public void onClick(View v) {

        int position=(Integer) v.getTag();
        Object object= getItem(position);
        OfficesModel dataModel=(OfficesModel)object;

        v.getId();
    }

    private int lastPosition = -1;

    // The rows come from dataSet, which the filter replaces, rather than from the base adapter's
    // own list.
    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public RequestListResults getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        RequestListResults dataModel = getItem(position);
        // View lookup cache
        ViewHolder viewHolder;

        viewHolder = new ViewHolder();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Typeface type = Typeface.create("sans-serif", Typeface.NORMAL);
        // Every call inflates a new row, and convertView is ignored.
        convertView = inflater.inflate(R.layout.requestlist_item, parent, false);
        viewHolder.txtreqdate =  convertView.findViewById(R.id.txt_reqdate);
        viewHolder.txtid = convertView.findViewById(R.id.txt_reqid);
        viewHolder.txtreqstatus =  convertView.findViewById(R.id.txt_reqstatus);
        viewHolder.txtreqtype =  convertView.findViewById(R.id.txt_reqtype);
        convertView.setTag(viewHolder);



        // getCreatedOn is converted by ReusableMethods.extractDateFromMsStringforDisp using the
        // pattern "dd MMM, yyyy", which gives a two-digit day, short month name and four-digit
        // year.
        String date_string = ReusableMethods.extractDateFromMsStringforDisp(dataModel.getCreatedOn(),"dd MMM, yyyy");

        viewHolder.txtreqdate.setText(date_string);
        // The process code is mapped to a localized label by GetProcessDescription and prefixed
        // with " - "; unknown codes appear raw after the prefix.
        viewHolder.txtreqtype.setText(" - " + GetProcessDescription(dataModel.getProcessType()));
        // The status is shown as delivered, minus surrounding whitespace; getStatus must not be
        // null, or trim throws.
        viewHolder.txtreqstatus.setText(dataModel.getStatus().trim());
        viewHolder.txtid.setText(dataModel.getUserRequestNo());
        viewHolder.txtreqdate.setTypeface(type);
        // Passing Typeface.BOLD with the sans-serif face derives its bold style for the request
        // number.
        viewHolder.txtid.setTypeface(type, Typeface.BOLD);

        // A switch on a String compares case-sensitively and throws NullPointerException for a
        // null state. For example, "Warning" gives colorSec4, while "warning" or "" fall to the
        // default colorSec5.
        switch (dataModel.getState()){
            case "Success":
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorStatusGreen));
                break;
            case "Warning":
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorSec4));
                break;
            case "Error":
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorStatusRed));
                break;
            case "None":
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorSec2));
                break;
            default:
                viewHolder.txtreqstatus.setTextColor(mContext.getResources().getColor(R.color.colorSec5));

        }

        return convertView;
    }
    @Override
    public Filter getFilter() {
        // The filter is built once with the dataSet reference of that moment. Since publishResults
        // later replaces dataSet, every search keeps running over the list captured on this first
        // call.
        if(filter==null)
        {
            filter=new CustomFilter(dataSet,this);
        }

        return filter;
    }



    public String GetStatusDescription(String Type){




        // Both sides are lowercased, so any casing of the four words matches; anything else,
        // including numeric codes, gives an empty string.
        if (Type.toLowerCase().equals("Created".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_CREATED);

        else if (Type.toLowerCase().equals("Completed".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_COMPLETED);
        else if (Type.toLowerCase().equals("InProgress".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_IN_PROG);
        else if (Type.toLowerCase().equals("Cancelled".toLowerCase()))
            return mContext.getString(R.string.REQUEST_STATUS_CANCELLED);
        return "";
    }
    public String GetProcessDescription(String Type){
        // "BPP" and "EBPP" share one label; unknown codes are returned unchanged.
        if (Type.equals("BPP") || Type.equals("EBPP"))
            return mContext.getString(R.string.REQUEST_STATUS_BPP);
        else if (Type.equals("COO"))
            return mContext.getString(R.string.REQUEST_STATUS_COO);
        else if (Type.equals("MOIN"))
            return mContext.getString(R.string.REQUEST_STATUS_MOIN);
        else if (Type.equals("MOUT"))
            return mContext.getString(R.string.REQUEST_STATUS_MOUT);
        else if (Type.equals("PDEC"))
            return mContext.getString(R.string.REQUEST_STATUS_PDEC);
        else if (Type.equals("PDIS"))
            return mContext.getString(R.string.REQUEST_STATUS_PDIS);
        else if (Type.equals("WREF"))
            return mContext.getString(R.string.REQUEST_STATUS_WREF);
        else if (Type.equals("TAWC"))
            return mContext.getString(R.string.REQUEST_STATUS_TAWC);
        else if (Type.equals("TAWR"))
            return mContext.getString(R.string.REQUEST_STATUS_TAWR);
        else if (Type.equals("FFMS"))
            return mContext.getString(R.string.REQUEST_STATUS_FFMS);
        else if (Type.equals("SERV"))
            return mContext.getString(R.string.REQUEST_STATUS_SERV);
        else if (Type.equals("INSC"))
            return mContext.getString(R.string.REQUEST_STATUS_INSC);

        return Type;
    }
    /**
     * Holds the list to search and the adapter whose dataSet it replaces; Filter runs
     * performFiltering off the UI thread and publishResults on it.
     */
    class CustomFilter extends Filter
    {
        RequestListAdapter adapter;
        List<RequestListResults> filterList;

        public CustomFilter(List<RequestListResults> filterList,RequestListAdapter adapter)
        {
            this.adapter=adapter;
            this.filterList=filterList;
        }

        //PERFORMING FILTERING
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results=new FilterResults();
            // A non-empty constraint keeps rows whose getUserRequestNo contains it as a
            // case-sensitive substring. For example, "12" keeps "5123" and drops "1002".
            if(constraint != null && constraint.length() > 0)
            {


                constraint=constraint.toString();
                ArrayList<RequestListResults> filters=new ArrayList<>();

                for (int i=0;i<filterList.size();i++)
                {
                    Log.d("Index" , filterList.get(i).getUserRequestNo() + "-" + filterList.get(i).getUserRequestNo().contains(constraint.toString()));

                    if (filterList.get(i).getUserRequestNo().contains(constraint.toString())){

                        filters.add(filterList.get(i));
                    }

                }
                Log.d("Index" , "Count -> " + filters.size() );
                results.count=filters.size();
                results.values=filters;
            }else
            {
                // An empty or null constraint returns the captured list itself, not a copy, so
                // dataSet points at that list again after publishing.
                results.count=filterList.size();
                results.values=filterList;

            }


            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Logs the match count before the adapter's rows are swapped for the results.
            Log.d("Index" , "publishResults" + results.count);

            // The filtered list replaces the adapter's dataSet field, which getCount and getItem
            // read, before the refresh.
            adapter.dataSet = (ArrayList<RequestListResults>) results.values;


            //REFRESH
            adapter.notifyDataSetChanged();
        }
    }

}
