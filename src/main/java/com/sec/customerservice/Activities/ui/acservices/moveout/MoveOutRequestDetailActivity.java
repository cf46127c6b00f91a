package com.sec.customerservice.Activities.ui.acservices.moveout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.R;

/**
 * Shows one move-out request: hosts MoveOutRequestDetailFragment, handing it the "RequestNo" extra
 * that MoveOutRequestListActivity puts, as the fragment's arguments.
 */
public class MoveOutRequestDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveoutrequest_detail);

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            MoveOutRequestDetailFragment fragment = new MoveOutRequestDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.moveoutrequest_detail_container, fragment)
                    .commit();
        }
    }
}
