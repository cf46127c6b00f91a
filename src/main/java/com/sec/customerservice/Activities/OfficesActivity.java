/*
 * Lists the offices of one department and opens a map for the office that is tapped. The
 * department is chosen by the ID extra, and the Name extra becomes the title. Rows come from the
 * static results list, which must already hold data when this screen starts; otherwise the list
 * gets no adapter. Matching rows are copied into four parallel lists, and the tapped row's
 * position picks the same entry from each of them to build the map intent.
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

public class OfficesActivity extends AppCompatActivity {

    ListView officies_listview;

    /**
     * Because this is static, it is shared by every instance; this screen reads it but never fills
     * it.
     */
    static  List<OfficeLocationsResult> results;
    // These lists of same length correspond to each other, and they are verticaly alligned
    List<String> ID = new ArrayList<>();
    List<String> Name = new ArrayList<>();
    List<String> Longitude = new ArrayList<>();
    List<String> Latitude = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offices);

        Bundle bundle = getIntent().getExtras();
        setTitle(bundle.getString("Name"));

        officies_listview = findViewById(R.id.officieslist);
         if( results != null) {

             String D = bundle.getString("ID");

             for (int i = 0; i < results.size(); i++) {
                     // Keeps only rows whose department ID equals the ID extra; equals is called
                     // on the extra, so the extra must be present.
                     if (D.equals(results.get(i).getDeptId())) {
                         // Repeated office IDs are dropped and the first row wins: with rows
                         // (office 7, dept 3), (office 7, dept 3) and (office 9, dept 3) and ID 3,
                         // the lists end with two entries, 7 then 9.
                         if (!ID.contains(results.get(i).getOfficeId())) {
                         ID.add(results.get(i).getOfficeId());
                         Name.add(results.get(i).getOfficeDesc());
                         Longitude.add(results.get(i).getLongitude());
                         Latitude.add(results.get(i).getLatitude());
                     }
                 }
             }

         // Only the names go to the adapter, so list position i maps directly to index i in Name,
         // Longitude and Latitude.
         OfficesAdapter adapter = new OfficesAdapter(Name,this);
        officies_listview.setAdapter(adapter);

        }

         officies_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                    Intent i = new Intent(OfficesActivity.this, OfficeLocationActivity.class);
                   // The coordinates are passed as strings, and the map screen parses them into
                   // doubles.
                   i.putExtra("Name", Name.get(position));
                    i.putExtra("Longitude", Longitude.get(position));
                    i.putExtra("Latitude", Latitude.get(position));
                   startActivity(i);

            }
        });






    }
}
