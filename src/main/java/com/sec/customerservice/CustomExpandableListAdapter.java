package com.sec.customerservice;

import android.widget.BaseExpandableListAdapter;

/**
 * Base of the expandable lists; ComplaintTrackingActivity only declares a field of this type.
 */
public abstract class CustomExpandableListAdapter extends BaseExpandableListAdapter {
}
