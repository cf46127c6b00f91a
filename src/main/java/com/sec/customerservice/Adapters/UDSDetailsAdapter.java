/*
 * Renders each timeline step as its own row. Every getView call inflates the uds_items layout and
 * sets a step icon chosen by row position. It then sets a tick background chosen by the step's
 * status code, and shows the step title and the formatted execution date.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.UDSTimelineStepsResult;

import java.util.List;

import sa.com.se.alkahraba.R;

public class UDSDetailsAdapter extends ArrayAdapter<UDSTimelineStepsResult>  {
    /**
     * Holds the same list that is passed to the superclass; rows read their data through getItem,
     * not through this field.
     */
    private List<UDSTimelineStepsResult> dataSet;
    Context mContext;
    private int lastPosition = -1;

    public UDSDetailsAdapter(List<UDSTimelineStepsResult> data, Context context,String Header) {
        // The superclass layout id is never used to draw rows, because getView inflates uds_items
        // itself.
        super(context, R.layout.activity_request_details, data);
        this.dataSet = data;
        this.mContext=context;

    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Get the data item for this position
        final UDSTimelineStepsResult user = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new row view is always inflated; convertView is not reused
        View view = inflater.inflate(R.layout.uds_items, parent, false);
        viewHolder = new ViewHolder();
        viewHolder.StepTitle = view.findViewById(R.id.StepTitle);
        viewHolder.ExecutionDate=view.findViewById(R.id.ExecutionDate);
        viewHolder.Stepicon = view.findViewById(R.id.Step_icon);
        viewHolder.req_lay_bg=view.findViewById(R.id.req_lay_bg);
        // There are ten icons, indexed by row position, so the list must hold at most ten steps.
        // Row 0 gets uds1 and row 9 gets uds10.
        int images[]={R.drawable.uds1,R.drawable.uds2,R.drawable.uds3,R.drawable.uds4,R.drawable.uds5,R.drawable.uds6,R.drawable.uds7,R.drawable.uds8,R.drawable.uds9,R.drawable.uds10};
        viewHolder.Stepicon.setImageResource(images[position]);
        viewHolder.Step_Teck =view.findViewById(R.id.Step_Teck);
        viewHolder.txt_message = view.findViewById(R.id.txt_message);
        viewHolder.Step_Timeline=view.findViewById(R.id.Step_Timeline);

        // Row 9, the last row the icons cover, hides its timeline connector image. INVISIBLE keeps
        // the space the image takes up in the layout.
        if(position == 9)
        {
            viewHolder.Step_Timeline.setVisibility(View.INVISIBLE);
        }
        // Status codes map to tick backgrounds: 9 is green, 8 and 1 are orange, and 0 is grey.
        // Only 8 also shows the step message, and any other code leaves the layout's default
        // background.
        if(user.getStatus().equals("9"))
        {
            viewHolder.Step_Teck.setBackgroundResource(R.drawable.greentick);
        }
        else if(user.getStatus().equals("8"))
        {
            viewHolder.Step_Teck.setBackgroundResource(R.drawable.orangetick);
            viewHolder.txt_message.setText(user.getMessage());
        }
        else if(user.getStatus().equals("1"))
        {
            viewHolder.Step_Teck.setBackgroundResource(R.drawable.orangetick);
        }
        else if(user.getStatus().equals("0"))
        {
            viewHolder.Step_Teck.setBackgroundResource(R.drawable.greytick);
        }
        viewHolder.StepTitle.setText(user.getStepTitle());
        viewHolder.ExecutionDate.setText(ReusableMethods.getDateInSAPFormatRequestStatus(user.getExecutionDate()));
        view.setTag(viewHolder);
        return view;
    }
    /**
     * Groups the child views looked up for one row in getView.
     */
    private static class ViewHolder {
        TextView ExecutionDate;
        TextView StepTitle;
        TextView txt_message;
        ImageView Stepicon;
        TextView Step_Teck;
        ImageView Step_Timeline;
        LinearLayout req_lay_bg;
    }
}
