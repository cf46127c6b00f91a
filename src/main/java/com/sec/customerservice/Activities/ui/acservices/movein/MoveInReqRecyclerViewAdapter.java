/*
 * Lists premise search results as check-mark cards; tapping an unticked card runs eligibility
 * checks plus a blocking collective-account service call, and the premise is selected only if
 * every check passes. The selection is kept in `checkedView` and `checkedItem` so that at most one
 * row shows a tick. The outcome is published through the static fields `premiseSelected`,
 * `premiseOpenBalance` and `premisePartnerNo`. `onBindViewHolder` restores the tick when a
 * recycled holder shows the selected item, and resets the cached collective answer on each bind.
 */
package com.sec.customerservice.Activities.ui.acservices.movein;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Interfaces.OnListFragmentInteractionListener;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.MIMOValidationRespAdapter;
import com.sec.customerservice.models.PremiseSearchSet;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MoveInReqRecyclerViewAdapter extends RecyclerView.Adapter<MoveInReqRecyclerViewAdapter.ViewHolder> {

    /**
     * True only after a tapped row passes every check, and false again when the ticked row is
     * tapped; static, so every instance shares one value.
     */
    public static boolean premiseSelected;
    /**
     * The selected premise's MC open balance clamped at zero; for example "-12.5" stores 0 and
     * "30" stores 30.0.
     */
    public static float premiseOpenBalance;
    /**
     * Overwritten on every bind with the bound row's partner number, so it holds the row bound
     * most recently.
     */
    public static String premisePartnerNo = "";
    private static Globals g = Globals.getInstance();
    private static ProgressBar progressBar;
    private final List<PremiseSearchSet> mValues;
    private final OnListFragmentInteractionListener mListener;
    /**
     * Error list reused by the click handler; it is cleared before each tap's checks so that only
     * one message is shown.
     */
    List<String> msg = new ArrayList<>();
    private Context context;
    // 0 = not checked yet or check failed, 1 = collective account, 2 = not collective
    private int collectiveFlag = 0;
    /**
     * The row whose service answer `collectiveFlag` currently holds; compared by reference.
     */
    private PremiseSearchSet collectiveItem;
    /**
     * The view currently showing the tick; it is unticked when another row is selected.
     */
    private CheckedTextView checkedView;
    private PremiseSearchSet checkedItem;

    public MoveInReqRecyclerViewAdapter(List<PremiseSearchSet> items, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the click handler, which needs it for strings, error dialogs and the collective
        // call.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.premisecardlayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PremiseSearchSet premiseItem = mValues.get(position);
        holder.mIdView.setText(premiseItem.getContractAccount());
        // Holders are recycled, so the tick is reset first; otherwise a view reused for another
        // row would keep the old tick.
        holder.mIdView.setChecked(false);
        holder.mIdView.setCheckMarkDrawable(R.drawable.ic_orange_circle);
        // Reference comparison: the tick returns only for the very object selected earlier.
        if (premiseSelected && premiseItem == checkedItem) {
            holder.mIdView.setChecked(true);
            holder.mIdView.setCheckMarkDrawable(R.drawable.ic_ok_24);
            // Rebinding the selected item into a new view moves `checkedView` to it, so a later
            // selection unticks the view actually on screen.
            checkedView = holder.mIdView;
        }
        holder.mAddrView.setText(premiseItem.getAddress());
        holder.mSubNoView.setText(premiseItem.getSubscriptionNo());
        holder.mPremNoView.setText(premiseItem.getPremise());
        premisePartnerNo = premiseItem.getPartnerNo();
        // Reset on every bind, so the first tap after any bind asks the service again.
        collectiveFlag = 0;
        msg.clear();

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a ticked row only clears the selection flag and tick; `checkedItem` and
                // `checkedView` still point at it.
                if (holder.mIdView.isChecked()) {
                    premiseSelected = false;
                    holder.mIdView.setChecked(false);
                    holder.mIdView.setCheckMarkDrawable(R.drawable.ic_orange_circle);
                } else {
                    // The service is asked while the flag is 0 or belongs to another row; its answer,
                    // 1 or 2, is reused for later taps on this row until the next bind.
                    if (collectiveFlag == 0 || collectiveItem != premiseItem) {
                        // Runs before the eligibility checks below, so the service is asked even
                        // for a premise that an earlier check will reject.
                        collectiveFlag = getCollectiveCheckAPI(context, premiseItem.getPartnerNo(), premiseItem.getPremise(), premiseItem.getContractAccount());
                        collectiveItem = premiseItem;
                    }
                    msg.clear();
                    // Checks run in this order and the first failure shows its message; a premise
                    // is selected only when all fail to match and the flag is 2.
                    if (!premiseItem.getPremiseAllowed()) {
                        msg.add(context.getString(R.string.NON_SAUDI_CHECK_FOR_COMMERCIAL_PROPERTIES));
                        ReusableMethods.showError(context, "Error", msg);
                    } else if (!premiseItem.getMoveInAllowed()) {
                        msg.add(context.getString(R.string.NON_SAUDI_CHECK_FOR_OWNER_ONLY_NOT_ALLOWED));
                        ReusableMethods.showError(context, "Error", msg);
                    } else if (premiseItem.getOwnerFlag().contains("B")) {
                        msg.add(context.getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_OWNER));
                        ReusableMethods.showError(context, "Error", msg);
                    } else if (premiseItem.getOwnerFlag().contains("N")) {
                        msg.add(context.getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_OWNER_UPGRADE_TO_BENEFICIARY));
                        ReusableMethods.showError(context, "Error", msg);
                    } else if (premiseItem.getOrgFlag()) {
                        msg.add(context.getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_INDIVIDUAL));
                        ReusableMethods.showError(context, "Error", msg);
                    } else if (premiseItem.getDeclareFlag()) {
                        msg.add(context.getString(R.string.VALIDATION_MOVE_IN_NOT_ALLOWED_DECLARE_FIRST));
                        ReusableMethods.showError(context, "Error", msg);
                    } else if (collectiveFlag == 1) {
                        msg.add(context.getString(R.string.VALIDATION_COLLECTIVE_MOVE_IN_USER_NOT_ALLOWED));
                        ReusableMethods.showError(context, "Error", msg);
                    } else if (collectiveFlag == 0) {
                        // The collective check could not be completed; the row stays unchecked.
                    }
                    else {
                        // A value `parseFloat` cannot read throws `NumberFormatException` here,
                        // before the selection changes.
                        if (Float.parseFloat(premiseItem.getMCOpenBalance()) > 0)
                            premiseOpenBalance = Float.parseFloat(premiseItem.getMCOpenBalance());
                        else premiseOpenBalance = 0;
                        // Unticks the previous view only when it is a different view; re-selecting
                        // in the same view just re-ticks it.
                        if (checkedView != null && checkedView != holder.mIdView) {
                            checkedView.setChecked(false);
                            checkedView.setCheckMarkDrawable(R.drawable.ic_orange_circle);
                        }
                        checkedView = holder.mIdView;
                        checkedItem = premiseItem;
                        premiseSelected = true;
                        holder.mIdView.setChecked(true);
                        holder.mIdView.setCheckMarkDrawable(R.drawable.ic_ok_24);
                    }
                }
            }
        });

    }

    /**
     * Returns 1 for a collective account and 2 otherwise; an HTTP error or an IOException
     * yields 0, as the check did not complete.
     */
    public static int getCollectiveCheckAPI(Context context, String partnerNo, String premiseNo, String contractAc) {
        MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // Each identifier is sent wrapped in single quotes, and the auth header is "Basic "
        // followed by the stored auth info.
        Call<MIMOValidationRespAdapter> call = apiService.getCollectiveCheck("Basic " + Globals.getInstance().authInfo, "'" + partnerNo + "'",
                "'" + premiseNo + "'", "'" + contractAc + "'");
        boolean flag = false;
        List<String> msgError = new ArrayList<>();
        try {
            // `execute` is Retrofit's synchronous call, so the tap handler waits here for the
            // answer before running its checks.
            Response<MIMOValidationRespAdapter> response = call.execute();
            if (response.isSuccessful()) {
                flag = response.body().getMIMOValidationResp().getCollectiveFlag();
            } else {
                // On an HTTP error the response goes to `handleError` and 0 is returned, so the
                // tapped row stays unticked.
                ReusableMethods.handleError(context, response);
                msgError.add("CollectiveCheck Unsuccessful");
                return 0;
            }
        } catch (
                IOException e) {
            // On a network failure a generic error dialog is shown and 0 is returned.
            e.printStackTrace();
            msgError.add("CollectiveCheck Unsuccessful");
            ReusableMethods.showError(context, "Error", msgError);
            return 0;
        }
        if (flag)
            return 1;
        else return 2;
    }
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CheckedTextView mIdView;
        public final TextView mAddrView;
        public final TextView mSubNoView;
        public final TextView mPremNoView;
        public PremiseSearchSet mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIdView = view.findViewById(R.id.contractAcId);
            mAddrView = view.findViewById(R.id.premiseAddr);
            mSubNoView = view.findViewById(R.id.subscriptNo);
            mPremNoView = view.findViewById(R.id.premiseNo);
        }

    }
}
