/*
 * Binds a list of request results to rows that show the creation date, the request number and a
 * status colored by its value, and opens the detail screen when a row is tapped. The adapter keeps
 * the list it was given, so getItemCount follows that list's current size. Each tap copies the
 * row's fields into intent extras whose keys MoveInReqDetailActivity reads back.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.RequestListResults;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link RequestListResults} and opens
 * {@link MoveInReqDetailActivity} for a clicked item.
 */
 class MoveInReqListRecyclerViewAdapter extends RecyclerView.Adapter<MoveInReqListRecyclerViewAdapter.ViewHolder> {


     /**
      * The caller's list itself, not a copy; changes to it appear once the adapter is notified.
      */
     private final List<RequestListResults> mValues;

     MoveInReqListRecyclerViewAdapter(List<RequestListResults> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reqlist_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The created-on value is converted to dd-MM-yyyy and put after a label that begins with a
        // space.
        String createDate = " Created on " + ReusableMethods.extractDateFromMsString(mValues.get(position).getCreatedOn(), "dd-MM-yyyy");
        holder.mDate.setText(createDate);
        holder.mReqNo.setText(mValues.get(position).getUserRequestNo());
        holder.mStatus.setText(mValues.get(position).getStatus());
        // Exact, case-sensitive comparison: InProgress is orange, Cancelled red, anything else
        // green. A null status throws here, while the detail screen catches that case.
        if (mValues.get(position).getStatus().equals("InProgress")) {
            int colorOrange = Color.rgb(255, 153, 51);
            holder.mStatus.setBackgroundColor(colorOrange);
        } else if (mValues.get(position).getStatus().equals("Cancelled")) {
            holder.mStatus.setBackgroundColor(Color.rgb(255, 51, 51));
        } else {
            int colorGreen = Color.rgb(102, 204, 0);
            holder.mStatus.setBackgroundColor(colorGreen);
        }

        // A new listener replaces the old one on every bind, so a recycled row opens the item it
        // now shows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast shows the 0-based adapter position, e.g. "Item no.0 clicked!" for the
                // first row.
                String textLabelVal = "Item no." + position + " clicked!";
                Toast.makeText(v.getContext(), textLabelVal, Toast.LENGTH_SHORT).show();
                Context context = v.getContext();
                Intent movein = new Intent(context, MoveInReqDetailActivity.class);
                // Passes the raw created-on value; the detail screen formats it itself.
                movein.putExtra("RequestDate", mValues.get(position).getCreatedOn());
                movein.putExtra("RequestNo", mValues.get(position).getUserRequestNo());
                movein.putExtra("PremiseNo", mValues.get(position).getPremise());
                movein.putExtra("PremiseAddr", mValues.get(position).getAddress());
                movein.putExtra("Status", mValues.get(position).getStatus());
                context.startActivity(movein);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's views from reqlist_content so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mDate;
        public final TextView mReqNo;
        public final TextView mStatus;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mDate = view.findViewById(R.id.creationdate);
            mReqNo = view.findViewById(R.id.requestno);
            mStatus = view.findViewById(R.id.reqstatus);
        }

    }

}
