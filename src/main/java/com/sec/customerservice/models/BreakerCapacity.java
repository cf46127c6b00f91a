/*
 * Outer layer of breaker-capacity JSON shaped {"d": {"results": [...]}}; here the outer class has
 * the plain name and BreakerCapacityAdapter is the inner list holder.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BreakerCapacity {
    @Expose
    @SerializedName("d")
    private BreakerCapacityAdapter d;


    public BreakerCapacityAdapter getD() {
        return d;
    }

    public void setD(BreakerCapacityAdapter d) {
        this.d = d;
    }
}
