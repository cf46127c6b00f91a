/*
 * Department list for one region. It reads the office records that the previous screen left in the
 * static results field, and the region ID and name from the intent. Departments matching the
 * region are collected once each into parallel lists ID, Name and SubName, with a "-100" header
 * row placed after the first department. Row 0 opens the map screen with that department's
 * coordinates. Other rows, except the header, pass results on to OfficesActivity.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.OfficesAdapter;
import com.sec.customerservice.R;
import com.sec.customerservice.models.OfficeLocationsResult;

import java.util.ArrayList;
import java.util.List;

public class OurOfficesSectorActivity extends AppCompatActivity {

    List<String> ID = new ArrayList<>();
    List<String> Name = new ArrayList<>();
    List<String> SubName = new ArrayList<>();

    /**
     * Must be assigned by the caller before launch; if it is null, no adapter is set and the list
     * stays empty.
     */
    static List<OfficeLocationsResult> results;


    ListView officies_listview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_our_offices_sector);

        final Bundle bundle = this.getIntent().getExtras();


        setTitle(bundle.getString("Name"));

        officies_listview = findViewById(R.id.officiessectorlist);


        if (results != null) {

            String RID = bundle.getString("ID");

            for (int i = 0; i < results.size(); i++) {

                // Keeps records from the requested region and skips department IDs already
                // collected, so each department appears once.
                if (RID.equals(results.get(i).getRegionId()) && !ID.contains(results.get(i).getDeptId())) {

                    // a "-100" header row goes after the first entry
                    if (ID.size() == 1) {

                        ID.add("-100");
                        Name.add(getString(R.string.DEPT));
                        SubName.add("-100");


                    }
                    ID.add(results.get(i).getDeptId());
                    Name.add(results.get(i).getDeptDesc());
                    // The subtitle summarizes up to three offices of this department.
                    SubName.add(GetDesc(RID, results.get(i).getDeptId()));
                }
            }


            List<String> Sub = Name;
            List<String> Cap = SubName;


            OfficesAdapter require__request_adapter = new OfficesAdapter(Sub, this, 2, Cap);
            officies_listview.setAdapter(require__request_adapter);


        }

        officies_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the first department. GetObject returns its first matching record,
                // whose coordinates go to the map screen.
                if (position == 0) {
                    OfficeLocationsResult OToOpen = GetObject(bundle.getString("ID"), ID.get(position));
                    Intent i = new Intent(OurOfficesSectorActivity.this, OfficeLocationActivity.class);

                    i.putExtra("Name", Name.get(position));
                    i.putExtra("Longitude", OToOpen.getLongitude());
                    i.putExtra("Latitude", OToOpen.getLatitude());
                    startActivity(i);
                } else if (!ID.get(position).equals("-100")) {
                    Intent i = new Intent(OurOfficesSectorActivity.this, OfficesActivity.class);

                    OfficesActivity.results = results;
                    i.putExtra("ID", ID.get(position));
                    i.putExtra("Name", Name.get(position));

                    startActivity(i);

                }
            }
        });
    }


    /**
     * Joins the office descriptions of up to three records matching the region and department,
     * each followed by "  |   ". The last 4 characters are then dropped, so offices A and B give
     * "A  |   B  ". onCreate only calls this for a pair it has just matched, so the string is
     * never shorter than 4 characters.
     */
    public String GetDesc(String RID, String SID) {

        String s = "";
        int count = 0;
        for (int i = 0; i < results.size(); i++) {
            if (RID.equals(results.get(i).getRegionId()) && SID.equals(results.get(i).getDeptId())) {
                if (count < 3) {
                    s = s + results.get(i).getOfficeDesc() + "  |   ";
                    count++;
                }
            }
        }
        s = s.substring(0, s.length() - 4);
        return s;
    }

    /**
     * Returns the first record matching both IDs, or null when none matches.
     */
    public OfficeLocationsResult GetObject(String RID, String SID) {

        for (int i = 0; i < results.size(); i++) {
            if (RID.equals(results.get(i).getRegionId()) && SID.equals(results.get(i).getDeptId())) {
                return results.get(i);

            }
        }
        return null;
    }
}
