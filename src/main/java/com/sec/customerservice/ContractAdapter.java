/*
 * Shows contract-account cards in a RecyclerView in one of two modes, chosen by the static flag
 * declareContractLayout. In selection mode each card can be checked, unchecked or removed, and its
 * checked state is kept by position in itemStateArray. In declaration mode each card gets yes/no
 * toggles that write a role code to DeclarationFragment.bpRole, to the account and to its
 * secondary accounts, along with balance, dispute, upload and delete controls. Static fields
 * (holders, context, callback, upload position and payload) let the static API methods reach the
 * cards of the most recently constructed adapter. The bank-statement upload needs three steps in
 * order: a tv_upload click sets caPosition, then prepPostDeclarationAttachmentsAPI stores the
 * payload, then postDeclarationAttachmentsAPI sends it.
 */
package com.sec.customerservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.ui.propdeclare.DeclarationFragment;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.FileUploadMobileSet;
import com.sec.customerservice.models.MCContractAccounts;
import com.sec.customerservice.models.PayLoadTawasulAttachment;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sa.com.se.alkahraba.R;

/**
 * Most state is static, so a second adapter instance shares holders, counters and the callback
 * with the first. The constructor clears the holder list and the check-state array, so each new
 * adapter starts with an empty set of both.
 */
public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ContractViewHolder> {
    /**
     * Read both by the holder constructor and by onBindViewHolder, so it must be set before any
     * holder is created. Otherwise cards already built keep the other mode's fixed look.
     */
    public static boolean declareContractLayout;
    /**
     * Chooses how deleteCAFromList leaves the screen once the last card is removed. When true the
     * hosting Activity is finished; when false the nav controller navigates up.
     */
    public static boolean propdecActivityFlag;
    /**
     * Maps adapter position to checked state in selection mode. Deleting a card shifts the entries
     * after it down by one, so each flag stays with its account.
     */
    public static SparseBooleanArray itemStateArray = new SparseBooleanArray();
    /**
     * Incremented when a card is checked and decremented when a card is unchecked or a checked
     * card is deleted. The non-Saudi selection rule in the check listener reads it.
     */
    public static int selectedContractsCounter = 0;
    private static Globals globals = Globals.getInstance();
    public static List<Integer> delContractAcs = new ArrayList<>();
    /**
     * Holds every holder created by onCreateViewHolder, in creation order. Indexes into it are
     * holder indexes, not adapter positions.
     */
    private static List<ContractViewHolder> viewHolderList = new ArrayList<>();
    /**
     * Index into viewHolderList of the card whose upload link was last clicked. It stays -1 until
     * the first click, and both upload methods read the holder at this index.
     */
    private static int caPosition = -1;
    /**
     * MIME type of the pending bank statement. It supplies the upload's mimeType and, through
     * ReusableMethods.getExt, the file extension.
     */
    private static String declPayloadType = "";
    private static final int PERMISSION_CODE = 1000;
    private static final int IMAGE_CAPTURE_CODE = 1001;

    List<View> itemViewList = new ArrayList<>();
    /**
     * Static so the static API methods can show dialogs, read strings and reach storage. Each
     * constructor call replaces it.
     */
    private static Context context;
    private List<MCContractAccounts> contractAccounts;
    private ContractViewHolder primaryCAHolder;
    /**
     * Shared with the static upload-prep method, which calls it with code 4.
     */
    private static submitPropsCallback mSubmitPropsCallback;
    private AppCompatActivity uploadActivity;
    /**
     * Set only by prepPostDeclarationAttachmentsAPI. postDeclarationAttachmentsAPI reads its file
     * content.
     */
    private static PayLoadTawasulAttachment declPayload;

    public ContractAdapter(List<MCContractAccounts> contractAccounts, Context context, submitPropsCallback submitPropsCallback) {
        this.contractAccounts = contractAccounts;
        this.context = context;
        this.mSubmitPropsCallback = submitPropsCallback;
        viewHolderList.clear();
        itemStateArray.clear();
    }

    /**
     * Takes the contract number from the checked text view of the holder at caPosition and hands
     * it to the callback with code 4. Only after that call does it store the payload and its type
     * for the later upload, so a tv_upload click must already have set caPosition.
     */
    public static void prepPostDeclarationAttachmentsAPI(PayLoadTawasulAttachment payload, String fileType) {
        String mcCa = viewHolderList.get(caPosition).vCheckedTextView.getText().toString().trim();
        mSubmitPropsCallback.submitBuildingPropertysCb(4, mcCa);
        declPayload = new PayLoadTawasulAttachment();
        declPayload = payload;
        declPayloadType = fileType;
    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contractcardlayout, parent, false);
        itemViewList.add(view);
        ContractViewHolder holder = new ContractViewHolder(view);
        viewHolderList.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ContractViewHolder holder, final int i) {
        final MCContractAccounts contractAccount = contractAccounts.get(i);
        // Sums open credits, open debits and the advance amount, then subtracts the dispute
        // amount. For example, credits -50, debits 200, advance 0 and dispute 30 give 120.00,
        // which is drawn in the view's original colour.
        double balanceAmt = contractAccount.getOpenCredits() + contractAccount.getOpenDebits() + contractAccount.getAdvAmt() - contractAccount.getDisputeAmount();
        // Tapping the selected-document label opens a two-button message dialog. The Runnable
        // given to displayMsgDialog hides the label again.
        holder.tv_selectdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        holder.tv_selectdoc.setVisibility(View.GONE);
                    }
                };
                ReusableMethods.displayMsgDialog(context, context.getString(R.string.ALERT), context.getString(R.string.removebankstatement), context.getString(R.string.no), context.getString(R.string.yes), null, action);
            }
        });
        // The yes toggle sets role "03" on the shared bpRole, on this account and on each of its
        // secondary accounts. When the toggle is turned off while the no toggle is disabled, it is
        // forced back on, so a card locked to "yes" can't be left with no choice.
        holder.toggleYBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                             // binding is true while onBindViewHolder changes
                                                             // toggles itself, so those changes don't show toasts
                                                             // or rewrite roles.
                                                             if (holder.binding) return;
                                                             if (isChecked) {
                                                                 if (contractAccount.getInstType().contentEquals("PR")) {
                                                                     Toast.makeText(buttonView.getContext(), R.string.MSG032, Toast.LENGTH_LONG).show();
                                                                 } else if (contractAccount.getInstType().contentEquals("MC") || contractAccount.getInstType().contentEquals("MR")) {
                                                                     Toast.makeText(buttonView.getContext(), R.string.MSG033, Toast.LENGTH_LONG).show();
                                                                 }
                                                                 // Unchecking the other toggle fires its listener
                                                                 // with isChecked false. Because this toggle is
                                                                 // enabled, that listener leaves the other toggle
                                                                 // off, so exactly one stays checked.
                                                                 holder.toggleNBtn.setChecked(false);
                                                                 // CompoundButton.setChecked does not call the
                                                                 // listener again when the state is already true, so
                                                                 // this cannot recurse.
                                                                 holder.toggleYBtn.setChecked(true);
                                                                 // bpRole is static in DeclarationFragment. Later
                                                                 // binds of other cards read it in their declaration
                                                                 // rules and in the "02" check at the end of
                                                                 // onBindViewHolder.
                                                                 DeclarationFragment.bpRole = "03";
                                                                 contractAccounts.get(i).setRole(DeclarationFragment.bpRole);
                                                                 if (contractAccounts.get(i).getSecondaryCAs() != null) {
                                                                     for (int j = 0; j < contractAccounts.get(i).getSecondaryCAs().size(); j++) {
                                                                         contractAccounts.get(i).getSecondaryCAs().get(j).setRole(DeclarationFragment.bpRole);
                                                                     }
                                                                 }
                                                             } else {
                                                                 if (!holder.toggleNBtn.isEnabled())
                                                                     holder.toggleYBtn.setChecked(true);
                                                             }
                                                         }
                                                     }
        );

        // Mirrors the yes toggle with role "01". If it is turned off while the yes toggle is
        // disabled, it is forced back on.
        holder.toggleNBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                             if (holder.binding) return;
                                                             if (isChecked) {
                                                                 if (contractAccount.getInstType().contentEquals("PR")) {
                                                                     Toast.makeText(buttonView.getContext(), R.string.MSG032, Toast.LENGTH_LONG).show();
                                                                 } else if (contractAccount.getInstType().contentEquals("MC") || contractAccount.getInstType().contentEquals("MR")) {
                                                                     Toast.makeText(buttonView.getContext(), R.string.MSG033, Toast.LENGTH_LONG).show();
                                                                 }
                                                                 holder.toggleYBtn.setChecked(false);
                                                                 holder.toggleNBtn.setChecked(true);
                                                                 DeclarationFragment.bpRole = "01";
                                                                 contractAccounts.get(i).setRole("01");
                                                                 if (contractAccounts.get(i).getSecondaryCAs() != null) {
                                                                     for (int j = 0; j < contractAccounts.get(i).getSecondaryCAs().size(); j++) {
                                                                         contractAccounts.get(i).getSecondaryCAs().get(j).setRole(DeclarationFragment.bpRole);
                                                                     }
                                                                 }
                                                             } else {
                                                                 if (!holder.toggleYBtn.isEnabled())
                                                                     holder.toggleNBtn.setChecked(true);
                                                             }
                                                         }

                                                     }
        );
        // Sets the building sequence number to "1" and asks the host, through callback code 1, to
        // act on this card's contract account number.
        holder.agreemtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeclarationFragment.bldSeqNo = "1";
                mSubmitPropsCallback.submitBuildingPropertysCb(1, contractAccount.getMcContractAccount());
            }
        });

        // The view-all link inside the multimeter row toggles the secondary-meter list between
        // GONE and VISIBLE.
        holder.multimeterView.findViewById(R.id.tv_viewall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.secmeterView.getVisibility() == View.GONE) {
                    holder.secmeterView.setVisibility(View.VISIBLE);
                } else {
                    holder.secmeterView.setVisibility(View.GONE);
                }
            }
        });
        // Hidden first, because a reused holder may still show another account's row. It is shown
        // again only for install types PR, MC or MR that have a non-null secondary list.
        holder.multimeterView.setVisibility(View.GONE);
        if (contractAccount.getInstType().contentEquals("PR") || contractAccount.getInstType().contentEquals("MC") || contractAccount.getInstType().contentEquals("MR")) {
            if (contractAccount.getSecondaryCAs() != null) {
                // The count of secondary accounts followed by the linked-accounts label, for
                // example "3 " plus that label.
                String linkedAcs = String.valueOf(contractAccount.getSecondaryCAs().size()) + " " + context.getString(R.string.LINKED_ACC);
                holder.vSecCAnos.setText(linkedAcs);
                holder.multimeterView.setVisibility(View.VISIBLE);
                // Builds a new inner adapter over this account's secondary list on every bind.
                setSecondaryCAMetersView(holder.secmeterView, contractAccount.getSecondaryCAs());
            }
        }

        holder.instType = contractAccount.getInstType();
        holder.vSvcOffice.setText(contractAccount.getOfficeName());
        holder.vSvcOffice.setSelected(true);
        holder.vName.setText(contractAccount.getBpName());
        holder.vMeterNoVal.setText(contractAccount.getEgerrInfo());
        // A blank sector hides both unit-type views. Otherwise both are shown, which restores them
        // on a reused holder.
        if (contractAccount.getIndSector().equals("")) {
            holder.vUnitType.setVisibility(View.GONE);
            holder.vUnitTypeLbl.setVisibility(View.GONE);
        } else {
            holder.vUnitType.setText(contractAccount.getIndSector());
            holder.vUnitType.setVisibility(View.VISIBLE);
            holder.vUnitTypeLbl.setVisibility(View.VISIBLE);
        }
        holder.vCheckedTextView.setText(contractAccount.getMcContractAccount());

        // Declaration mode. The card is always shown checked, and the two rule branches below may
        // lock one toggle and set an error on benefText.
        if (declareContractLayout) {
            holder.vCheckedTextView.setChecked(true);
            holder.vCheckedTextView.setCheckMarkDrawable(R.drawable.ic_checked);
            // Must be set before the setChecked calls below so the toggle listeners ignore them.
            // It is cleared again only after both rule branches.
            holder.binding = true;
            holder.benefText.setError(null);
            // Both toggles are re-enabled and the error cleared, so a reused holder doesn't keep
            // the previous account's lock.
            holder.toggleYBtn.setEnabled(true);
            holder.toggleNBtn.setEnabled(true);
            // First rule locks the card to "no" (role "01"). Example: bpRole "01" with an inactive
            // Saudi account locks it and shows MSG74. A beneficiary-declared account that is not
            // an auto owner also locks it, with MSG037 unless the inactive case applies first. The
            // shared bpRole is reassigned here, which affects the cards bound after this one.
            if ((DeclarationFragment.bpRole.contentEquals("01") && contractAccount.isInactiveFlag() && !contractAccount.isNonSaudi()) || (contractAccount.isBenfDeclared() && !contractAccount.isAutoOwner())) {
                DeclarationFragment.bpRole = "01";
                contractAccounts.get(i).setRole(DeclarationFragment.bpRole);
                holder.toggleNBtn.setChecked(true);
                holder.toggleYBtn.setChecked(false);
                holder.toggleNBtn.setEnabled(true);
                holder.toggleYBtn.setEnabled(false);
                if (DeclarationFragment.bpRole.contentEquals("01") && contractAccount.isInactiveFlag()) {
                    String errText = context.getString(R.string.MSG74);
                    holder.benefText.setError(errText);
                } else if (contractAccount.isBenfDeclared() && !contractAccount.isAutoOwner()) {
                    String errText = context.getString(R.string.MSG037);
                    holder.benefText.setError(errText);
                }
            } else if ((!DeclarationFragment.bpRole.contentEquals("02") && contractAccount.isNonSaudi()) || (contractAccount.isOwnerDeclared() && !contractAccount.isBenfDeclared() && DeclarationFragment.bpRole.equals("01"))) {
                if (contractAccount.isNonSaudi()) {
                    String errText = context.getString(R.string.MSG76);
                    holder.benefText.setError(errText);
                } else if (contractAccount.isOwnerDeclared() && !contractAccount.isBenfDeclared() && DeclarationFragment.bpRole.equals("01")) {
                    String errText = context.getString(R.string.MSG049);
                    holder.benefText.setError(errText);
                }
                DeclarationFragment.bpRole = "03";
                contractAccounts.get(i).setRole(DeclarationFragment.bpRole);
                holder.toggleNBtn.setChecked(false);
                holder.toggleYBtn.setChecked(true);
                holder.toggleNBtn.setEnabled(false);
                holder.toggleYBtn.setEnabled(true);
            }
            // From here on, toggle changes come from the user and reach the listeners again.
            holder.binding = false;
            // The upload row appears only when the account's own role is "02" and its advance
            // amount is -500 or lower. For example, -500 shows it and -499.99 hides it.
            if (contractAccount.getRole().contentEquals("02")) {
                if (contractAccount.getAdvAmt() <= -500) {
                    holder.uploadView.setVisibility(View.VISIBLE);
                } else {
                    holder.uploadView.setVisibility(View.GONE);
                }
            } else {
                holder.uploadView.setVisibility(View.GONE);
            }
            // Any non-zero dispute amount is shown with two decimals in the app's locale, followed
            // by the currency label. Zero hides the row.
            if (contractAccount.getDisputeAmount() != 0) {
                holder.disputeView.setVisibility(View.VISIBLE);
                String dispAmt = String.format(globals.locale, "%.2f", contractAccount.getDisputeAmount()) + " " + context.getString(R.string.SAUDI_CURRENCY);
                holder.disputeAmt.setText(dispAmt);
            } else {
                holder.disputeView.setVisibility(View.GONE);
            }
        } else {
            // Selection mode copies the current shared bpRole onto this account and each of its
            // secondaries on every bind.
            contractAccounts.get(i).setRole(DeclarationFragment.bpRole);
            if (contractAccounts.get(i).getSecondaryCAs() != null) {
                for (int j = 0; j < contractAccounts.get(i).getSecondaryCAs().size(); j++) {
                    contractAccounts.get(i).getSecondaryCAs().get(j).setRole(DeclarationFragment.bpRole);
                }
            }
            // A position with no entry counts as unchecked and gets the orange-circle drawable.
            if (itemStateArray.get(i, false)) {
                holder.vCheckedTextView.setChecked(true);
                holder.vCheckedTextView.setCheckMarkDrawable(R.drawable.ic_checked);
            } else {
                holder.vCheckedTextView.setChecked(false);
                holder.vCheckedTextView.setCheckMarkDrawable(R.drawable.ic_orange_circle);
            }
        }
        // Uses globals.locale for the two-decimal format so the digits match the app's language
        // setting.
        String balanceStr = String.format(globals.locale, "%.2f", balanceAmt) + " " + context.getString(R.string.SAUDI_CURRENCY);
        holder.balanceAmt.setText(balanceStr);
        // Zero is drawn black and negative green. A positive balance uses the view's original
        // colour.
        if (balanceAmt == 0) {
            holder.balanceAmt.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else if (balanceAmt < 0) {
            holder.balanceAmt.setTextColor(context.getResources().getColor(R.color.colorStatusGreen));
        } else {
            holder.balanceAmt.setTextColor(holder.defaultBalanceColors);
        }

        // Opens the bottom dialog fragment with argument 2 under the bank-statements tag. It then
        // records this holder's index in viewHolderList, not its adapter position, for the upload
        // steps that follow.
        holder.tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionBottomDialogFragment.newInstance(2).show(((FragmentActivity) context).getSupportFragmentManager(), context.getString(R.string.BANK_STATEMENTS));
                caPosition = viewHolderList.indexOf(holder);
            }
        });


        // In declaration mode a confirmation dialog comes first. An account with a reference
        // number is deleted on the server before being removed from the list, and one without is
        // removed from the list only. In selection mode the card is removed at once.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (declareContractLayout) {
                    // The confirmation text is the DELETE_CA string formatted with this card's
                    // contract account number.
                    String str = context.getString(R.string.DELETE_CA, contractAccount.getMcContractAccount());
                    Runnable action = new Runnable() {
                        @Override
                        public void run() {
                            if (contractAccounts.get(i).getRefNo() != null) {
                                deletePropDeclNotificationCAsAPI(contractAccounts);
                            } else {
                                deleteCAFromList(i);
                            }
                        }
                    };
                    ReusableMethods.displayMsgDialog(context, context.getString(R.string.DELETE_CONFIRM), str, context.getString(R.string.no), context.getString(R.string.yes), null, action);
                    // Logs the count when the dialog opens, before any removal has happened.
                    Log.d("Remaining Decl Items", String.valueOf(getItemCount()));
                } else {
                    holder.secmeterView.setVisibility(View.GONE);
                    // A checked card leaving the list must also leave the selected count.
                    if (holder.vCheckedTextView.isChecked()) {
                        selectedContractsCounter--;
                    }
                    // Guards against a stale position after earlier removals. The toast below
                    // still shows either way.
                    if (contractAccounts.size() > 0 && i < contractAccounts.size()) {
                        contractAccounts.remove(i);
                        // Shifts flags down to follow their accounts. Example: four cards, delete
                        // position 1, so three remain. Then k=1 takes state[2], k=2 takes
                        // state[3], and key 3 is deleted next.
                        for (int k = i; k < contractAccounts.size(); k++) {
                            itemStateArray.put(k, itemStateArray.get(k + 1, false));
                        }
                        itemStateArray.delete(contractAccounts.size());
                        notifyItemRemoved(i);
                        // Rebinds every card from i onward, so their listeners capture their new
                        // positions.
                        notifyItemRangeChanged(i, getItemCount() - i);
                    }
                    Toast.makeText(v.getContext(), R.string.MSG62, Toast.LENGTH_SHORT).show();
                }
            }

            // Sends the reference number, qmnum and installation of item i with basic auth and the
            // CSRF token. The loading indicator is closed in both callbacks. Only a successful
            // response removes the card from the list; other responses go to handleError and
            // failures to handleFailure.
            private void deletePropDeclNotificationCAsAPI(List<MCContractAccounts> items) {
                Call<ResponseBody> delPNCAsAPI = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).delPropDeclNotificationCAs(items.get(i).getRefNo(), items.get(i).getQmnum(), items.get(i).getMcInstallation(), "Basic " + globals.authInfo, globals.csrfToken);
                ReusableMethods.Loading(context);
                delPNCAsAPI.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ReusableMethods.CloseLoading();
                        if (response.isSuccessful()) {
                            deleteCAFromList(i);
                        } else {
                            ReusableMethods.handleError(context, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ReusableMethods.CloseLoading();
                        ReusableMethods.handleFailure(context, t);
                    }
                });
            }
        });

        // Checking a card runs the rules below in order. The first rule that matches shows its
        // error and leaves the card unchecked. Unchecking always succeeds and clears the flag and
        // the count.
        holder.vCheckedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.vCheckedTextView.isChecked()) {
                    itemStateArray.put(i, false);
                    holder.vCheckedTextView.setCheckMarkDrawable(R.drawable.ic_orange_circle);
                    holder.vCheckedTextView.setChecked(false);
                    selectedContractsCounter--;
                } else {
                    if (contractAccount.isNoAdd()) {
                        ReusableMethods.displayError(context, context.getString(R.string.MSG018));
                    } else if (contractAccount.isCollectiveFlag()) {
                        ReusableMethods.displayError(context, context.getString(R.string.MSG036));
                    } else if (contractAccount.isOrganization() && contractAccount.getCcbpCat().contentEquals("1") && DeclarationFragment.bpRole.contentEquals("02")) {
                        ReusableMethods.displayError(context, context.getString(R.string.MSG028));
                    } else if (contractAccount.isNonSaudi() && selectedContractsCounter == 1) {
                        ReusableMethods.displayError(context, context.getString(R.string.MSG91));
                    } else {
                        // An inactive non-Saudi account gets an OK dialog instead of being
                        // checked.
                        if (contractAccount.isInactiveFlag() && contractAccount.isNonSaudi()) {
                            ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.error), context.getString(R.string.INACTIVE_AC_ERROR), context.getString(R.string.OK_BUTTON), null);
                        } else {
                            int itemCount = getItemCount();
                            itemStateArray.put(i, true);
                            holder.vCheckedTextView.setCheckMarkDrawable(R.drawable.ic_checked);
                            holder.vCheckedTextView.setChecked(true);
                            // The extra toast depends on the multimeter row being visible. PR
                            // shows MSG001, MC shows MSG002, and MR shows none.
                            if (holder.multimeterView.getVisibility() == View.VISIBLE) {
                                if (contractAccount.getInstType().contentEquals("PR")) {
                                    Toast.makeText(v.getContext(), R.string.MSG001, Toast.LENGTH_LONG).show();
                                } else if (contractAccount.getInstType().contentEquals("MC")) {
                                    Toast.makeText(v.getContext(), R.string.MSG002, Toast.LENGTH_LONG).show();
                                }
                            }
                            selectedContractsCounter++;
                        }
                    }
                }
            }
        });

        // Role "02" hides the beneficiary toggles and relabels the agreement button with the
        // consumption-agreement text.
        if (DeclarationFragment.bpRole.contentEquals("02")) {
            holder.benefView.setVisibility(View.GONE);
            holder.agreemtBtn.setText(R.string.FIELD_CONSUMPTION_AGREEMENT);
        }

    }

    /**
     * Removes the account and notifies the list. When none remain, an info dialog is shown whose
     * action leaves the screen according to propdecActivityFlag. Otherwise only the removal toast
     * is shown.
     */
    private void deleteCAFromList(int position) {
        contractAccounts.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
        if (getItemCount() == 0) {
            Runnable action = new Runnable() {
                @Override
                public void run() {
                    if (!propdecActivityFlag) {
                        Log.d("Activity :: ", "MainDashboardActivity");
                        // Looks up the nav controller from the contractlist view in the hosting
                        // Activity, so context must be an Activity here.
                        NavController navController = Navigation.findNavController((Activity) context, R.id.contractlist);
                        navController.navigateUp();
                    } else {
                        Log.d("Activity :: ", "DeclarationActivity");
                        ((Activity) context).finish();
                    }
                }
            };
            ReusableMethods.displayMsgDialog(context, context.getString(R.string.INFO), context.getString(R.string.MSG63), context.getString(R.string.mdtp_ok), null, action, null);
        } else {
            Toast.makeText(context, R.string.MSG62, Toast.LENGTH_SHORT).show();
        }
    }

    private void setUploadDocName(int position) {

    }

    @Override
    public int getItemCount() {
        // Both modes count the backing list, which the delete paths shrink in place.
        return contractAccounts.size();
    }

    /**
     * Builds a custom Dialog from R.layout.dialog with no title and is cancelable. It shows the
     * single message followed by two line breaks and relabels the OK button as "yes". Pressing it
     * removes the account at position, notifies the list and dismisses the dialog.
     */
    private void showConfirmDelDialog(Context context, String titleTxt, final String msgs, final int position) {
        List<String> message = new ArrayList<>();
        message.clear();
        message.add(msgs);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        // set background transparent
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView dialog_txt_title = dialog.findViewById(R.id.dialog_txt_title);
        dialog_txt_title.setText(titleTxt);
        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        ConstraintLayout dialog_txt_header = dialog.findViewById(R.id.dialog_txt_header);
        String msg = "";
        // Each message ends with two line breaks, so one message "A" becomes "A\n\n".
        for (String mssgs : message) {
            msg += mssgs + "\n\n";
        }
        TextView dialog_txt_message = dialog.findViewById(R.id.dialog_txt_message);
        dialog_txt_message.setText(msg);
        dialog_txt_message.setEnabled(false);
        dialog_txt_message.setBackground(context.getResources().getDrawable(R.color.colorWhite));
        dialog.findViewById(R.id.dialog_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractAccounts.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, getItemCount());
                dialog.dismiss();
            }
        });
        TextView dialog_btn_ok = dialog.findViewById(R.id.dialog_btn_ok);
        dialog_btn_ok.setText(context.getString(R.string.yes));

        dialog.show();
    }

    /**
     * Returns true only if every holder created since construction has the yes or no toggle
     * checked. It stops at the first holder with neither. An empty holder list returns false, and
     * the list includes holders not currently on screen.
     */
    public static boolean checkBeneficiarySelection() {
        boolean selected = false;
        for (int i = 0; i < viewHolderList.size(); i++) {
            if (viewHolderList.get(i).toggleYBtn.isChecked() || viewHolderList.get(i).toggleNBtn.isChecked()) {
                selected = true;
            } else {
                selected = false;
                break;
            }
        }
        return selected;
    }

    /**
     * Finds every child view once. binding and defaultBalanceColors carry per-card state between
     * onBindViewHolder and the toggle listeners.
     */
    public class ContractViewHolder extends RecyclerView.ViewHolder {
        String instType = "";
        /**
         * Set true by onBindViewHolder while it changes toggles itself. The toggle listeners
         * return early while it is set.
         */
        boolean binding;
        /**
         * Captured from the inflated layout before any bind changes the colour. Positive balances
         * restore it on reused holders.
         */
        ColorStateList defaultBalanceColors;
        protected CheckedTextView vCheckedTextView;
        private final TextView vName;
        protected TextView vUnitType;
        protected TextView vUnitTypeLbl;
        protected TextView vMeterNoVal;
        LinearLayout balanceView;
        LinearLayout declareView;
        TextView balanceAmt;
        LinearLayout uploadView;
        private final LinearLayout disputeView;
        public TextView disputeAmt;
        TextView tv_upload;
        TextView tv_selectdoc;
        ToggleButton toggleYBtn;
        ToggleButton toggleNBtn;
        Button agreemtBtn;
        TextView deleteBtn;
        LinearLayout multimeterView;
        ScrollView secmeterView;
        private List<MCContractAccounts> multimeterCAs;
        TextView vSecCAnos;
        TextView vSvcOffice;
        LinearLayout benefView;
        TextView benefText;

        public ContractViewHolder(View view) {
            super(view);
            vCheckedTextView = view.findViewById(R.id.contractId);
            vName = view.findViewById(R.id.tv_val1);
            vUnitType = view.findViewById(R.id.unitType);
            vUnitTypeLbl = view.findViewById(R.id.unitTypeLbl);
            vMeterNoVal = view.findViewById(R.id.meterNoVal);
            balanceView = view.findViewById(R.id.balancelayout);
            declareView = view.findViewById(R.id.declarelayout);
            balanceAmt = view.findViewById(R.id.balanceAmt);
            defaultBalanceColors = balanceAmt.getTextColors();
            uploadView = view.findViewById(R.id.docuploadlayout);
            disputeView = view.findViewById(R.id.disputelayout);
            disputeAmt = view.findViewById(R.id.disputeAmt);
            tv_upload = view.findViewById(R.id.docupload);
            tv_selectdoc = view.findViewById(R.id.tvSelectedItem);
            toggleYBtn = view.findViewById(R.id.toggleYesBtn);
            toggleNBtn = view.findViewById(R.id.toggleNoBtn);
            agreemtBtn = view.findViewById(R.id.agreemtBtn);
            deleteBtn = view.findViewById(R.id.btn_delete);
            multimeterView = view.findViewById(R.id.multimeterlayout);
            secmeterView = view.findViewById(R.id.secmeterlayout);
            vSecCAnos = view.findViewById(R.id.tv_linkedac);
            vSvcOffice = view.findViewById(R.id.svcOffice);
            benefView = view.findViewById(R.id.benefbutton);
            benefText = view.findViewById(R.id.beneftext);

            // Declaration mode fixes the card's look once, when the holder is created: a checked,
            // disabled check mark with black text, the balance, unit-type and declare sections
            // shown, and the office text hidden. The mode must be chosen before holders are
            // created.
            if (declareContractLayout) {
                balanceView.setVisibility(View.VISIBLE);
                vUnitType.setVisibility(View.VISIBLE);
                declareView.setVisibility(View.VISIBLE);
                vCheckedTextView.setCheckMarkDrawable(R.drawable.ic_checked);
                vCheckedTextView.setChecked(true);
                vCheckedTextView.setEnabled(false);
                vCheckedTextView.setTextColor(Color.BLACK);
                vSvcOffice.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Finds rv_secmeters inside the given view and attaches a vertical layout and the
     * secondary-meter adapter.
     */
    private void setSecondaryCAMetersView(View view, List<MCContractAccounts> contractAccounts) {
        RecyclerView v = view.findViewById(R.id.rv_secmeters);
        v.setLayoutManager(new LinearLayoutManager(context));
        v.setAdapter(new SecMetersRecyclerViewAdapter(contractAccounts));
    }

    /**
     * Role "02" requests option ZPCOS and saves the consumption agreement PDF. Any other role
     * requests ZPCON and saves it under the connection agreement name. The file goes to the app's
     * external files directory and is opened only if writing it succeeded; otherwise a download
     * error is shown.
     */
    public static void getDeclarationAttachmentsAPI(final String bldSeqNo, String refNo, String contractAc, String role, String notifNo) {
        MyApiEndpointInterface myApiEndPoint = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        String option = role.contentEquals("02") ? "ZPCOS" : "ZPCON";
        // Sends the business-partner id, option, reference number, notification number and
        // contract account with basic auth. This call sends no CSRF token.
        Call<ResponseBody> getDeclNotifAttachmentsAPI = myApiEndPoint.getDeclarationAttachments(globals.bpid, option, refNo, notifNo, contractAc, "Basic " + globals.authInfo);
        // The loading indicator shown here is closed in both callbacks.
        ReusableMethods.Loading(context);
        getDeclNotifAttachmentsAPI.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    String connectionAgreement = context.getString(R.string.CONNECTION_AGREEMENT) + ".pdf";
                    String consumptionAgreement = role.contentEquals("02") ? context.getString(R.string.CONSUMPTION_AGREEMENT) + ".pdf" : connectionAgreement;
                    // The file name sits directly under the app's external files directory, so
                    // each download of the same agreement reuses one path.
                    File attachment = new File(context.getExternalFilesDir(null) + File.separator + consumptionAgreement);
                    boolean writeToDisk = ReusableMethods.writeResponseBodyToDisk(response.body(), attachment);
                    Log.d("File download success? ", String.valueOf(writeToDisk));
                    if (writeToDisk)
                        ReusableMethods.openFile(attachment, context);
                    else
                        ReusableMethods.displayMsgDialogOK(context, context.getString(R.string.ALERT), context.getString(R.string.ERROR_DOWNLOAD), context.getString(R.string.OK_BUTTON), null);
                } else {
                    ReusableMethods.handleError(context, response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Requires prepPostDeclarationAttachmentsAPI to have stored declPayload and its MIME type, and
     * caPosition to point at the uploading card. The file sent to the server is named with the
     * bank-statement string and the extension derived from the MIME type.
     */
    public static void postDeclarationAttachmentsAPI(String refNo, String contractAc) {
        MyApiEndpointInterface myApiEndPoint = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        FileUploadMobileSet payload = new FileUploadMobileSet();
        payload.setContractAccount(contractAc);
        payload.setDocType("ZOCRE");
        payload.setFileContent(declPayload.getFileContent());
        payload.setFileName(context.getString(R.string.BANK_STATEMENT) + "." + ReusableMethods.getExt(declPayloadType));
        payload.setMimeType(declPayloadType);
        payload.setProcessType("PDEC");
        payload.setRefNo(refNo);

        // Sends basic auth and the CSRF token with the upload body.
        Call<JSONObject> postDeclNotificationAttachmentsAPI = myApiEndPoint.postFileUploadMobileSet("Basic " + globals.authInfo, globals.csrfToken, payload);
        ReusableMethods.Loading(context);
        postDeclNotificationAttachmentsAPI.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The label shown on the card uses the fixed name "BankStatement" with the
                    // same extension, whatever name the uploaded file was given.
                    String file = "BankStatement." + ReusableMethods.getExt(declPayloadType);
                    SpannableString content = ReusableMethods.underlineText(file);
                    Log.d("Statement Upload for ", "" + contractAc);
                    // Shows the underlined name on the card that started the upload, found through
                    // caPosition in viewHolderList.
                    viewHolderList.get(caPosition).tv_selectdoc.setText(content);
                    viewHolderList.get(caPosition).tv_selectdoc.setVisibility(View.VISIBLE);
                    Toast.makeText(context, R.string.MSG045, Toast.LENGTH_LONG).show();
                } else {
                    // An unsuccessful response only shows a toast here, while a network failure
                    // goes to handleFailure.
                    Toast.makeText(context, R.string.UPLOAD_ERROR, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(context, t);
            }
        });
    }

    /**
     * Lists an account's secondary contract accounts in four text columns. It is built anew on
     * every bind of the parent card.
     */
    private static class SecMetersRecyclerViewAdapter extends RecyclerView.Adapter<SecMetersRecyclerViewAdapter.ViewHolder> {
        private final List<MCContractAccounts> mValues;

        private SecMetersRecyclerViewAdapter(List<MCContractAccounts> contractAccounts) {
            mValues = contractAccounts;
        }

        @Override
        public SecMetersRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.secmeter_item, parent, false);
            return new SecMetersRecyclerViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SecMetersRecyclerViewAdapter.ViewHolder holder, final int i) {
            holder.tv_val1.setText(mValues.get(i).getMcContractAccount());
            holder.tv_val2.setText(mValues.get(i).getEgerrInfo());       //meternumber
            // The third column uses getZexvko when it is not null, and falls back to the
            // subscription number otherwise.
            if (mValues.get(i).getZexvko() != null) {
                holder.tv_val3.setText(mValues.get(i).getZexvko());
            } else {
                holder.tv_val3.setText(mValues.get(i).getSubscriptionNo());
            }
            // The fourth column prefers getBrCapValue and falls back to getCbCapVal when that is
            // null.
            if (mValues.get(i).getBrCapValue() != null) {
                holder.tv_val4.setText(mValues.get(i).getBrCapValue());
            } else {
                holder.tv_val4.setText(mValues.get(i).getCbCapVal());
            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_val1;
            TextView tv_val2;
            TextView tv_val3;

            private TextView tv_val4;

            public ViewHolder(View view) {
                super(view);
                tv_val1 = view.findViewById(R.id.tv_val1);
                tv_val2 = view.findViewById(R.id.tv_val2);
                tv_val3 = view.findViewById(R.id.tv_val3);
                tv_val4 = view.findViewById(R.id.tv_val4);
            }
        }
    }

    /**
     * The host receives an int code and a contract account string. This adapter sends code 1 from
     * the agreement button and code 4 from prepPostDeclarationAttachmentsAPI.
     */
    public interface submitPropsCallback {
        void submitBuildingPropertysCb(int isOwner, String defNo);
    }

}
