package com.sec.customerservice.Activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sec.customerservice.R;

/**
 * Shows a single office on a map, using the name and coordinates passed in the launching intent.
 */
public class OfficeLocationActivity extends FragmentActivity implements OnMapReadyCallback {

    String Name,Longitude,Latitude;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_location);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        Bundle bundle = getIntent().getExtras();

        // The keys must match the ones OfficesActivity puts: "Name", "Longitude" and "Latitude",
        // all as strings.
        Name  =  bundle.getString("Name");
        Longitude  =  bundle.getString("Longitude");
        Latitude  =  bundle.getString("Latitude");
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the office location and moves the camera there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker at the office and move the camera
         LatLng officelatlng =new LatLng(Double.parseDouble(Latitude),Double.parseDouble(Longitude));
          mMap.addMarker(new MarkerOptions().position(officelatlng).title(Name));
         // Zoom 20 is close to the map's nearest level, so the view is at street scale around the
         // marker.
         mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(officelatlng,20));
    }
}
