/*
 * Builds the main dashboard. It has two grids of service tiles, four account services and five
 * further services, plus two text links. A tile's position indexes a parallel array of activity
 * classes, so each grid's title, subtitle and class arrays must stay in the same order. Move-in,
 * move-out, ownership change and the declaration link pass an age check first, and ownership
 * change also shows an information dialog whose OK opens the screen. The app language from Globals
 * is applied before the layout is inflated, and creating the fragment hides the host's overflow
 * menu.
 */
package com.sec.customerservice.Activities.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.sec.customerservice.Activities.ui.acservices.AcServicesActivity;
import com.sec.customerservice.Activities.ui.acservices.AcServicesFragment;
import com.sec.customerservice.Activities.ui.acservices.coo.OwnershipChangeActivity;
import com.sec.customerservice.Activities.ui.acservices.fixedbill.FixedBillListActivity;
import com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansActivity;
import com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivity;
import com.sec.customerservice.Activities.ui.acservices.moveout.MoveOutRequestListActivity;
import com.sec.customerservice.Activities.ui.profilemgmt.MyProfileActivity;
import com.sec.customerservice.Activities.ui.propdeclare.DeclarationActivity;
import com.sec.customerservice.Activities.ui.reqstatus.RequestListActivity;
import com.sec.customerservice.Utility.MyGridView;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.AccountOverview;

import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DashboardFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two string arguments in the bundle.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Shared singleton whose lang field drives the locale set in onCreateView and
     * notifyLangChange.
     */
    private Globals g = Globals.getInstance();

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public DashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFragment.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        // Both values are put in the arguments bundle, so the system can restore them when it
        // recreates the fragment; onCreate reads them back.
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when a bundle was set, as it is through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Hide overflow menu on Dashboard
        MainDashboardActivity.showOverflowMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // change lang
        ReusableMethods.changeLang(getActivity().getBaseContext(),g.lang);
        if(Build.VERSION.SDK_INT <= 25){
            notifyLangChange();
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        TextView tv_declare = (TextView) view.findViewById(R.id.tv_declare);
        TextView tv_viewall = (TextView) view.findViewById(R.id.tv_viewall);
        MyGridView aCServicesGridView = view.findViewById(R.id.gv_acservices);
        MyGridView addlServicesGridView = view.findViewById(R.id.gv_addlservices);

        tv_declare.setOnClickListener(this);
        final Drawable arrow = getResources().getDrawable(R.drawable.ic_whitearrow);
        // An auto-mirrored drawable is flipped in right-to-left layouts such as Arabic.
        arrow.setAutoMirrored(true);
        tv_viewall.setOnClickListener(this);

        // Each title pairs with the subtitle at the same index; together they describe the four
        // account-service tiles in the order move in, move out, change of ownership, fixed bill.
        final String[] acTitles = {
                getString(R.string.acsrv_movein),
                getString(R.string.acsrv_moveout),
                getString(R.string.acsrv_coo),
                getString(R.string.acsrv_fbp)
        };
        final String[] acSubtitles = {
                getString(R.string.acsrv_movein_subtext),
                getString(R.string.acsrv_moveout_subtext),
                getString(R.string.acsrv_coo_subtext),
                getString(R.string.acsrv_fbp_subtext)
        };
        final String[] moreTitles = {
                getString(R.string.moresrv_billcalc),
                getString(R.string.moresrv_myprof),
                getString(R.string.moresrv_msgcenter),
                getString(R.string.moresrv_acoverview),
                getString(R.string.moresrv_reqstatus)
        };
        final String[] moreSubtitles = {
                getString(R.string.moresrv_billcalc_subtext),
                getString(R.string.moresrv_myprof_subtext),
                getString(R.string.moresrv_msgcenter_subtext),
                getString(R.string.moresrv_acoverview_subtext),
                getString(R.string.moresrv_reqstatus_subtext)
        };

        // The first four entries line up with acTitles, so classes[position] opens the screen of
        // the tapped tile; changing the tile order means reordering both arrays together.
        final Class[] classes = {
                MoveInActivity.class,
                MoveOutRequestListActivity.class,
                OwnershipChangeActivity.class,
                FixedBillListActivity.class,
                PropertyDisownActivity.class,
                InstallmentPlansActivity.class,
                WelfareActivity.class
        };
        // Same order as moreTitles and moreSubtitles: bill calculator, profile, message center,
        // account overview, request status.
        final Class[] addlclasses = {
                BillCalculatorActivity.class,
                MyProfileActivity.class,
                MessageCenterActivity.class,
                AccountOverviewActivity.class,
                RequestListActivity.class
        };

        AcServicesFragment.CustomAdapter aCadapter = new AcServicesFragment.CustomAdapter(getContext(), false,
                ReusableMethods.calculateNumLines(getContext(), 2), acTitles, acSubtitles);
        aCServicesGridView.setAdapter(aCadapter);
        ReusableMethods.updateGridView(getContext(), aCServicesGridView, 2, 2);
        aCServicesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions 0 and 1 open their screen only if the age check passes. Position 2
                // needs the age check and then the information dialog. Any other position opens
                // directly; for example, tile 3 starts FixedBillListActivity with no check.
                if (position == 0 || position == 1) { // age check for MoveIn & MoveOut
                    if(ReusableMethods.validateAge(getContext())) {
                        Intent intent = new Intent(getContext(), classes[position]);
                        startActivity(intent);
                    }
                } else if (position == 2) { // age check for COO Activity
                    if(ReusableMethods.validateAge(getContext())) {
                        // position is declared final so this runnable can still read it when OK is
                        // pressed later.
                        final Runnable onOk = new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getContext(), classes[position]);
                                startActivity(intent);
                            }
                        };
                        ReusableMethods.displayMsgDialogOK(getContext(), getString(R.string.COO_PANEL_HEADER) ,getString(R.string.COO_PANEL_CONTENT)
                                , getString(R.string.OK_BUTTON), onOk);
                    }
                } else {
                    Intent intent = new Intent(getContext(), classes[position]);
                    startActivity(intent);
                }
            }
        });
        // The further-services grid is set up the same way but uses the other flag value and line
        // count.
        AcServicesFragment.CustomAdapter addladapter = new AcServicesFragment.CustomAdapter(getContext(), true,
                ReusableMethods.calculateNumLines(getContext(), 1), moreTitles, moreSubtitles);
        addlServicesGridView.setAdapter(addladapter);
        ReusableMethods.updateGridView(getContext(), addlServicesGridView, 1, 3);
        addlServicesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), addlclasses[position]);
                startActivity(intent);
            }
        });

        return view;
    }
    /**
     * Same switch as the suggestion form: exactly "ar" selects Arabic and anything else English.
     * This version updates the activity's resources, so the fragment has to be attached when it
     * runs.
     */
    public void notifyLangChange(){
        if(g.lang.equals("ar")){
            Locale myLocale = new Locale("ar");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getActivity().getResources().updateConfiguration(config,
                    getActivity().getResources().getDisplayMetrics());

        } else {
            Locale myLocale = new Locale("en");
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getActivity().getResources().updateConfiguration(config,
                    getActivity().getResources().getDisplayMetrics());
        }
    }

    /**
     * Forwards the uri only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        mListener = null;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.btn_declare:
                startActivity(new Intent(getContext(),DeclarationActivity.class));
                break;
            case R.id.btn_test:
                startActivity(new Intent(getContext(),AccountOverview.class));
                break;
            // The declaration link is gated by the same age check as the move-in and move-out
            // tiles; if the check fails nothing is started here.
            case R.id.tv_declare:
                if(ReusableMethods.validateAge(getContext())) {
                    startActivity(new Intent(getContext(),DeclarationActivity.class));
                }
                break;
            case R.id.tv_viewall:
                // The view-all link opens the full account services screen without any check.
                startActivity(new Intent(getContext(),AcServicesActivity.class));
                break;
        }
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives a uri passed on from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
