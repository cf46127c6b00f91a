/*
 * Builds the dashboard from two grids: seven account services and four additional services. Each
 * grid is backed by a title array, a subtitle array and an array of activity classes in the same
 * order, so a grid position picks the activity to start. The first three account services and the
 * declaration link run validateAge first and start nothing when it returns false. Only the account
 * grid is sized by updateGridView, to two fixed columns. Two text links lead to the declaration
 * screen and to MainDashboardActivity.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.ui.acservices.AcServicesFragment;
import com.sec.customerservice.Activities.ui.acservices.coo.OwnershipChangeActivity;
import com.sec.customerservice.Activities.ui.acservices.fixedbill.FixedBillListActivity;
import com.sec.customerservice.Activities.ui.acservices.installplan.InstallmentPlansActivity;
import com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivity;
import com.sec.customerservice.Activities.ui.acservices.moveout.MoveOutRequestListActivity;
import com.sec.customerservice.Activities.ui.mybills.BillListActivity;
import com.sec.customerservice.Activities.ui.propdeclare.DeclarationActivity;
import com.sec.customerservice.Activities.ui.reqstatus.RequestListActivity;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.AccountOverview;

public class DashboardActivity extends AppCompatActivity  implements View.OnClickListener{

    private GridView gv_acservices, gv_addlservices;
    private Button myaccountsbtn, declarebtn;
    private Globals g = Globals.getInstance();
    private boolean dobFlag = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboardlayout);
        TextView declareView = (TextView)findViewById(R.id.tv_declare);
        TextView viewAllView = (TextView)findViewById(R.id.tv_viewall);
        gv_acservices = ((GridView) findViewById(R.id.gv_acservices));
        gv_addlservices = ((GridView) findViewById(R.id.gv_addlservices));

        declareView.setOnClickListener(this);
        viewAllView.setOnClickListener(this);
        viewAllView.setText(getString(R.string.lang_select));
        // master, details and menuclasses are parallel arrays of seven, so reordering one without
        // the others would open the wrong screen for a tile.
        String[] master = {getString(R.string.menu_movein),  getString(R.string.menu_moveout), getString(R.string.menu_ownership)   ,   getString(R.string.FIXED_BILL),  getString(R.string.menu_disown) , getString(R.string.menu_installplan) ,  getString(R.string.menu_welfare)};
        String[] details = {getString(R.string.subtitle_movein),  getString(R.string.subtitle_moveout), getString(R.string.subtitle_coo)   ,   getString(R.string.subtitle_fbp),  getString(R.string.subtitle_disown) , getString(R.string.subtitle_ip) ,  getString(R.string.subtitle_welfare)};
        // addlmaster, addldetails and addlmenuclasses are parallel arrays of four entries. The detail
        // strings repeat the titles.
        String[] addlmaster = {getString(R.string.menu_my_bills), getString(R.string.menu_msgcenter),  getString(R.string.menu_acoverview), getString(R.string.REQUEST_STATUS_MASTER_TITLE)};
        String[] addldetails = {getString(R.string.menu_my_bills), getString(R.string.menu_msgcenter),  getString(R.string.menu_acoverview), getString(R.string.REQUEST_STATUS_MASTER_TITLE)};
        // Declared final so the click listener below can capture it.
        final Class<?>[] menuclasses = {MoveInActivity.class, MoveOutRequestListActivity.class, OwnershipChangeActivity.class, FixedBillListActivity.class, PropertyDisownActivity.class, InstallmentPlansActivity.class, WelfareActivity.class};
        final Class<?>[] addlmenuclasses = {BillListActivity.class, MessageCenterActivity.class, AccountOverviewActivity.class, RequestListActivity.class};
        // Passes false and a two-line count; the additional grid below passes true and a one-line
        // count.
        AcServicesFragment.CustomAdapter customAdapter = new AcServicesFragment.CustomAdapter(this,false, ReusableMethods.calculateNumLines(this, 2), master, details);
        gv_acservices.setAdapter(customAdapter);
        // Only this grid goes through updateGridView; the additional grid is not resized.
        updateGridView(gv_acservices);

        gv_acservices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first three services require an age check
                if(position < 3)
                {
                    // Positions 0 to 2 are move in, move out and ownership change; a false result
                    // leaves the user on the dashboard.
                    if(ReusableMethods.validateAge(DashboardActivity.this))
                    {
                        Intent intent = new Intent(DashboardActivity.this, menuclasses[position]);
                        startActivity(intent);
                    }
                }
                else
                {
                    Intent intent = new Intent(DashboardActivity.this, menuclasses[position]);
                    startActivity(intent);
                }
            }
        });


        AcServicesFragment.CustomAdapter customAdapter_addl = new AcServicesFragment.CustomAdapter(this,true, ReusableMethods.calculateNumLines(this,1), addlmaster, addldetails);
        gv_addlservices.setAdapter(customAdapter_addl);
        gv_addlservices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes addlmenuclasses directly, and its four entries line up with
                // the four titles.
                Intent intent = new Intent(DashboardActivity.this, addlmenuclasses[position]);
                startActivity(intent);
            }
        });
    }

    /**
     * Fixes the grid at two columns, each half the display width left after the horizontal
     * spacing, with no stretching. Vertical
     * padding and spacing are 8 px and horizontal spacing is 58 px.
     */
    void updateGridView(GridView gv)
    {
        // The width is in physical pixels, so the spacing and column width below are pixels, not
        // dp.
        int iDisplayWidth = getResources().getDisplayMetrics().widthPixels ;
        Log.d("iDisplayWidth=", String.valueOf(iDisplayWidth));

        int iNumofCol = iDisplayWidth / 180;
        int iPadding = 8;
        // For example, a display 1080 px wide gives columns 511 px wide.
        int columnWidth = ((iDisplayWidth - 58) / 2);

        gv.setPadding(0, iPadding, 0, iPadding);
        gv.setColumnWidth(columnWidth);
        gv.setNumColumns(2);
        gv.setVerticalSpacing(iPadding);
        gv.setHorizontalSpacing(58);
        // NO_STRETCH keeps the computed column width instead of letting GridView widen columns
        // into spare space.
        gv.setStretchMode(GridView.NO_STRETCH);
        // Redraws the child views that already exist so they pick up the new sizes.
        gv.invalidateViews();

    }
    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.btn_declare:
                Intent declareIntent = new Intent(this, DeclarationActivity.class);
                startActivity(declareIntent);
                break;

            case R.id.btn_test:
                Intent testIntent = new Intent(this, AccountOverview.class);
                startActivity(testIntent);
                break;

            case R.id.tv_declare:
            {
                // The text link runs the age check, while the btn_declare case opens the same
                // screen without it.
                if(ReusableMethods.validateAge(this)) {
                    Intent tempIntent = new Intent(this, DeclarationActivity.class);
                    startActivity(tempIntent);
                }
                break;
            }

            case R.id.tv_viewall:
            {
                Intent viewAllIntent = new Intent(this, MainDashboardActivity.class);
                startActivity(viewAllIntent);
                break;
            }
            default:
                break;
        }
    }
}
