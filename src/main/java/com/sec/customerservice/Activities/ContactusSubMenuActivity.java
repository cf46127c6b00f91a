/*
 * Shows the sub-categories of the main category chosen in ContactusFragment. It reads the main
 * code from the CatID extra and the full row list from the static field the fragment set, keeps
 * the rows whose main code matches, and lists each distinct sub-category once. Tapping
 * sub-category 001 opens ReconnectionAfterActivity. Any other tap opens ComplaintActivity after
 * copying the list and the chosen codes into that activity's static fields.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.ContactusAdapter;
import com.sec.customerservice.models.ComplaintsCategoryResult;
import com.sec.customerservice.models.DataItem;

import java.util.ArrayList;
import java.util.List;

public class ContactusSubMenuActivity extends AppCompatActivity {
    ListView Contactus_listview;
    /**
     * Sub-category codes and descriptions, kept parallel to the list rows so a tap position
     * indexes both.
     */
    List<String> SubID;
    List<String> SubDesc;
    /**
     * Set by the caller before launch; if it is still null, the list stays empty.
     */
    static List<ComplaintsCategoryResult> getComplaintTypesResults;
    static String ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus_sub_menu);
        setTitle(getString(R.string.Contact_Us));
        Contactus_listview = findViewById(R.id.Contactus_listview);
        ID = getIntent().getStringExtra("CatID");

        if(ID!=null){
            // Main codes 01 and 02 get the request heading, and any other code gets the complaint
            // heading.
            if(ID.equals("01") || ID.equals("02")){
                ((TextView)findViewById(R.id.submenu_title)).setText(R.string.SELECT_REQUEST );
            }else {
                ((TextView)findViewById(R.id.submenu_title)).setText(R.string.Select_Complaint);

            }
        }

        List<DataItem> dataItems = new ArrayList<>();
        SubID = new ArrayList<>();
        SubDesc = new ArrayList<>();
        if(getComplaintTypesResults!=null) {
            for (int i = 0; i < getComplaintTypesResults.size(); i++) {
                // equals is called on the row's code, so a null ID matches no row.
                if (getComplaintTypesResults.get(i).getReqMainCat().equals(ID)) {
                    // Keeps the first row per sub-category code, so a ReqCat value that appears in
                    // several rows shows once.
                    if (!SubID.contains(getComplaintTypesResults.get(i).getReqCat())) {
                        SubID.add(getComplaintTypesResults.get(i).getReqCat());
                        SubDesc.add(getComplaintTypesResults.get(i).getReqCatDesc());
                        DataItem dataItem = new DataItem(getComplaintTypesResults.get(i).getReqCatDesc(), "", "");
                        dataItems.add(dataItem);
                        // Runs on every kept row, so the title ends as the main description of the
                        // last kept row.
                        setTitle(getComplaintTypesResults.get(i).getReqMainCatDesc());
                    }
                }
            }
        }
        Contactus_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sub-category 001 goes to its own screen and passes CatID 0 rather than the code.
                if(SubID.get(position).equals("001")){
                    Intent intent = new Intent(ContactusSubMenuActivity.this, ReconnectionAfterActivity.class);
                    intent.putExtra("CatID", "0");
                    intent.putExtra("Title",SubDesc.get(position));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(ContactusSubMenuActivity.this, ComplaintActivity.class);
                    intent.putExtra("CatID", SubID.get(position));
                    intent.putExtra("Title", SubDesc.get(position));
                    // Hands the list and the chosen main and sub codes to ComplaintActivity
                    // through its static fields, alongside the extras.
                    ComplaintActivity.getComplaintTypesResults = getComplaintTypesResults;
                    ComplaintActivity.ID = ID;
                    ComplaintActivity.SubID = SubID.get(position);
                    startActivity(intent);

                }
            }
        });
        ContactusAdapter contactusAdapter = new ContactusAdapter(dataItems, ContactusSubMenuActivity.this);
        Contactus_listview.setAdapter(contactusAdapter);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            //SET HOME BUTTON AS UP BUTTON

            actionBar.setDisplayShowHomeEnabled(true);

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up button acts like Back and returns to the previous screen.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
