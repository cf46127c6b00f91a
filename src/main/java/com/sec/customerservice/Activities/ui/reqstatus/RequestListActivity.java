/*
 * Hosts RequestListFragment as the request status list screen, sets the title, and places the
 * fragment into the myprofile_container view of the fragment_request_list layout.
 */
package com.sec.customerservice.Activities.ui.reqstatus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sec.customerservice.Activities.R;

public class RequestListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_request_list);
        setTitle(getString(R.string.REQUEST_STATUS_MASTER_TITLE));
        // A fragment is built on every creation, but it is attached only in the first-creation
        // branch below.
        RequestListFragment dataFeedFragment
                = new RequestListFragment();
        // replace runs only on first creation. On recreation the fragment restored by the system
        // is kept, with its state.
        if (savedInstanceState == null) {
            FragmentManager man = getSupportFragmentManager();
            FragmentTransaction trans = man.beginTransaction();
            trans.replace(R.id.myprofile_container, dataFeedFragment);
            trans.commit();
        }

        setTitle(getString(R.string.REQUEST_STATUS_MASTER_TITLE));
    }


}
