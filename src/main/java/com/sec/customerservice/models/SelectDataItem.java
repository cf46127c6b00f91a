/*
 * Pairs a display name with a checked flag, both public and mutable.
 */
package com.sec.customerservice.models;

public class SelectDataItem {

    public boolean checked;
    public String Name;

    public SelectDataItem(String name, boolean checked) {
        this.Name = name;
        this.checked = checked;
    }
}
