/*
 * Callback for a click on a list row, passing the clicked view and its position.
 */
package com.sec.customerservice.Interfaces;

import android.view.View;

public interface OnListFragmentInteractionListener {
    void onListFragmentInteraction(View v, int position);
}
