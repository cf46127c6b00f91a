/*
 * Lists the contract accounts of the business partner held in Globals.bpid. onCreate runs a
 * blocking Retrofit call and binds the results to a RecyclerView through the nested adapter.
 * Tapping a row opens BillServicesActivity for that account, or in two-pane mode swaps a
 * BillDetailFragment into the detail container. Either path shows an error dialog instead when the
 * account has no bills. The activity also listens to the default SharedPreferences, offers a
 * biometric-login consent dialog, shows a toast when the "biometric" key changes, and unregisters
 * the listener in onDestroy.
 */
package com.sec.customerservice.Activities.ui.mybills;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.ContractAccountSet;
import com.sec.customerservice.models.ResponseAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

public class BillListActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener{


    /**
     * Whether or not the activity is in two-pane mode.
     */
    private boolean mTwoPane;

    /**
     * Holds the result of the last account-list request made in setupRecyclerView.
     */
    Response<ResponseAdapter> response;
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);



        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        if (findViewById(R.id.bill_detail_container) != null) {
            // The detail container view is present only in the
            // large-screen layouts. If this view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;
        }

        // The cast assumes the view with ID bill_list is a RecyclerView.
        View recyclerView = findViewById(R.id.bill_list);
        setupRecyclerView((RecyclerView) recyclerView);

        setupSharedPreferences();
    }

    /**
     * Registers this activity as the listener before possibly showing the dialog, so that a "yes"
     * answer is reported back through onSharedPreferenceChanged. With the defaults, an empty store
     * (sync true, biometric false) shows the dialog. It also shows on every later creation until
     * "biometric" is stored as true.
     */
    private void setupSharedPreferences() {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        if(sharedPreferences.getBoolean("sync", true) && !sharedPreferences.getBoolean("biometric", false)){
            displayBiometricConsentDialog();
        }
    }

    /**
     * Only the yes answer writes anything. The no answer is passed as null, so declining stores
     * nothing, and the dialog is offered again the next time the activity is created.
     */
    private void displayBiometricConsentDialog(){
        Runnable yesAction = new Runnable() {
            @Override
            public void run() {

                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BillListActivity.this);
                SharedPreferences.Editor spe = sp.edit();
                spe.putBoolean("biometric", true);
                // commit writes synchronously and notifies registered listeners, including this
                // activity, which then shows the "Biometric Login Enabled" toast.
                spe.commit();

            }
        };



        ReusableMethods.displayMsgDialog(BillListActivity.this, "Biometric Login",
                "Would you like to enable biometric authentication for SEC Customer Services?",
                getString(R.string.yes), getString(R.string.no),yesAction,null);
    }

    /**
     * Fetches the partner's contract accounts and sets the adapter. execute blocks the calling
     * thread until the response arrives. When the body is null, as for an HTTP error status, no
     * adapter is set and the list stays empty. Only an IOException, which signals a transport
     * failure, leads to the error toast.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        List cas = new ArrayList<String>();

        MyApiEndpointInterface apiService;
        apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // For a bpid of 100, the filter becomes Partner eq '100'.
        String token = "Partner eq '"+g.bpid+"'";
        Call<ResponseAdapter> call =
                apiService.getBillHistoryCASet("Basic " + g.authInfo, token);
        try {
            response = call.execute();
            if (response.body() != null) {
                Log.d("No. of items received:", ""+response.body().getResponseAdapter().getResults().size());
                // No parent fragment is given: it is used only in two-pane mode, which this
                // screen's layout has no detail container for.
                recyclerView.setAdapter(new SimpleItemRecyclerViewAdapter(null, response.body().getResponseAdapter().getResults(), mTwoPane));
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(BillListActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Binds ContractAccountSet items to rows. Each row's view carries its item as a tag, so one
     * shared click listener can work out which account was tapped.
     */
    public static class SimpleItemRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleItemRecyclerViewAdapter.ViewHolder> {

        /**
         * Used only in the two-pane branch, to reach the fragment manager for the detail
         * transaction.
         */
        private final BillListFragment mParentActivity;
        private final List<ContractAccountSet> mContractAccounts;
        private final boolean mTwoPane;
        /**
         * One listener instance serves every row. It reads the tapped account from the view tag
         * set in onBindViewHolder.
         */
        private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContractAccountSet item = (ContractAccountSet) view.getTag();
                if (mTwoPane) {

                    Bundle arguments = new Bundle();
                    final Context context = view.getContext();
                    // Both branches store the same values: the mcVkont value under "item_id" and
                    // the contract account ID under "cano".
                    if(item.getMcVkont().isEmpty()) {
                        arguments.putString("item_id", item.getMcVkont());
                        arguments.putString("cano", item.getContractAccountID());
                    }else{
                        arguments.putString("item_id", item.getMcVkont());
                        arguments.putString("cano", item.getContractAccountID());
                    }

                    // An account flagged with no bills only gets an error dialog whose OK action
                    // does nothing. No detail is shown.
                    if(item.isNoBills()){

                        final Runnable OKAction = new Runnable() {
                            @Override
                            public void run() {
                            }
                        };

                        ReusableMethods.displayMsgDialogOK(context,context.getString(R.string.error), context.getString(R.string.NO_BILL_FOUND),context.getString(R.string.OK_BUTTON),
                                OKAction);

                    }
                    else{
                        // replace removes any detail fragment from an earlier tap before adding
                        // the new one, so only one account's detail is shown at a time.
                        BillDetailFragment fragment = new BillDetailFragment();
                        fragment.setArguments(arguments);
                        mParentActivity.getFragmentManager().beginTransaction()
                                .replace(R.id.bill_detail_container, fragment)
                                .commit();
                    }


                } else {
                    final Context context = view.getContext();
                    // The extras "item_id", "cano" and "alias" are the keys the started activity
                    // receives for the chosen account.
                    Intent intent = new Intent(context, BillServicesActivity.class);
                    if(item.getMcVkont().isEmpty()) {
                        intent.putExtra("item_id", item.getMcVkont());
                        intent.putExtra("cano", item.getContractAccountID());
                    }else{
                        intent.putExtra("item_id", item.getMcVkont());
                        intent.putExtra("cano", item.getContractAccountID());
                    }
                    intent.putExtra("alias", item.getAlias());
                    if(item.isNoBills()){
                        final Runnable OKAction = new Runnable() {
                            @Override
                            public void run() {
                            }
                        };

                        ReusableMethods.displayMsgDialogOK(context,context.getString(R.string.error), context.getString(R.string.NO_BILL_FOUND),context.getString(R.string.OK_BUTTON),
                                OKAction);
                    }
                    else{
                        context.startActivity(intent);
                    }
                }
            }
        };

        /**
         * Keeps the given list reference as is. getItemCount reads its size directly, so a null
         * list fails there.
         */
        public SimpleItemRecyclerViewAdapter(BillListFragment parent,
                                             List<ContractAccountSet> items,
                                             boolean twoPane) {
            mParentActivity = parent;
            mTwoPane = twoPane;
            mContractAccounts = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bill_list_content, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            ContractAccountSet billItem = mContractAccounts.get(position);
            SimpleDateFormat formatter=new SimpleDateFormat("dd/MM/yyyy");

            Date date=new Date();
            holder.mIdView.setText(billItem.getContractAccountID());
            // trim is called on alias here and on address below, so a null alias or address throws
            // during binding.
            holder.mAlias.setText(billItem.getAlias().trim());

            //Currency Start
            String currency = holder.itemView.getContext().getString(R.string.SAUDI_CURRENCY);
            //Currency End
            double billAmt = Double.parseDouble(billItem.getTotalDueAmount());
            // Locale.ENGLISH fixes a comma for grouping and a dot for decimals whatever the device
            // locale, so an amount of 1234.5 shows as the currency text followed by 1,234.50.
            String billamt = currency+" "+String.format(Locale.ENGLISH, "%,.2f", billAmt);

            holder.mBillAmt.setText(billamt);
            long dateInLong;
            Calendar calendar;
            Date duedateParseToDate;

            if(billItem.getDueDate()!=null) {
                // Converts the raw due date to dd/MM/yyyy text. If that yields null,
                // requireNonNull throws a NullPointerException, which the ParseException catch
                // below does not handle.
                String duedate = ReusableMethods.extractDateFromMsString(billItem.getDueDate().trim(), "dd/MM/yyyy");
                try {
                    Date strDate = formatter.parse(Objects.requireNonNull(duedate));
                    // The parsed value is midnight at the start of the due day, so it compares as
                    // already passed at any moment on the due day itself.
                    dateInLong = strDate.getTime();

                    //Get Current Saudi Time in Millis: Start
                    String timeZone = "GMT+3";
                    calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
                    long todayTimeInMillis = calendar.getTimeInMillis();
                    //Get Current Saudi Time in Millis: End

                    if (todayTimeInMillis < dateInLong) {

                        // Due date still ahead of the current moment: yellow.
                        holder.mDueDate.setTextColor(Color.rgb(255, 255, 100));

                    } else {
                        // Due today or earlier: red. Because of the midnight parse, a bill due on
                        // the current day already shows red.
                        holder.mDueDate.setTextColor(Color.rgb(255, 110, 110));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The shown date uses a different format (day, abbreviated month, year) from the
                // one used for the comparison above.
                String billDueDate = ReusableMethods.extractDateFromMsStringforDisp(billItem.getDueDate().trim(), "dd MMM, yyyy");
                holder.mDueDate.setText(billDueDate);
                holder.mDueDateLbl.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the label's space so rows stay aligned. The date text is cleared
                // because holders are recycled and would otherwise keep an earlier row's date.
                holder.mDueDateLbl.setVisibility(View.INVISIBLE);
                holder.mDueDate.setText("");
            }

            holder.mAddress.setText(billItem.getAddress().trim());

            Log.d("ContractAccountSet:",""+billItem.getContractAccountID());


            // Rebinding a recycled holder overwrites its tag, so a tap always resolves to the item
            // currently shown in that row.
            holder.itemView.setTag(billItem);
            holder.itemView.setOnClickListener(mOnClickListener);
        }

        @Override
        public int getItemCount() {
            return mContractAccounts.size();
        }

        /**
         * Looks each row's views up once, when the holder is created, so binding only sets values.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView mIdView;
            final TextView mAlias;
            final TextView mAddress;
            final TextView mBillAmt;
            final TextView mDueDate;
            final TextView mCurrency;
            final TextView mDueDateLbl;

            ViewHolder(View view) {
                super(view);
                mIdView = view.findViewById(R.id.contractId);
                mAlias = view.findViewById(R.id.aliasName);
                mAddress = view.findViewById(R.id.address);
                mBillAmt = view.findViewById(R.id.billamt);
                mDueDate = view.findViewById(R.id.duedate);
                mCurrency = view.findViewById(R.id.billcurrency);
                mDueDateLbl = view.findViewById(R.id.duedatelbl);
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key is compared by calling equals on it, so a null key would throw here. Only
        // "biometric" changes are acted on, and its stored value decides which toast shows.
        if(key.equals("biometric")){
            setBiometricEnable(sharedPreferences.getBoolean("biometric",true));
        }
    }

    private void setBiometricEnable(boolean isEnable){
        if(isEnable){
            Toast.makeText(this, "Biometric Login Enabled", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, "setBiometricEnable False", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {

        // Closes any loading indicator still open. Unregistering the listener means later
        // preference changes no longer call back into this destroyed activity.
        ReusableMethods.CloseLoading();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();

    }
}
