/*
 * Top-level envelope for complaint categories: key d holds a CategoryComplaintAdapter, whose
 * results hold CategoryComplaintResult items.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryComplaint {

    @SerializedName("d")
    @Expose
    private CategoryComplaintAdapter d;

    public CategoryComplaintAdapter getD() {
        return d;
    }

    public void setD(CategoryComplaintAdapter d) {
        this.d = d;
    }

}
