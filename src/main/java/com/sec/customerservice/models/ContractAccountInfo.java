/*
 * Holds meter and billing details read by Gson from JSON. Every value is kept as a raw string, and
 * the accessors do no parsing or validation.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractAccountInfo {

	/**
	 * The key "Vkont" must match the payload exactly, including case, or this field stays null.
	 */
	@SerializedName("Vkont")
	@Expose
	private String vkont;

	/**
	 * MultiplicationFactor and MeterDecimal stay as text. A caller using them in arithmetic must
	 * parse them and handle null when the key is absent.
	 */
	@SerializedName("MultiplicationFactor")
	@Expose
	private String multiplicationFactor;

	@SerializedName("PreMeterRead")
	@Expose
	private String preMeterRead;

	/**
	 * Dates keep whatever string format the payload uses; nothing here normalizes, parses or
	 * compares them.
	 */
	@SerializedName("FromDate")
	@Expose
	private String fromDate;

	@SerializedName("PrevBillDate")
	@Expose
	private String prevBillDate;

	@SerializedName("MeterNo")
	@Expose
	private String meterNo;

	@SerializedName("MeterDecimal")
	@Expose
	private String meterDecimal;

	public String getPrevBillDate() {
		return prevBillDate;
	}

	public void setPrevBillDate(String prevBillDate) {
		this.prevBillDate = prevBillDate;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getPreMeterRead() {
		return preMeterRead;
	}

	public void setPreMeterRead(String preMeterRead) {
		this.preMeterRead = preMeterRead;
	}

	public String getMultiplicationFactor() {
		return multiplicationFactor;
	}

	public void setMultiplicationFactor(String multiplicationFactor) {
		this.multiplicationFactor = multiplicationFactor;
	}

	public String getVkont() {
		return vkont;
	}

	public void setVkont(String vkont) {
		this.vkont = vkont;
	}

	public String getMeterDecimal() {
		return meterDecimal;
	}

	public void setMeterDecimal(String meterDecimal) {
		this.meterDecimal = meterDecimal;
	}

	public String getMeterNo() {
		return meterNo;
	}

	public void setMeterNo(String meterNo) {
		this.meterNo = meterNo;
	}

}
