/*
 * Shows the timeline steps as an expandable list with exactly one group. The group row shows the
 * Header text and shows or hides a section depending on whether the group is expanded. Every step
 * in webHeader becomes a child row, with an icon chosen by position, a coloured circle background
 * chosen by status code, the step title and a formatted execution date. Group and child lookups
 * both read the same webHeader list, and the adapter keeps no state beyond its three constructor
 * arguments.
 */
package com.sec.customerservice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.UDSTimelineStepsResult;

import java.util.List;

import sa.com.se.alkahraba.R;

/**
 * --  BaseExpandableListAdapter is used to implement the Expandable List View.
 * --  These methods are called automatically by the list view, **dont call these methods**
 **/

public class UDSExpandableAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * The steps shown as children; each child position indexes this list directly.
     */
    List<UDSTimelineStepsResult> webHeader;
    /**
     * Text shown in the single group header row.
     */
    String Header = "";
    /**
     * @param context
     * @param webHeader
     * @param Header
     * constructor which needs current context, the timeline steps and current header
     */
    public UDSExpandableAdapter(Context context, List<UDSTimelineStepsResult> webHeader,String Header) {
        this.context = context;
        this.webHeader = webHeader;
        this.Header= Header;
    }
    /**
     * @param groupPosition
     * @return int
     **/
    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports all steps as its children; since getGroupCount returns 1, this
        // single group holds the whole list.
        return this.webHeader.size();
    }
    /**
     * @param groupPosition
     *
     * @return UDSTimelineStepsResult
     *
     * Return the item at the given group position
     */
    @Override
    public UDSTimelineStepsResult getGroup(int groupPosition) {
        // Indexes the step list by group position. With one group, the list view only asks for
        // position 0, which is the first step.
        return this.webHeader.get(groupPosition);
    }
    /**
     * @param groupPosition
     * @param childPosition
     * @return UDSTimelineStepsResult
     */
    @Override
    public UDSTimelineStepsResult getChild(int groupPosition, int childPosition) {
        // The group position is ignored; a child's data is the step at childPosition.
        return this.webHeader.get(childPosition);
    }
    /**
     * @param groupPosition
     * @return long
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. hasStableIds returns false, so the list view does not rely on
        // these ids across data changes.
        return groupPosition;
    }
    /**
     * @param groupPosition
     * @param childPosition
     * @return long
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    /**
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @return View
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, final ViewGroup parent) {
        // Reuses the recycled header view when one is passed in, and inflates uds_header_items
        // only when none is given.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.uds_header_items, null);
        }

        TextView txt_header = convertView.findViewById(R.id.txt_header);


        txt_header.setText(Header);
        LinearLayout expand_header_d =  convertView.findViewById(R.id.expand_header_d);

            // The expand_header_d section is shown only while the group is expanded, and is
            // removed from layout with GONE when it is collapsed.
            if (isExpanded) {
                expand_header_d.setVisibility(View.VISIBLE);
            } else {
                expand_header_d.setVisibility(View.GONE);

            }





        return convertView;
    }
    /**
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @return View
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, ViewGroup parent) {


        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.uds_items, null);
        }
        TextView StepTitle = convertView.findViewById(R.id.StepTitle);
        TextView ExecutionDate=convertView.findViewById(R.id.ExecutionDate);
        ImageView Stepicon = convertView.findViewById(R.id.Step_icon);
        LinearLayout req_lay_bg=convertView.findViewById(R.id.req_lay_bg);
        // This is the same ten-icon table as in UDSDetailsAdapter, so childPosition must be 0 to
        // 9. Here the icon is set as the view's background, not its image source.
        int images[]={R.drawable.uds1,R.drawable.uds2,R.drawable.uds3,R.drawable.uds4,R.drawable.uds5,R.drawable.uds6,R.drawable.uds7,R.drawable.uds8,R.drawable.uds9,R.drawable.uds10};

        Stepicon.setBackgroundResource(images[childPosition]);
        // Status codes map to circle backgrounds: 9 is blue, 8 is red, 1 is orange and 0 is gray.
        // Any other code leaves the background unchanged.
        if(this.webHeader.get(childPosition).getStatus().equals("9"))
        {
            req_lay_bg.setBackgroundResource(R.drawable.uds_circle_blue);
        }
        else if(this.webHeader.get(childPosition).getStatus().equals("8"))
        {
            req_lay_bg.setBackgroundResource(R.drawable.uds_circle_red);
        }
        else if(this.webHeader.get(childPosition).getStatus().equals("1"))
        {
            req_lay_bg.setBackgroundResource(R.drawable.uds_circle_orange);
        }
        else if(this.webHeader.get(childPosition).getStatus().equals("0"))
        {
            req_lay_bg.setBackgroundResource(R.drawable.uds_circle_gray);
        }

        StepTitle.setText(this.webHeader.get(childPosition).getStepTitle());
        // Formats the date with getDateInSAPFormat, not the request-status variant that
        // UDSDetailsAdapter uses.
        ExecutionDate.setText(ReusableMethods.getDateInSAPFormat(this.webHeader.get(childPosition).getExecutionDate()));

        return convertView;
    }
    /**
     * @param groupPosition
     * @param childPosition
     * @return boolean
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not react to selection.
        return false;
    }
    /**
     * @return boolean
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }
    /**
     * @return int
     */
    @Override
    public int getGroupCount() {
        // There is exactly one group, the header, and it holds every step.
        return 1;
    }
}
