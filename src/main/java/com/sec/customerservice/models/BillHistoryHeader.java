/*
 * Holds one bill header as Gson decodes it from a JSON payload, and hands its values to callers
 * through plain getters and setters. Each field is bound to a JSON key by @SerializedName, so the
 * key, not the Java name, decides what fills it. @Expose keeps every field in play when Gson is
 * built to skip unannotated fields. Most amounts, dates and readings arrive as text, flags as
 * Boolean, counts as Integer, a few loosely typed values as Object, and six sub-sections as nested
 * model objects. No method computes, validates or converts anything, so every rule about the
 * values is left to the code that reads them.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance walks every non-transient field. The nested section objects
 * and whatever the Object-typed fields hold must therefore be serializable too, or
 * ObjectOutputStream throws NotSerializableException. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Adding, removing or retyping a field then makes earlier
 * serialized copies fail to load with InvalidClassException. Gson fills instances through the
 * implicit no-argument constructor, so every field starts as null and stays null when its key is
 * missing.
 */
public class BillHistoryHeader implements Serializable{

    /**
     * String fields take the JSON value as text. Gson's string adapter also accepts a JSON number
     * or boolean and stores its literal, so 12.50 in the payload becomes the text 12.50 and keeps
     * its trailing zero. No field is trimmed or checked, so a caller that adds amounts must parse
     * them and handle null or non-numeric text itself.
     */
    @SerializedName("AdditionalNo")
    @Expose
    private String additionalNo;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("AmtApplicableVat")
    @Expose
    private String amtApplicableVat;
    @SerializedName("BillType")
    @Expose
    private String billType;
    @SerializedName("BpNickname")
    @Expose
    private String bpNickname;
    @SerializedName("BreakerCap")
    @Expose
    private String breakerCap;
    @SerializedName("BudgetBillAmt")
    @Expose
    private String budgetBillAmt;
    @SerializedName("BudgetBillType")
    @Expose
    private String budgetBillType;
    @SerializedName("Building")
    @Expose
    private String building;
    /**
     * Gson's Boolean adapter reads a JSON true or false, and for a JSON string applies
     * Boolean.parseBoolean: TRUE in any case gives true and any other text gives false. A missing
     * key leaves null, and unboxing that into a boolean throws NullPointerException. Test with
     * Boolean.TRUE.equals when the key may be absent.
     */
    @SerializedName("CcAccount")
    @Expose
    private Boolean ccAccount;
    @SerializedName("City1")
    @Expose
    private String city1;
    @SerializedName("City2")
    @Expose
    private String city2;
    @SerializedName("Consumption")
    @Expose
    private String consumption;
    @SerializedName("ConsumptionAmt")
    @Expose
    private String consumptionAmt;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("CreditAmt")
    @Expose
    private String creditAmt;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CurrentMtrRead")
    @Expose
    private String currentMtrRead;
    @SerializedName("CustVatNo")
    @Expose
    private String custVatNo;
    @SerializedName("CustomerNumber")
    @Expose
    private String customerNumber;
    /**
     * Integer fields reject fractional or non-numeric values. Gson's int adapter throws
     * JsonSyntaxException for 2.5 or abc, which makes the whole fromJson call fail, not just this
     * field. A quoted whole number such as "14" is accepted and stored as 14.
     */
    @SerializedName("DaysToSbild")
    @Expose
    private Integer daysToSbild;
    @SerializedName("DaysToSmrd")
    @Expose
    private Integer daysToSmrd;
    /**
     * Object fields keep whatever JSON shape arrives, decoded by Gson's generic adapter. A string
     * stays a String, any number becomes a Double (so 20 reads back as 20.0), true or false a
     * Boolean, an object a Map and an array a List. Callers need an instanceof check before
     * casting, and JSON null leaves the field null.
     */
    @SerializedName("DisconDate")
    @Expose
    private Object disconDate;
    @SerializedName("DueDate")
    @Expose
    private String dueDate;
    /**
     * EncryptCA and the next field's EncryptCa are separate JSON keys, because Gson matches names
     * case-sensitively. Each lands only in its own field, and nothing copies one into the other
     * when only one is sent.
     */
    @SerializedName("EncryptCA")
    @Expose
    private String encryptCA;
    @SerializedName("EncryptCa")
    @Expose
    private String encryptCa;
    @SerializedName("FbActFixed")
    @Expose
    private String fbActFixed;
    @SerializedName("FbAmount")
    @Expose
    private String fbAmount;
    @SerializedName("FbAmtPaid")
    @Expose
    private String fbAmtPaid;
    /**
     * fbCperiod and the other Fb counts below are Integer, so they follow the same parsing and
     * null rules as the Days counters, while the Fb balances, amounts and dates stay text.
     */
    @SerializedName("FbCperiod")
    @Expose
    private Integer fbCperiod;
    @SerializedName("FbEndDate")
    @Expose
    private String fbEndDate;
    @SerializedName("FbOpenBal")
    @Expose
    private String fbOpenBal;
    @SerializedName("FbOpenInv")
    @Expose
    private Integer fbOpenInv;
    @SerializedName("FbPaidInv")
    @Expose
    private Integer fbPaidInv;
    @SerializedName("FbRemBal")
    @Expose
    private String fbRemBal;
    @SerializedName("FbRemInv")
    @Expose
    private Integer fbRemInv;
    @SerializedName("FbStartDate")
    @Expose
    private String fbStartDate;
    @SerializedName("FbTotalDif")
    @Expose
    private String fbTotalDif;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    /**
     * Like the other Boolean flags, null here means the key was absent, which callers must keep
     * apart from an explicit false.
     */
    @SerializedName("HesabiKwh")
    @Expose
    private Boolean hesabiKwh;
    @SerializedName("InstAmount")
    @Expose
    private String instAmount;
    @SerializedName("InstType")
    @Expose
    private String instType;
    @SerializedName("InstTypeDesc")
    @Expose
    private String instTypeDesc;
    @SerializedName("InvAmt")
    @Expose
    private String invAmt;
    @SerializedName("InvDate")
    @Expose
    private String invDate;
    @SerializedName("InvPaymentStat")
    @Expose
    private Boolean invPaymentStat;
    @SerializedName("LastDatePayment")
    @Expose
    private String lastDatePayment;
    @SerializedName("LastPayRec")
    @Expose
    private String lastPayRec;
    @SerializedName("LastPayRecDate")
    @Expose
    private String lastPayRecDate;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("Mahns")
    @Expose
    private String mahns;
    @SerializedName("MeterNo")
    @Expose
    private String meterNo;
    @SerializedName("MeterRent")
    @Expose
    private String meterRent;
    @SerializedName("MeterType")
    @Expose
    private String meterType;
    @SerializedName("MeterTypeDesc")
    @Expose
    private String meterTypeDesc;
    @SerializedName("MultiPeriod")
    @Expose
    private Boolean multiPeriod;
    /**
     * Kept as text, so any arithmetic with this factor needs the caller to parse it first and to
     * handle null.
     */
    @SerializedName("MultiplicationFactor")
    @Expose
    private String multiplicationFactor;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("NextSbild")
    @Expose
    private String nextSbild;
    @SerializedName("NextSmrd")
    @Expose
    private String nextSmrd;
    /**
     * DisputedAmount sits outside the alphabetical run of keys. Gson binds by name, so the
     * position of a field in the class has no effect on which value it receives.
     */
    @SerializedName("DisputedAmount")
    @Expose
    private String disputedAmount;
    @SerializedName("NoOfDays")
    @Expose
    private String noOfDays;
    @SerializedName("Office")
    @Expose
    private String office;
    @SerializedName("Opbel")
    @Expose
    private String opbel;
    @SerializedName("OtherAmount")
    @Expose
    private String otherAmount;
    @SerializedName("PaidSdAmount")
    @Expose
    private String paidSdAmount;
    /**
     * ParkedAmount and ParkedAmt below are two distinct keys with two fields. A payload may fill
     * either, both or neither, and the class keeps them independent, so readers must decide which
     * one to consult.
     */
    @SerializedName("ParkedAmount")
    @Expose
    private String parkedAmount;
    @SerializedName("ParkedAmt")
    @Expose
    private String parkedAmt;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("PercentageVatAmt")
    @Expose
    private String percentageVatAmt;
    @SerializedName("PostCode")
    @Expose
    private String postCode;
    @SerializedName("PreBal")
    @Expose
    private String preBal;
    @SerializedName("PreMeterRead")
    @Expose
    private String preMeterRead;
    @SerializedName("Premise")
    @Expose
    private String premise;
    @SerializedName("PrevInstAmount")
    @Expose
    private String prevInstAmount;
    @SerializedName("ReconFee")
    @Expose
    private String reconFee;
    @SerializedName("SadadPayment")
    @Expose
    private String sadadPayment;
    /**
     * Typed as Object, so this value may come back as a String, a Double, a Map or another shape
     * depending on the payload; see disconDate for the decoding rules.
     */
    @SerializedName("SadadPaymentDate")
    @Expose
    private Object sadadPaymentDate;
    @SerializedName("SdAmount")
    @Expose
    private String sdAmount;
    @SerializedName("SmPlanDate")
    @Expose
    private Object smPlanDate;
    @SerializedName("SplDiscount")
    @Expose
    private String splDiscount;
    @SerializedName("Street")
    @Expose
    private String street;
    @SerializedName("SubscriptionNo")
    @Expose
    private String subscriptionNo;
    @SerializedName("TarifType")
    @Expose
    private String tarifType;
    @SerializedName("TayseerBalAmt")
    @Expose
    private String tayseerBalAmt;
    @SerializedName("TayseerCfAmt")
    @Expose
    private String tayseerCfAmt;
    @SerializedName("TayseerTotal")
    @Expose
    private String tayseerTotal;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("TotalAmt")
    @Expose
    private String totalAmt;
    @SerializedName("TotalAmtExTax")
    @Expose
    private String totalAmtExTax;
    @SerializedName("TotalConsumption")
    @Expose
    private String totalConsumption;
    @SerializedName("TotalDueAmt")
    @Expose
    private String totalDueAmt;
    @SerializedName("VatAmt")
    @Expose
    private String vatAmt;
    @SerializedName("VatNo")
    @Expose
    private String vatNo;

    /**
     * Vat5Amt and Vat15Amt are stored exactly as received. Nothing here sums them or checks them
     * against VatAmt or against the Vt5 and Vt15 breakdowns that follow, so any consistency
     * between those values depends on the payload.
     */
    @SerializedName("Vat5Amt")
    @Expose
    private String vat5Amt;

    @SerializedName("Vat15Amt")
    @Expose
    private String vat15Amt;

    /**
     * The matching VatTaxrateChangeDate field is declared further down among the accessors. Gson
     * still binds it, since it scans all declared fields wherever they appear.
     */
    @SerializedName("VatTaxrateChange")
    @Expose
    private Boolean vatTaxrateChange;

    /**
     * The Vt15 group holds a period, a rate, a base, a VAT amount and a total, all as text. Dates
     * are never parsed, so comparing two of them as Strings orders them correctly only if the
     * payload uses a fixed-width, year-first format.
     */
    @SerializedName("Vt15FromDate")
    @Expose
    private String vt15FromDate;

    @SerializedName("Vt15TaxPercent")
    @Expose
    private String vt15TaxPercent;

    @SerializedName("Vt15ToDate")
    @Expose
    private String vt15ToDate;

    @SerializedName("Vt15TotalInclVat")
    @Expose
    private String vt15TotalInclVat;

    @SerializedName("Vt15VatAmount")
    @Expose
    private String vt15VatAmount;

    @SerializedName("Vt15VatBase")
    @Expose
    private String vt15VatBase;

    /**
     * The Vt5 group mirrors the Vt15 group field for field under its own keys, and neither group
     * is derived from the other.
     */
    @SerializedName("Vt5FromDate")
    @Expose
    private String vt5FromDate;

    @SerializedName("Vt5TaxPercent")
    @Expose
    private String vt5TaxPercent;

    @SerializedName("Vt5ToDate")
    @Expose
    private String vt5ToDate;

    @SerializedName("Vt5TotalInclVat")
    @Expose
    private String vt5TotalInclVat;

    @SerializedName("Vt5VatAmount")
    @Expose
    private String vt5VatAmount;

    @SerializedName("Vt5VatBase")
    @Expose
    private String vt5VatBase;

    /**
     * Both keys are bound exactly as spelled; zzSmdd is Object-typed and follows the generic
     * decoding described at disconDate.
     */
    @SerializedName("Zzalias")
    @Expose
    private String zzalias;
    @SerializedName("ZzSmdd")
    @Expose
    private Object zzSmdd;

    /**
     * Gson decodes each of the six Bill_ sections into its own model type through reflection,
     * recursively and with the same annotation rules. The key must match exactly, underscore
     * included. A section stays null when its key is absent or JSON null, so callers must check it
     * before reading into it.
     */
    @SerializedName("Bill_SlabPriceInfo")
    @Expose
    private BillSlabPriceInfo billSlabPriceInfo;

    @SerializedName("Bill_OtherCharges")
    @Expose
    private BillOtherCharges billOtherCharges;

    @SerializedName("Bill_InstallmentPlanInfo")
    @Expose
    private BillInstallmentPlanInfo billInstallmentPlanInfo;

    @SerializedName("Bill_ConsumptionHistory")
    @Expose
    private BillConsumptionHistory billConsumptionHistory;

    @SerializedName("Bill_MultiMeterDetail")
    @Expose
    private BillMultiMeterDetail billMultiMeterDetail;

    @SerializedName("Bill_BillMessage")
    @Expose
    private BillBillMessage billBillMessage;



    /**
     * Every accessor below is a direct field read or write with no copying, validation or
     * conversion. Null is returned or stored as is.
     */
    public String getMahns() {
        return mahns;
    }

    public void setMahns(String mahns) {
        this.mahns = mahns;
    }

    /**
     * Returns the raw Object that Gson produced, so callers cast only after checking its type; a
     * String, Double, Boolean, Map or List are all possible.
     */
    public Object getSmPlanDate() {
        return smPlanDate;
    }

    public void setSmPlanDate(Object smPlanDate) {
        this.smPlanDate = smPlanDate;
    }

    /**
     * Refers to a field declared just below. Java allows this because a field's scope is the whole
     * class body, so moving the declaration would not change behaviour.
     */
    public Object getVatTaxrateChangeDate() {
        return vatTaxrateChangeDate;
    }

    public void setVatTaxrateChangeDate(Object vatTaxrateChangeDate) {
        this.vatTaxrateChangeDate = vatTaxrateChangeDate;
    }

    /**
     * Declared among the methods instead of with the other fields; Gson and Java serialization
     * both still include it.
     */
    @SerializedName("VatTaxrateChangeDate")
    @Expose
    private Object vatTaxrateChangeDate;

    public Object getZzSmdd() {
        return zzSmdd;
    }

    public void setZzSmdd(Object zzSmdd) {
        this.zzSmdd = zzSmdd;
    }

    /**
     * May return null when the key was absent, which callers must handle before unboxing.
     */
    public Boolean getMultiPeriod() {
        return multiPeriod;
    }

    public void setMultiPeriod(Boolean multiPeriod) {
        this.multiPeriod = multiPeriod;
    }

    /**
     * Returns only the value under the upper-case EncryptCA key; the lower-case EncryptCa value
     * has its own pair of accessors further down.
     */
    public String getEncryptCA() {
        return encryptCA;
    }

    public String getLastPayRec() {
        return lastPayRec;
    }

    public void setLastPayRec(String lastPayRec) {
        this.lastPayRec = lastPayRec;
    }

    public void setEncryptCA(String encryptCA) {
        this.encryptCA = encryptCA;
    }

    public String getZzalias() {
        return zzalias;
    }

    public void setZzalias(String zzalias) {
        this.zzalias = zzalias;
    }

    public String getVatNo() {
        return vatNo;
    }

    public void setVatNo(String vatNo) {
        this.vatNo = vatNo;
    }

    public String getVatAmt() {
        return vatAmt;
    }

    public void setVatAmt(String vatAmt) {
        this.vatAmt = vatAmt;
    }

    public String getTotalDueAmt() {
        return totalDueAmt;
    }

    public void setTotalDueAmt(String totalDueAmt) {
        this.totalDueAmt = totalDueAmt;
    }

    public String getTotalConsumption() {
        return totalConsumption;
    }

    public void setTotalConsumption(String totalConsumption) {
        this.totalConsumption = totalConsumption;
    }

    public String getTotalAmtExTax() {
        return totalAmtExTax;
    }

    public void setTotalAmtExTax(String totalAmtExTax) {
        this.totalAmtExTax = totalAmtExTax;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getTayseerTotal() {
        return tayseerTotal;
    }

    public void setTayseerTotal(String tayseerTotal) {
        this.tayseerTotal = tayseerTotal;
    }

    public String getTayseerCfAmt() {
        return tayseerCfAmt;
    }

    public void setTayseerCfAmt(String tayseerCfAmt) {
        this.tayseerCfAmt = tayseerCfAmt;
    }

    public String getTayseerBalAmt() {
        return tayseerBalAmt;
    }

    public void setTayseerBalAmt(String tayseerBalAmt) {
        this.tayseerBalAmt = tayseerBalAmt;
    }

    public String getTarifType() {
        return tarifType;
    }

    public void setTarifType(String tarifType) {
        this.tarifType = tarifType;
    }

    public String getSubscriptionNo() {
        return subscriptionNo;
    }

    public void setSubscriptionNo(String subscriptionNo) {
        this.subscriptionNo = subscriptionNo;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getSplDiscount() {
        return splDiscount;
    }

    public void setSplDiscount(String splDiscount) {
        this.splDiscount = splDiscount;
    }

    public String getSdAmount() {
        return sdAmount;
    }

    public void setSdAmount(String sdAmount) {
        this.sdAmount = sdAmount;
    }

    public Object getSadadPaymentDate() {
        return sadadPaymentDate;
    }

    public void setSadadPaymentDate(Object sadadPaymentDate) {
        this.sadadPaymentDate = sadadPaymentDate;
    }

    public String getSadadPayment() {
        return sadadPayment;
    }

    public void setSadadPayment(String sadadPayment) {
        this.sadadPayment = sadadPayment;
    }

    public String getReconFee() {
        return reconFee;
    }

    public void setReconFee(String reconFee) {
        this.reconFee = reconFee;
    }

    public String getPrevInstAmount() {
        return prevInstAmount;
    }

    public void setPrevInstAmount(String prevInstAmount) {
        this.prevInstAmount = prevInstAmount;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public String getPreMeterRead() {
        return preMeterRead;
    }

    public void setPreMeterRead(String preMeterRead) {
        this.preMeterRead = preMeterRead;
    }

    public String getPreBal() {
        return preBal;
    }

    public void setPreBal(String preBal) {
        this.preBal = preBal;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPercentageVatAmt() {
        return percentageVatAmt;
    }

    public void setPercentageVatAmt(String percentageVatAmt) {
        this.percentageVatAmt = percentageVatAmt;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    /**
     * Reads ParkedAmt only; getParkedAmount below reads the other key, and neither falls back to
     * the other when null.
     */
    public String getParkedAmt() {
        return parkedAmt;
    }

    public void setParkedAmt(String parkedAmt) {
        this.parkedAmt = parkedAmt;
    }

    public String getParkedAmount() {
        return parkedAmount;
    }

    public void setParkedAmount(String parkedAmount) {
        this.parkedAmount = parkedAmount;
    }

    public String getPaidSdAmount() {
        return paidSdAmount;
    }

    public void setPaidSdAmount(String paidSdAmount) {
        this.paidSdAmount = paidSdAmount;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getOpbel() {
        return opbel;
    }

    public void setOpbel(String opbel) {
        this.opbel = opbel;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
    }

    public String getNextSmrd() {
        return nextSmrd;
    }

    public void setNextSmrd(String nextSmrd) {
        this.nextSmrd = nextSmrd;
    }

    public String getNextSbild() {
        return nextSbild;
    }

    public void setNextSbild(String nextSbild) {
        this.nextSbild = nextSbild;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMultiplicationFactor() {
        return multiplicationFactor;
    }

    public void setMultiplicationFactor(String multiplicationFactor) {
        this.multiplicationFactor = multiplicationFactor;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getMeterRent() {
        return meterRent;
    }

    public void setMeterRent(String meterRent) {
        this.meterRent = meterRent;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLastPayRecDate() {
        return lastPayRecDate;
    }

    public void setLastPayRecDate(String lastPayRecDate) {
        this.lastPayRecDate = lastPayRecDate;
    }

    public String getLastDatePayment() {
        return lastDatePayment;
    }

    public void setLastDatePayment(String lastDatePayment) {
        this.lastDatePayment = lastDatePayment;
    }

    /**
     * Null here means no InvPaymentStat key was sent, which is not the same as false. Using the
     * unboxed value in an if throws NullPointerException in that case.
     */
    public Boolean getInvPaymentStat() {
        return invPaymentStat;
    }

    public void setInvPaymentStat(Boolean invPaymentStat) {
        this.invPaymentStat = invPaymentStat;
    }

    public String getInvDate() {
        return invDate;
    }

    public void setInvDate(String invDate) {
        this.invDate = invDate;
    }

    public String getInvAmt() {
        return invAmt;
    }

    public void setInvAmt(String invAmt) {
        this.invAmt = invAmt;
    }

    public String getInstTypeDesc() {
        return instTypeDesc;
    }

    public void setInstTypeDesc(String instTypeDesc) {
        this.instTypeDesc = instTypeDesc;
    }

    public String getInstType() {
        return instType;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public String getInstAmount() {
        return instAmount;
    }

    public void setInstAmount(String instAmount) {
        this.instAmount = instAmount;
    }

    public Boolean getHesabiKwh() {
        return hesabiKwh;
    }

    public void setHesabiKwh(Boolean hesabiKwh) {
        this.hesabiKwh = hesabiKwh;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFbTotalDif() {
        return fbTotalDif;
    }

    public void setFbTotalDif(String fbTotalDif) {
        this.fbTotalDif = fbTotalDif;
    }

    public String getFbStartDate() {
        return fbStartDate;
    }

    public void setFbStartDate(String fbStartDate) {
        this.fbStartDate = fbStartDate;
    }

    /**
     * Integer getter: unboxing the result to int throws NullPointerException when the key was
     * missing.
     */
    public Integer getFbRemInv() {
        return fbRemInv;
    }

    public void setFbRemInv(Integer fbRemInv) {
        this.fbRemInv = fbRemInv;
    }

    public String getFbRemBal() {
        return fbRemBal;
    }

    public void setFbRemBal(String fbRemBal) {
        this.fbRemBal = fbRemBal;
    }

    public Integer getFbPaidInv() {
        return fbPaidInv;
    }

    public void setFbPaidInv(Integer fbPaidInv) {
        this.fbPaidInv = fbPaidInv;
    }

    public Integer getFbOpenInv() {
        return fbOpenInv;
    }

    public void setFbOpenInv(Integer fbOpenInv) {
        this.fbOpenInv = fbOpenInv;
    }

    public String getFbOpenBal() {
        return fbOpenBal;
    }

    public void setFbOpenBal(String fbOpenBal) {
        this.fbOpenBal = fbOpenBal;
    }

    public String getFbEndDate() {
        return fbEndDate;
    }

    public void setFbEndDate(String fbEndDate) {
        this.fbEndDate = fbEndDate;
    }

    public Integer getFbCperiod() {
        return fbCperiod;
    }

    public void setFbCperiod(Integer fbCperiod) {
        this.fbCperiod = fbCperiod;
    }

    public String getFbAmtPaid() {
        return fbAmtPaid;
    }

    public void setFbAmtPaid(String fbAmtPaid) {
        this.fbAmtPaid = fbAmtPaid;
    }

    public String getFbAmount() {
        return fbAmount;
    }

    public void setFbAmount(String fbAmount) {
        this.fbAmount = fbAmount;
    }

    public String getFbActFixed() {
        return fbActFixed;
    }

    public void setFbActFixed(String fbActFixed) {
        this.fbActFixed = fbActFixed;
    }

    /**
     * Lower-case EncryptCa counterpart of getEncryptCA; the two values are never synchronised.
     */
    public String getEncryptCa() {
        return encryptCa;
    }

    public void setEncryptCa(String encryptCa) {
        this.encryptCa = encryptCa;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Returns Object; see the field for which runtime types can appear.
     */
    public Object getDisconDate() {
        return disconDate;
    }

    public void setDisconDate(Object disconDate) {
        this.disconDate = disconDate;
    }

    public Integer getDaysToSmrd() {
        return daysToSmrd;
    }

    public void setDaysToSmrd(Integer daysToSmrd) {
        this.daysToSmrd = daysToSmrd;
    }

    public Integer getDaysToSbild() {
        return daysToSbild;
    }

    public void setDaysToSbild(Integer daysToSbild) {
        this.daysToSbild = daysToSbild;
    }

    public String getCustVatNo() {
        return custVatNo;
    }

    public void setCustVatNo(String custVatNo) {
        this.custVatNo = custVatNo;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    /**
     * Meter readings are text. A difference such as "1500" minus "1200" giving 300 is never
     * computed here; Consumption and TotalConsumption are separate fields filled only from the
     * payload.
     */
    public String getCurrentMtrRead() {
        return currentMtrRead;
    }

    public void setCurrentMtrRead(String currentMtrRead) {
        this.currentMtrRead = currentMtrRead;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreditAmt() {
        return creditAmt;
    }

    public void setCreditAmt(String creditAmt) {
        this.creditAmt = creditAmt;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getConsumptionAmt() {
        return consumptionAmt;
    }

    public void setConsumptionAmt(String consumptionAmt) {
        this.consumptionAmt = consumptionAmt;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getCity2() {
        return city2;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public String getCity1() {
        return city1;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    /**
     * Boolean getter that returns null when CcAccount was absent.
     */
    public Boolean getCcAccount() {
        return ccAccount;
    }

    public void setCcAccount(Boolean ccAccount) {
        this.ccAccount = ccAccount;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBudgetBillType() {
        return budgetBillType;
    }

    public void setBudgetBillType(String budgetBillType) {
        this.budgetBillType = budgetBillType;
    }

    public String getBudgetBillAmt() {
        return budgetBillAmt;
    }

    public void setBudgetBillAmt(String budgetBillAmt) {
        this.budgetBillAmt = budgetBillAmt;
    }

    public String getBreakerCap() {
        return breakerCap;
    }

    public void setBreakerCap(String breakerCap) {
        this.breakerCap = breakerCap;
    }

    public String getBpNickname() {
        return bpNickname;
    }

    public void setBpNickname(String bpNickname) {
        this.bpNickname = bpNickname;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getAmtApplicableVat() {
        return amtApplicableVat;
    }

    public void setAmtApplicableVat(String amtApplicableVat) {
        this.amtApplicableVat = amtApplicableVat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdditionalNo() {
        return additionalNo;
    }

    public void setAdditionalNo(String additionalNo) {
        this.additionalNo = additionalNo;
    }

    /**
     * Returns the nested object held here, not a copy, so edits made through it change this
     * header.
     */
    public BillSlabPriceInfo getBillSlabPriceInfo() {
        return billSlabPriceInfo;
    }

    public void setBillSlabPriceInfo(BillSlabPriceInfo billSlabPriceInfo) {
        this.billSlabPriceInfo = billSlabPriceInfo;
    }

    public BillOtherCharges getBillOtherCharges() {
        return billOtherCharges;
    }

    public void setBillOtherCharges(BillOtherCharges billOtherCharges) {
        this.billOtherCharges = billOtherCharges;
    }

    public BillInstallmentPlanInfo getBillInstallmentPlanInfo() {
        return billInstallmentPlanInfo;
    }

    public void setBillInstallmentPlanInfo(BillInstallmentPlanInfo billInstallmentPlanInfo) {
        this.billInstallmentPlanInfo = billInstallmentPlanInfo;
    }

    public BillConsumptionHistory getBillConsumptionHistory() {
        return billConsumptionHistory;
    }

    public void setBillConsumptionHistory(BillConsumptionHistory billConsumptionHistory) {
        this.billConsumptionHistory = billConsumptionHistory;
    }

    public BillMultiMeterDetail getBillMultiMeterDetail() {
        return billMultiMeterDetail;
    }

    public void setBillMultiMeterDetail(BillMultiMeterDetail billMultiMeterDetail) {
        this.billMultiMeterDetail = billMultiMeterDetail;
    }

    /**
     * Same live-reference behaviour as the other section getters; null when Bill_BillMessage was
     * absent.
     */
    public BillBillMessage getBillBillMessage() {
        return billBillMessage;
    }

    public void setBillBillMessage(BillBillMessage billBillMessage) {
        this.billBillMessage = billBillMessage;
    }

    public String getMeterTypeDesc() {
        return meterTypeDesc;
    }

    public void setMeterTypeDesc(String meterTypeDesc) {
        this.meterTypeDesc = meterTypeDesc;
    }

    public String getDisputedAmount() {
        return disputedAmount;
    }

    public void setDisputedAmount(String disputedAmount) {
        this.disputedAmount = disputedAmount;
    }

    /**
     * Returns Vat15Amt as received; it is not recomputed from the Vt15 amount fields.
     */
    public String getVat15Amt() {
        return vat15Amt;
    }

    public void setVat15Amt(String vat15Amt) {
        this.vat15Amt = vat15Amt;
    }

    public String getVat5Amt() {
        return vat5Amt;
    }

    public void setVat5Amt(String vat5Amt) {
        this.vat5Amt = vat5Amt;
    }

    /**
     * Whether this flag is set says nothing about whether the Vt5 and Vt15 fields are filled,
     * because the class does not tie them together.
     */
    public Boolean getVatTaxrateChange() {
        return vatTaxrateChange;
    }

    public void setVatTaxrateChange(Boolean vatTaxrateChange) {
        this.vatTaxrateChange = vatTaxrateChange;
    }

    /**
     * Period start of the Vt15 group, returned as the raw payload text with no date parsing.
     */
    public String getVt15FromDate() {
        return vt15FromDate;
    }

    public void setVt15FromDate(String vt15FromDate) {
        this.vt15FromDate = vt15FromDate;
    }

    public String getVt15TaxPercent() {
        return vt15TaxPercent;
    }

    public void setVt15TaxPercent(String vt15TaxPercent) {
        this.vt15TaxPercent = vt15TaxPercent;
    }

    public String getVt15ToDate() {
        return vt15ToDate;
    }

    public void setVt15ToDate(String vt15ToDate) {
        this.vt15ToDate = vt15ToDate;
    }

    public String getVt15TotalInclVat() {
        return vt15TotalInclVat;
    }

    public void setVt15TotalInclVat(String vt15TotalInclVat) {
        this.vt15TotalInclVat = vt15TotalInclVat;
    }

    public String getVt15VatAmount() {
        return vt15VatAmount;
    }

    public void setVt15VatAmount(String vt15VatAmount) {
        this.vt15VatAmount = vt15VatAmount;
    }

    public String getVt15VatBase() {
        return vt15VatBase;
    }

    public void setVt15VatBase(String vt15VatBase) {
        this.vt15VatBase = vt15VatBase;
    }

    /**
     * Period start of the Vt5 group, returned as the raw payload text with no date parsing.
     */
    public String getVt5FromDate() {
        return vt5FromDate;
    }

    public void setVt5FromDate(String vt5FromDate) {
        this.vt5FromDate = vt5FromDate;
    }

    public String getVt5TaxPercent() {
        return vt5TaxPercent;
    }

    public void setVt5TaxPercent(String vt5TaxPercent) {
        this.vt5TaxPercent = vt5TaxPercent;
    }

    public String getVt5ToDate() {
        return vt5ToDate;
    }

    public void setVt5ToDate(String vt5ToDate) {
        this.vt5ToDate = vt5ToDate;
    }

    public String getVt5TotalInclVat() {
        return vt5TotalInclVat;
    }

    public void setVt5TotalInclVat(String vt5TotalInclVat) {
        this.vt5TotalInclVat = vt5TotalInclVat;
    }

    public String getVt5VatAmount() {
        return vt5VatAmount;
    }

    public void setVt5VatAmount(String vt5VatAmount) {
        this.vt5VatAmount = vt5VatAmount;
    }

    public String getVt5VatBase() {
        return vt5VatBase;
    }

    public void setVt5VatBase(String vt5VatBase) {
        this.vt5VatBase = vt5VatBase;
    }
}
