/*
 * Lets the user pick account-overview filters in four groups (role, status, city, district) and
 * sends the picks back to the caller. onCreate reads the current selections from the intent
 * extras. filllist turns them into checkable SelectDataItem lists, with one SelectListviewAdapter
 * per group, and the four group checkboxes swap which adapter the single shared ListView shows.
 * Tapping a row flips that item's checked flag, and setbtn_color restyles the group buttons; the
 * OK button returns each adapter's selected items with RESULT_OK. filllist must run before
 * setbtn_color or any click handler, since they all use the adapters it creates.
 */
package com.sec.customerservice.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.R;
import com.sec.customerservice.Adapters.SelectListviewAdapter;
import com.sec.customerservice.models.AccountOverviewResult;
import com.sec.customerservice.models.SelectDataItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AccountOverviewFiltersActivity extends AppCompatActivity {
    Button btn_show_filter, btn_reset;
    LinearLayout role_layout;
    ListView selectlistview;
    /**
     * These lists are replaced in onCreate by the intent's lists. filllist marks an item checked
     * only when its display name is exactly an entry of the matching list.
     */
    ArrayList<String> role = new ArrayList();
    ArrayList<String> city = new ArrayList();
    ArrayList<String> dist = new ArrayList();
    ArrayList<String> status = new ArrayList();
    List<SelectDataItem> roleitem;
    SelectListviewAdapter roleselectListviewAdapter;
    List<SelectDataItem> cityitem;
    SelectListviewAdapter cityselectListviewAdapter;
    List<SelectDataItem> distitem;
    SelectListviewAdapter distselectListviewAdapter;
    List<SelectDataItem> statusitem;
    SelectListviewAdapter statusselectListviewAdapter;
    /**
     * Static source shared by the city and district options, read each time filllist runs; when it
     * is null, both groups have no options.
     */
    static List<AccountOverviewResult> AccountOverviewResultlist;
    /* buttons */
    CheckBox btn_status, btn_role, btn_dist, btn_city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_overview_filters);
        btn_show_filter = (Button) findViewById(R.id.btn_ok);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        role_layout = (LinearLayout) findViewById(R.id.role_layout);
        selectlistview = (ListView) findViewById(R.id.selectlistview);
        setTitle(getString(R.string.ACCOUNT_OVERVIEW_FilterAccount));
        btn_status = (CheckBox) findViewById(R.id.btn_status);
        btn_role = (CheckBox) findViewById(R.id.btn_role);
        btn_dist = (CheckBox) findViewById(R.id.btn_dist);
        btn_city = (CheckBox) findViewById(R.id.btn_city);


        // Each of the four extras must be present, because filllist calls contains on every one of
        // these lists.
        role = getIntent().getExtras().getStringArrayList("role");
        city = getIntent().getExtras().getStringArrayList("city");
        dist = getIntent().getExtras().getStringArrayList("dist");
        status = getIntent().getExtras().getStringArrayList("status");

        // Reset empties all four selections and rebuilds every list through filllist, so every
        // item starts unchecked and every button gets the unchecked style. The new role adapter is
        // then shown, whichever group was open before.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = new ArrayList<>();
                city = new ArrayList<>();
                dist = new ArrayList<>();
                status = new ArrayList<>();
                filllist();
                selectlistview.setAdapter(null);
                roleselectListviewAdapter.notifyDataSetChanged();
                selectlistview.setAdapter(roleselectListviewAdapter);
                setbtn_color();
            }
        });

        selectlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The adapter now bound tells which group was tapped, and position indexes that
                // group's item list. The flag is flipped in place in the list the adapter was
                // built from, and then all four buttons are restyled.
                if (selectlistview.getAdapter().equals(roleselectListviewAdapter)) {
                    roleitem.get(position).checked = !roleitem.get(position).checked;
                    roleselectListviewAdapter.notifyDataSetChanged();
                } else if (selectlistview.getAdapter().equals(statusselectListviewAdapter)) {
                    statusitem.get(position).checked = !statusitem.get(position).checked;
                    statusselectListviewAdapter.notifyDataSetChanged();
                } else if (selectlistview.getAdapter().equals(cityselectListviewAdapter)) {
                    cityitem.get(position).checked = !cityitem.get(position).checked;
                    cityselectListviewAdapter.notifyDataSetChanged();
                } else if (selectlistview.getAdapter().equals(distselectListviewAdapter)) {
                    distitem.get(position).checked = !distitem.get(position).checked;
                    distselectListviewAdapter.notifyDataSetChanged();
                }
                setbtn_color();

            }
        });

        // The lists are built before the first adapter is bound and before setbtn_color, which
        // reads all four adapters. The role group is shown first.
        filllist();
        selectlistview.setAdapter(roleselectListviewAdapter);
        setbtn_color();
        btn_show_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filllist always gives roleitem exactly three entries, so indexes 0 to 2 exist.
                Log.d("item 123", "" + roleitem.get(0).checked);
                Log.d("item 123", "" + roleitem.get(1).checked);
                Log.d("item 123", "" + roleitem.get(2).checked);

                // The caller gets result 1 and, for each group, that adapter's getSelectedItems
                // list under the same key it sent.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", 1);
                returnIntent.putStringArrayListExtra("role", roleselectListviewAdapter.getSelectedItems());
                returnIntent.putStringArrayListExtra("city", cityselectListviewAdapter.getSelectedItems());
                returnIntent.putStringArrayListExtra("dist", distselectListviewAdapter.getSelectedItems());
                returnIntent.putStringArrayListExtra("status", statusselectListviewAdapter.getSelectedItems());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }


    /**
     * Rebuilds all four item lists and adapters from the current selection lists and rebinds each
     * group button to show its own adapter. Role and status options come from fixed string
     * resources; city and district options come from AccountOverviewResultlist.
     */
    public void filllist() {
        /*
         * Role filter
         */
        roleitem = new ArrayList<>();
        roleitem.add(new SelectDataItem(getString(R.string.ACCOUNT_OVERVIEW_OWNER_NON_BENEFICIARY), false));
        roleitem.add(new SelectDataItem(getString(R.string.ACCOUNT_OVERVIEW_BENEFICIARY), false));
        roleitem.add(new SelectDataItem(getString(R.string.ACCOUNT_OVERVIEW_OWNER_BENEFICIARY), false));
        // Restores earlier picks: an item is checked only when its display text equals an entry in
        // role exactly.
        for (int i = 0; i < roleitem.size(); i++) {
            if (role.contains(roleitem.get(i).Name))
                roleitem.get(i).checked = true;
            else
                roleitem.get(i).checked = false;
        }
        roleselectListviewAdapter = new SelectListviewAdapter(roleitem, AccountOverviewFiltersActivity.this);
        // The listener reads the adapter field when clicked, so it shows whatever adapter filllist
        // built last.
        btn_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectlistview.setAdapter(roleselectListviewAdapter);
            }
        });
        /*
         * Status filter
         */
        statusitem = new ArrayList<>();
        statusitem.add(new SelectDataItem(getString(R.string.ACCOUNT_OVERVIEW_ACTIVE), false));
        statusitem.add(new SelectDataItem(getString(R.string.ACCOUNT_OVERVIEW_INACTIVE), false));
        for (int i = 0; i < statusitem.size(); i++) {
            if (status.contains(statusitem.get(i).Name))
                statusitem.get(i).checked = true;
            else
                statusitem.get(i).checked = false;
        }
        statusselectListviewAdapter = new SelectListviewAdapter(statusitem, AccountOverviewFiltersActivity.this);
        btn_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectlistview.setAdapter(statusselectListviewAdapter);
            }
        });
        /*
         * City filter
         */
        cityitem = new ArrayList<>();
        // Collects distinct trimmed getCity1 values in first-seen order and skips any value whose
        // untrimmed length is 0 or 1. An empty list takes a long-enough value directly; otherwise
        // isin starts true, and an equal entry or a too-short value clears it. Example: 'AB', '',
        // 'AB ', 'CD' gives ['AB', 'CD']. The length test runs before trimming, so ' X' passes and
        // is stored as 'X'.
        if (AccountOverviewResultlist != null)
            for (int i = 0; i < AccountOverviewResultlist.size(); i++) {
                if (cityitem.size() != 0||AccountOverviewResultlist.get(i).getCity1().length() <= 1) {
                    boolean isin = cityitem.size() != 0;
                    for (int j = 0; j < cityitem.size(); j++) {
                        if (cityitem.get(j).Name.equals(AccountOverviewResultlist.get(i).getCity1().trim())||AccountOverviewResultlist.get(i).getCity1().length() <= 1) {
                            isin = false;
                            break;
                        }

                    }
                    if (isin) {
                        cityitem.add(new SelectDataItem(AccountOverviewResultlist.get(i).getCity1().trim(), false));
                    }
                } else
                    cityitem.add(new SelectDataItem(AccountOverviewResultlist.get(i).getCity1().trim(), false));

            }
        // City picks are restored by the same exact-name match, so a saved city with no matching
        // option has no item to check.
        for (int i = 0; i < cityitem.size(); i++) {
            if (city.contains(cityitem.get(i).Name))
                cityitem.get(i).checked = true;
            else
                cityitem.get(i).checked = false;
        }
        cityselectListviewAdapter = new SelectListviewAdapter(cityitem, AccountOverviewFiltersActivity.this);
        btn_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectlistview.setAdapter(cityselectListviewAdapter);
            }
        });
        /*
         * District filter
         */
        distitem = new ArrayList<>();
        // Same distinct, length-filtered collection as the city group, but read from getCity2.
        if (AccountOverviewResultlist != null)
            for (int i = 0; i < AccountOverviewResultlist.size(); i++) {
                if (distitem.size() != 0||AccountOverviewResultlist.get(i).getCity2().length() <= 1) {
                    boolean isin = distitem.size() != 0;
                    for (int j = 0; j < distitem.size(); j++) {
                        if (distitem.get(j).Name.equals(AccountOverviewResultlist.get(i).getCity2().trim())||AccountOverviewResultlist.get(i).getCity2().length() <= 1) {
                            isin = false;
                            break;
                        }
                    }
                    if (isin) {
                        distitem.add(new SelectDataItem(AccountOverviewResultlist.get(i).getCity2().trim(), false));
                    }
                } else
                    distitem.add(new SelectDataItem(AccountOverviewResultlist.get(i).getCity2().trim(), false));
            }
        for (int i = 0; i < distitem.size(); i++) {
            if (dist.contains(distitem.get(i).Name))
                distitem.get(i).checked = true;
            else
                distitem.get(i).checked = false;
        }

        distselectListviewAdapter = new SelectListviewAdapter(distitem, AccountOverviewFiltersActivity.this);
        btn_dist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectlistview.setAdapter(distselectListviewAdapter);
            }
        });
    }

    /**
     * Gives each group button the checked drawable and white text when its adapter reports at
     * least one selected item, and otherwise the unchecked drawable and colorStatusOrange text.
     * All four adapters must already exist.
     */
    public void setbtn_color() {
        if (distselectListviewAdapter.getSelectedItems().size() > 0) {
            btn_dist.setBackgroundResource(R.drawable.checkbox_checked);
            btn_dist.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btn_dist.setBackgroundResource(R.drawable.checkbox_notchecked);
            btn_dist.setTextColor(getResources().getColor(R.color.colorStatusOrange));
        }
        if (statusselectListviewAdapter.getSelectedItems().size() > 0) {
            btn_status.setBackgroundResource(R.drawable.checkbox_checked);
            btn_status.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btn_status.setBackgroundResource(R.drawable.checkbox_notchecked);
            btn_status.setTextColor(getResources().getColor(R.color.colorStatusOrange));
        }
        if (cityselectListviewAdapter.getSelectedItems().size() > 0) {
            btn_city.setBackgroundResource(R.drawable.checkbox_checked);
            btn_city.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btn_city.setBackgroundResource(R.drawable.checkbox_notchecked);
            btn_city.setTextColor(getResources().getColor(R.color.colorStatusOrange));
        }
        if (roleselectListviewAdapter.getSelectedItems().size() > 0) {
            btn_role.setBackgroundResource(R.drawable.checkbox_checked);
            btn_role.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btn_role.setBackgroundResource(R.drawable.checkbox_notchecked);
            btn_role.setTextColor(getResources().getColor(R.color.colorStatusOrange));
        }

    }

    /**
     * Unboxes each element, in list order, into a new array of the same size. A null element
     * throws NullPointerException on unboxing, and an empty list gives an empty array.
     */
    private boolean[] toPrimitiveArray(final List<Boolean> booleanList) {
        final boolean[] primitives = new boolean[booleanList.size()];
        int index = 0;
        for (Boolean object : booleanList) {
            primitives[index++] = object;
        }
        return primitives;
    }

}
