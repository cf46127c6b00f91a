/*
 * Builds the account-services screen from two grids and a row of text links, each of which opens
 * another activity. The upper grid is filled only when the welfare-refund check started from
 * onCreateView answers. If the returned contract account is longer than five characters, a seventh
 * welfare entry is added; otherwise six entries are shown. The lower grid is filled at once, and
 * it lists consumption details only when the global smEnable flag is set. Click handlers map grid
 * positions onto parallel class arrays, so titles and classes must stay in the same order, and
 * CustomAdapter renders both grids.
 */
package com.sec.customerservice.Activities.ui.acservices;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sec.customerservice.Activities.AccountOverviewActivity;
import com.sec.customerservice.Activities.BillCalculatorActivity;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.MainDashboardActivity;
import com.sec.customerservice.Activities.MessageCenterActivity;
import com.sec.customerservice.Activities.PropertyDisownActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.WelfareActivity;
import com.sec.customerservice.Activities.ui.acservices.consanalysis.ConsumptionActivity;
import com.sec.customerservice.Activities.ui.acservices.coo.OwnershipChangeActivity;
import com.sec.customerservice.Activities.ui.acservices.fixedbill.FixedBillListActivity;
import com.sec.customerservice.Activities.ui.acservices.hasibati.HasibatiActivity;
import com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansActivity;
import com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivity;
import com.sec.customerservice.Activities.ui.acservices.moveout.MoveOutRequestListActivity;
import com.sec.customerservice.Activities.ui.reqstatus.RequestListActivity;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.MyGridView;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.CheckWelfareRefundAvailable;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcServicesFragment extends Fragment {

    /**
     * Cleared in onDetach, and onButtonPressed forwards to it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Upper grid of the main services; its adapter is set only inside the welfare check's response
     * callback.
     */
    MyGridView simpleGrid;
    /**
     * Adapter for simpleGrid, replaced on each successful response; the lower grid uses a local
     * adapter instead.
     */
    CustomAdapter customAdapter;
    /**
     * Lower grid of additional services, filled synchronously in onCreateView.
     */
    MyGridView simpleGrid1;

    private List<String> msg = new ArrayList<String>();
    /**
     * Shared singleton that supplies the smEnable flag and the bpid, idnumber and authInfo values
     * sent with the welfare check.
     */
    private Globals g = Globals.getInstance();

    /**
     * Creates the fragment with no arguments, whereas AcServicesActivity constructs it directly
     * and sets an empty bundle.
     */
    public static AcServicesFragment newInstance() {
        AcServicesFragment fragment = new AcServicesFragment();
        return fragment;
    }

    /**
     * Public no-argument constructor, which the Android framework needs to recreate the fragment
     * after a configuration change or process restart.
     */
    public AcServicesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.acservicesfragment, container, false);

        // Starts the asynchronous welfare check before simpleGrid is looked up. This works because
        // Retrofit on Android delivers the callback on the main thread, which cannot happen until
        // onCreateView has returned and simpleGrid is assigned.
        CheckWelfareRefundAvailable();
        simpleGrid=(MyGridView) v.findViewById(R.id.gridview);
        simpleGrid1=(MyGridView) v.findViewById(R.id.gridview1);

        String ac_move_in = getString(R.string.Ac_Move_In);
        String ac_move_out = getString(R.string.Ac_Move_Out);
        String ac_ownership_change = getString(R.string.Ac_Ownership_Change);
        String ac_fixed_bill_plan = getString(R.string.Ac_Fixed_Bill_Plan);
        String ac_disown_property = getString(R.string.Ac_Disown_Property);
        String ac_installment_plan = getString(R.string.Ac_Installment_Plan);

        String ac_move_in_desc = getString(R.string.Ac_Move_In_Desc);
        String ac_move_out_desc = getString(R.string.Ac_Move_Out_Desc);
        String ac_ownership_change_desc = getString(R.string.Ac_Ownership_Change_Desc);
        String ac_fixed_bill_plan_desc = getString(R.string.Ac_Fixed_Bill_Plan_Desc);
        String ac_disown_property_desc = getString(R.string.Ac_Disown_Property_Desc);
        String ac_installment_plan_desc = getString(R.string.Ac_Installment_Plan_Desc);

        // Consumption details are only offered when smEnable is set
        String [] title1 = (g.smEnable) ? new String [] {getString(R.string.Ac_Bill_Calculator), getString(R.string.HASIBATI_TITLE), getString(R.string.Ac_Message_Center), getString(R.string.Ac_Account_Overview),
                getString(R.string.Ac_Request_Status), getString(R.string.Ac_Consumption_Details) }
                        : new String [] {getString(R.string.Ac_Bill_Calculator), getString(R.string.HASIBATI_TITLE), getString(R.string.Ac_Message_Center), getString(R.string.Ac_Account_Overview),
                        getString(R.string.Ac_Request_Status) };
        // Always six subtitles. When smEnable is false, title1 has five entries and CustomAdapter
        // counts by title1, so the last subtitle is never shown.
        String [] sub1 = new String [] {getString(R.string.moresrv_billcalc_subtext), getString(R.string.moresrv_hasibati_subtext), getString(R.string.moresrv_msgcenter_subtext),
                getString(R.string.moresrv_acoverview_subtext), getString(R.string.moresrv_reqstatus_subtext), getString(R.string.moresrv_consumpanalysis_subtext)};

        // Indexed by position in simpleGrid, in the same order as the titles built in
        // CheckWelfareRefundAvailable. The seventh class is reachable only when the seven-item
        // list is shown, e.g. position 6 opens WelfareActivity.
        final Class<?>[] classes = {com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivity.class,  com.sec.customerservice.Activities.ui.acservices.moveout.MoveOutRequestListActivity.class,
                com.sec.customerservice.Activities.ui.acservices.coo.OwnershipChangeActivity.class, com.sec.customerservice.Activities.ui.acservices.fixedbill.FixedBillListActivity.class,
                 com.sec.customerservice.Activities.PropertyDisownActivity.class, com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansActivity.class,
                WelfareActivity.class};

        // Indexed by position in simpleGrid1 in title1 order. With smEnable false only positions 0
        // to 4 exist, so ConsumptionActivity at index 5 cannot be reached.
        final Class<?>[] addlclasses = {com.sec.customerservice.Activities.BillCalculatorActivity.class, com.sec.customerservice.Activities.ui.acservices.hasibati.HasibatiActivity.class,
                                        com.sec.customerservice.Activities.MessageCenterActivity.class, com.sec.customerservice.Activities.AccountOverviewActivity.class,
                                        com.sec.customerservice.Activities.ui.reqstatus.RequestListActivity.class, com.sec.customerservice.Activities.ui.acservices.consanalysis.ConsumptionActivity.class};

        // Passes false to the dashboard's static overflow-menu call each time this view is
        // created.
        MainDashboardActivity.showOverflowMenu(false);

        // move in=0, move out=1, change of ownership=2 need an age check first
        simpleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Move in and move out open their activity right after validateAge succeeds; a
                // false result leaves the user on this screen.
                if ((position == 0 || position == 1)) {
                    if (!(ReusableMethods.validateAge(getContext())))
                        return;
                    Intent intent = new Intent(getContext(), classes[position]);
                    startActivity(intent);
                } else if (position == 2) {
                    if (!(ReusableMethods.validateAge(getContext())))
                        return;
                    // Ownership change shows an information dialog first, and the runnable, with
                    // the activity start inside it, runs only when the OK button is pressed.
                    Runnable okButtonRunnable = new Runnable() {
                        public void run() {
                            Intent intent = new Intent(getContext(), classes[position]);
                            startActivity(intent);
                        }
                    };
                    ReusableMethods.displayMsgDialogOK(getContext(), getString(R.string.COO_PANEL_HEADER), getString(R.string.COO_PANEL_CONTENT), getString(R.string.OK_BUTTON), okButtonRunnable);
                }  else {
                    // Positions 3 and above open their class with no age check, e.g. position 3
                    // opens FixedBillListActivity.
                    Intent intent = new Intent(getContext(), classes[position]);
                    startActivity(intent);
                }
            }
        });

        // Layout code passed to calculateNumLines and updateGridView for the lower grid; the upper
        // grid passes 1 and 2 to the same calls in the response callback.
        int customLayout = 1;
        // Decides the line counts CustomAdapter sets: false forces one title line and two subtitle
        // lines, while true keeps layout defaults apart from two title lines for additional
        // services.
        boolean num_lines_flag = ReusableMethods.calculateNumLines(getContext(), customLayout);
        // True makes CustomAdapter inflate servicesitemlayout for every lower-grid item.
        boolean add_svcs_flag = true;

        CustomAdapter customAdapter1 = new CustomAdapter(getContext(), add_svcs_flag, num_lines_flag, title1, sub1);
        simpleGrid1.setAdapter(customAdapter1);


        // The text links below open the same activities as the upper grid, but they start them
        // directly from the view's context, without validateAge or the ownership-change dialog.
        TextView move_In= (TextView) v.findViewById(R.id.tv_movein);
        int min_rows = 2;
        ReusableMethods.updateGridView(getContext(), simpleGrid1, customLayout, min_rows);


        simpleGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Looks up the activity by position in addlclasses, e.g. position 0 opens
                // BillCalculatorActivity and position 4 opens RequestListActivity.
                Intent intent1 = new Intent(getContext(), addlclasses[position]);
                startActivity(intent1);
            }


        });





        move_In.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, MoveInActivity.class);
                context.startActivity(intent);
            }
        });

        TextView tv_move_out = (TextView) v.findViewById(R.id.tv_moveout);
        tv_move_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, MoveOutRequestListActivity.class);
                context.startActivity(intent);
            }
        });


        TextView tv_coo = (TextView) v.findViewById(R.id.tv_coo);
        tv_coo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, OwnershipChangeActivity.class);
                context.startActivity(intent);
            }
        });

        TextView tv_fbp = (TextView) v.findViewById(R.id.tv_fbp);
        tv_fbp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, FixedBillListActivity.class);
                context.startActivity(intent);
            }
        });


        TextView tv_dop = (TextView) v.findViewById(R.id.tv_dop);
        tv_dop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, PropertyDisownActivity.class);
                context.startActivity(intent);
            }
        });
        TextView tv_installplan = (TextView) v.findViewById(R.id.tv_installplan);
        tv_installplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, InstallmentPlansActivity.class);
                context.startActivity(intent);
            }
        });

        // Unlike grid position 6, this link is wired up whatever the welfare check returns.
        TextView tv_welfare = v.findViewById(R.id.tv_welfare);
        tv_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, WelfareActivity.class);
                context.startActivity(intent);
            }
        });

        // Returned before the welfare check has answered, so simpleGrid starts with no adapter.
        return v;
    }

    /**
     * Shows a loading indicator and asks the service whether the stored business partner and id
     * number have a welfare refund; the callback then fills simpleGrid with six or seven services.
     * It must be called while the fragment is attached, since it reads string resources and
     * getActivity().
     */
    public void CheckWelfareRefundAvailable() {
        // Six-item lists built before the call and captured by the callback for the case without a
        // welfare refund.
        String[] services = {getString(R.string.Ac_Move_In), getString(R.string.Ac_Move_Out), getString(R.string.Ac_Ownership_Change),
                getString(R.string.Ac_Fixed_Bill_Plan), getString(R.string.Ac_Disown_Property), getString(R.string.Ac_Installment_Plan)};
        String[] services_info = {getString(R.string.Ac_Move_In_Desc), getString(R.string.Ac_Move_Out_Desc), getString(R.string.Ac_Ownership_Change_Desc),
                getString(R.string.Ac_Fixed_Bill_Plan_Desc), getString(R.string.Ac_Disown_Property_Desc), getString(R.string.Ac_Installment_Plan_Desc)};

        ReusableMethods.Loading(getActivity());
        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        // The service expects the ids wrapped in single quotes
        String bp_id = g.bpid;
        bp_id = "'" + bp_id + "'";
        String idno = g.idnumber;
        idno = "'" + idno + "'";

        // Prefixes the stored authInfo with the HTTP Basic scheme name.
        String authInfo = "Basic " + g.authInfo;
        Call<CheckWelfareRefundAvailable> call = apiService.CheckWelfareRefundAvailable(bp_id, idno, authInfo);

        // enqueue runs the request off the main thread, and then exactly one of onResponse or
        // onFailure is called; both close the loading indicator.
        call.enqueue(new Callback<CheckWelfareRefundAvailable>() {
            @Override
            public void onResponse(Call<CheckWelfareRefundAvailable> call, final Response<CheckWelfareRefundAvailable> response) {
                // The indicator is closed before the null check so it is dismissed even when the
                // fragment detached while the request ran. After detach, getContext() returns null
                // and the views must not be touched.
                final Context context = getContext();
                ReusableMethods.CloseLoading();
                if (context == null)
                    return;

                if (response.isSuccessful()) {

                    // A successful response with no body leaves simpleGrid without an adapter.
                    if (response.body() != null) {
                        // A returned contract account adds the welfare refund service
                        if (response.body().getD().getContractAccount().length() > 5) {
                            // Seven titles whose positions line up with the classes array, so
                            // tapping position 6 opens WelfareActivity.
                            String[] title1 = {getString(R.string.Ac_Move_In), getString(R.string.Ac_Move_Out), getString(R.string.Ac_Ownership_Change),
                                               getString(R.string.Ac_Fixed_Bill_Plan), getString(R.string.Ac_Disown_Property), getString(R.string.Ac_Installment_Plan), getString(R.string.Ac_Welfare_Refund)};
                            String [] sub1 = { getString(R.string.Ac_Move_In_Desc), getString(R.string.Ac_Move_Out_Desc), getString(R.string.Ac_Ownership_Change_Desc),
                                               getString(R.string.Ac_Fixed_Bill_Plan_Desc), getString(R.string.Ac_Disown_Property_Desc), getString(R.string.Ac_Installment_Plan_Desc), getString(R.string.Ac_Welfare_Refund_Desc)};
                            customAdapter = new CustomAdapter(context, false, ReusableMethods.calculateNumLines(context,1), title1, sub1);
                            simpleGrid.setAdapter(customAdapter);
                            // Passes 4 as the last argument for the seven-item list, against 3 for
                            // the six-item list below.
                            ReusableMethods.updateGridView(context, simpleGrid,  2, 4);
                        } else {
                            boolean num_lines_flag = ReusableMethods.calculateNumLines(context,1);
                            customAdapter = new CustomAdapter(context, false, num_lines_flag, services, services_info);
                            simpleGrid.setAdapter(customAdapter);
                            ReusableMethods.updateGridView(context, simpleGrid,  2, 3);
                        }
                    }
                } else {
                    // Non-successful responses go to handleError, and simpleGrid keeps no adapter.
                    ReusableMethods.handleError(getContext(), response);
                }

            }

            @Override
            public void onFailure(Call<CheckWelfareRefundAvailable> call, Throwable t) {
                // Network or conversion failures close the indicator, then handleFailure receives
                // getContext(), which is null if the fragment has detached.
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(getContext(), t);
            }

        });

    }

    /**
     * Adapter over parallel arrays. subtitles needs at least as many entries as name, since getCount
     * uses name's length and getView indexes both.
     */
    public static class CustomAdapter extends BaseAdapter {

        Context context;
        String []name_arr;
        String []subtitle_arr;
        /**
         * When true, every item uses servicesitemlayout, overriding the layout choice that
         * numlinesflag would make.
         */
        boolean addlsvcflag;
        /**
         * When false, titles get one line and subtitles two; when true, only additional-services
         * titles are set to two lines.
         */
        boolean numlinesflag;

        LayoutInflater inflter;
        /**
         * Keeps references to the caller's arrays as given, and getView indexes both by position.
         */
        public CustomAdapter(Context applicationContext, boolean addlsvcs_flag, boolean num_lines_flag, String [] name, String [] subtitles){
            this.context = applicationContext;
            this.name_arr = name;
            this.subtitle_arr = subtitles;
            addlsvcflag = addlsvcs_flag;
            numlinesflag = num_lines_flag;

            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            // Counts by name only, e.g. five titles with six subtitles shows five items.
            return name_arr.length;
        }

        @Override
        public Object getItem(int i) {
            // Items carry no data object or id; the click handlers work from the position alone.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new view is inflated on every call and the recycled view argument is ignored.
            View view1;
            // Additional services always use servicesitemlayout; otherwise numlinesflag false
            // gives servicesitemlayout1 and true gives dbservicesitemlayout.
            if (addlsvcflag)
                view1 = inflter.inflate(R.layout.servicesitemlayout, null);
            else if (!numlinesflag)
               view1 = inflter.inflate(R.layout.servicesitemlayout1, null);
             else
               view1 = inflter.inflate(R.layout.dbservicesitemlayout, null);

            TextView name = view1.findViewById(R.id.tv_title);
            TextView subtitle = view1.findViewById(R.id.tv_subtitle);
            name.setText(name_arr[i]);

            // With numlinesflag true and no additional services, the layout's own line settings
            // are kept.
            if (!numlinesflag) {
                name.setLines(1);
                subtitle.setLines(2);
            } else {
                if (addlsvcflag)
                    name.setLines(2);
            }

            subtitle.setText(subtitle_arr[i]);

            return view1;
        }
    }

    /**
     * Forwards a uri to the listener; after onDetach has cleared mListener this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Only calls super, and mListener is not assigned here.
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so the detached fragment no longer calls into it.
        mListener = null;
    }

    /**
     * Callback contract for passing a uri to the implementer; onButtonPressed is the only caller
     * in this class.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
