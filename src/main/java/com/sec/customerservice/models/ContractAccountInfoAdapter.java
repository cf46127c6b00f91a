/*
 * Unwraps a response whose top-level "d" key holds a single ContractAccountInfo object.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractAccountInfoAdapter {

	@SerializedName("d")
	@Expose
	private ContractAccountInfo d;

	public ContractAccountInfo getD() {
		return d;
	}

	public void setD(ContractAccountInfo d) {
		this.d = d;
	}
}
