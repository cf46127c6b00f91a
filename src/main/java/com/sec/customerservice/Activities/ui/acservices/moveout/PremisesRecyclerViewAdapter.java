/*
 * Lists the user's contract accounts as premise cards, each showing the account ID, address, and
 * move-in date and premise number of its first contract. Tapping a card runs a collective check
 * for that account's partner, premise and contract account. The card becomes the single checked
 * card only when the check reports neither a collective flag nor owner "X"; the activity then
 * moves to process stage 2. The chosen premise is kept in the static fields selectedPremiseNo and
 * premiseItem. A rebound card whose premise number matches selectedPremiseNo is shown checked
 * again.
 */
package com.sec.customerservice.Activities.ui.acservices.moveout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.Contract;
import com.sec.customerservice.models.ContractAccount;
import com.sec.customerservice.models.MIMOValidationRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * {@link RecyclerView.Adapter} that displays the premises of the user's contract accounts
 * and lets one be selected for move-out after a collective check.
 */
class PremisesRecyclerViewAdapter extends RecyclerView.Adapter<PremisesRecyclerViewAdapter.ViewHolder> {
    private Context context;
    /**
     * Static, so the selection outlives this adapter instance. Empty means nothing is selected;
     * otherwise it holds the trimmed premise number of the checked card.
     */
    public static String selectedPremiseNo = "";
    /**
     * The holder that currently shows the check mark, kept so that a new selection can uncheck it.
     * Set during binding and after a successful check.
     */
    private ViewHolder selectedHolder;
    private final List<ContractAccount> mValues;
    /**
     * Static and overwritten on every bind, so between taps it holds the last bound item. A tap
     * sets it to the tapped item whether or not the check succeeds.
     */
    public static ContractAccount premiseItem=new ContractAccount();
    private List<String> msg = new ArrayList<String>();
    private Globals g = Globals.getInstance();
    /**
     * The activity argument is not kept; the context is taken from the parent in
     * onCreateViewHolder instead.
     */
    public PremisesRecyclerViewAdapter(MoveOutRequestListActivity moveOutRequestListActivity, List<ContractAccount> items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must run before the ViewHolder is constructed, because its constructor reads
        // context to set the label text.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.premisecardlayout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        premiseItem =  mValues.get(position);
        holder.mIdView.setText(premiseItem.getContractAccountID());
        // Holders are recycled, so the check state is reset first; otherwise a reused card could
        // keep another item's check mark.
        holder.mIdView.setChecked(false); // reset
        holder.mIdView.setCheckMarkDrawable(R.drawable.ic_orange_circle); // reset
        holder.mAddrView.setText(premiseItem.getAddress());
        // Only the first contract is used. Each account needs at least one contract, or get(0)
        // throws while binding.
        String moveInDT = ReusableMethods.extractDateFromMsStringforDisp(premiseItem.getContracts().getResults().get(0).getMoveInDate(),"dd-MM-yyyy");

        holder.mMoveInDateView.setText(moveInDT);
        holder.mPremNoView.setText(premiseItem.getContracts().getResults().get(0).getPremiseID());
        // Restores the checked look when the selected premise's card is rebound, for example after
        // scrolling.
        if (!selectedPremiseNo.isEmpty() && selectedPremiseNo.equals(holder.mPremNoView.getText().toString().trim())) {
            holder.mIdView.setChecked(true);
            holder.mIdView.setCheckMarkDrawable(R.drawable.ic_ok_24);
            selectedHolder = holder;
        }
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mValues at click time using the position captured when the card was bound.
                getCollectiveCheckAPI (mValues.get(position).getAccountID(),mValues.get(position).getContracts().getResults().get(0).getPremiseID(),mValues.get(position).getContractAccountID());
                premiseItem = mValues.get(position);
            }

            private void getCollectiveCheckAPI(String partnerId,String premiseId,String contractId) {

                // Each ID is wrapped in single quotes before sending; for example, premise 4001 is
                // sent as '4001'.
                Call<MIMOValidationRespAdapter> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).getCollectiveCheck("Basic " + g.authInfo,
                        "'" +partnerId + "'","'" + premiseId + "'","'" + contractId + "'");
                List<String> msg = new ArrayList<String>();
                try {
                    ReusableMethods.Loading(context);
                    // execute() runs the request synchronously and returns only with the response,
                    // so the result is handled here in the click handler. An IOException is raised
                    // on a network failure.
                    Response <MIMOValidationRespAdapter> response = call.execute();
                    ReusableMethods.CloseLoading();

                    if (response.isSuccessful()) {
                        boolean collectiveFlag=response.body().getMIMOValidationResp().getCollectiveFlag();
                        String owner = response.body().getMIMOValidationResp().getOwner();

                        // The collective flag is checked first, so a premise that is both
                        // collective and owner-held shows only the collective message.
                        if(collectiveFlag){
                            msg.clear();
                            msg.add(context.getString(R.string.VALIDATION_COLLECTIVE_MOVE_OUT_USER_NOT_ALLOWED));
                            ReusableMethods.showError(context, "Alert", msg);

                        }else if(owner.equals("X")){
                            msg.clear();
                            msg.add(context.getString(R.string.MO_VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_OWNER));
                            ReusableMethods.showError(context, "Alert", msg);

                        }else{
                            // Unchecks the previously checked card, if any, so that only one card
                            // shows the check mark.
                            if(selectedPremiseNo != "" && selectedHolder != null) {
                                selectedHolder.mIdView.setChecked(false);
                                selectedHolder.mIdView.setCheckMarkDrawable(R.drawable.ic_orange_circle);
                            }
                            holder.mIdView.setChecked(true);
                            holder.mIdView.setCheckMarkDrawable(R.drawable.ic_ok_24);

                            // The trimmed premise number is stored so that later binds can match
                            // it against each card's text.
                            selectedPremiseNo = holder.mPremNoView.getText().toString().trim();
                            selectedHolder = holder;
                            // The only place that advances the activity's process stage; it is
                            // reached only for a premise that passed both checks.
                            MoveOutRequestListActivity.setProcessStage(2);
                        }


                    }else{
                        msg.add("CollectiveCheck Unsuccessful");
                        ReusableMethods.showError(context, "Error", msg);
                    }

                } catch (IOException e) {
                    ReusableMethods.CloseLoading();
                    e.printStackTrace();
                    msg.add("CollectiveCheck Unsuccessful");
                    ReusableMethods.showError(context, "Error", msg);
                }

            }

        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CheckedTextView mIdView;
        public final TextView mAddrView,mMoveInDateView,mPremNoView;
        private final TextView mMoveInDateLabel;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIdView =  view.findViewById(R.id.contractAcId);
            mAddrView = view.findViewById(R.id.premiseAddr);
            mMoveInDateLabel = view.findViewById(R.id.tv_label);
            // Depends on the adapter's context field, which onCreateViewHolder sets before
            // constructing this holder.
            mMoveInDateLabel.setText(context.getString(R.string.MOVE_IN_DATE_OTHER));
            mMoveInDateView = view.findViewById(R.id.subscriptNo);
            mPremNoView = view.findViewById(R.id.premiseNo);
        }

    }
}
