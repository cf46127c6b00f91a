/*
 * Unwraps a response whose top-level "d" key holds a GetContractAccountsResult; Gson ignores any
 * other top-level keys.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractAccountDetailAdapter {

	@SerializedName("d")
	@Expose
	private GetContractAccountsResult d;

	public GetContractAccountsResult getD() {
		return d;
	}

	public void setD(GetContractAccountsResult d) {
		this.d = d;
	}
}
