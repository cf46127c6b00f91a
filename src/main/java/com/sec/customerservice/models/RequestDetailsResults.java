/*
 * Holds one detail record decoded from JSON by Gson: each private field is bound to one exact JSON
 * key through @SerializedName, and each getter/setter pair just reads or overwrites its field with
 * no checking or conversion. No method depends on another and no call order is needed; an instance
 * is filled in one Gson pass and then read. Most values arrive as String, two date-like keys stay
 * as Object, one flag is a Boolean, four counters are Integer, and two keys hold nested objects.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson can use the implicit no-argument one. No field has an
 * initializer, so every field starts null, and a key missing from the JSON leaves its field null
 * rather than empty.
 */
public class RequestDetailsResults {

    @SerializedName("Action")
    @Expose
    private String action;

    public String getAction() {
        return action;
    }

    /**
     * Setters store the given reference without validation; null is accepted, and Gson then leaves
     * that key out when serializing unless serializeNulls() is configured.
     */
    public void setAction(String action) {
        this.action = action;
    }


    @SerializedName("ReqStage")
    @Expose
    private String reqStage;

    public String getReqStage() {
        return reqStage;
    }

    public void setReqStage(String reqStage) {
        this.reqStage = reqStage;
    }

    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a string stays a
     * String, a number becomes a Double (5 becomes 5.0), an object becomes a map and an array a
     * list.
     */
    @SerializedName("ActionDate")
    @Expose
    private Object actionDate;

    /**
     * Returns whatever runtime type Gson chose, so a blind cast to String throws
     * ClassCastException when the key held a number or object; check the type first.
     */
    public Object getActionDate() {
        return actionDate;
    }

    public void setActionDate(Object actionDate) {
        this.actionDate = actionDate;
    }

    @SerializedName("ActionDescription")
    @Expose
    private String actionDescription;

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    /**
     * Read independently of ReqStage; nothing here keeps the two values in step, so setting one
     * never changes the other.
     */
    @SerializedName("ReqStageNew")
    @Expose
    private String reqStageNew;

    public String getReqStageNew() {
        return reqStageNew;
    }

    public void setReqStageNew(String reqStageNew) {
        this.reqStageNew = reqStageNew;
    }


    @SerializedName("Address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Kept as a String, so Gson copies a JSON number's literal text: "Amount": 12.50 yields
     * "12.50", not a parsed value. Any arithmetic needs an explicit parse, which fails on null,
     * blank or non-numeric text.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @SerializedName("BlockNo")
    @Expose
    private String blockNo;

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    @SerializedName("BuildingPermitNo")
    @Expose
    private String buildingPermitNo;

    public String getBuildingPermitNo() {
        return buildingPermitNo;
    }

    public void setBuildingPermitNo(String buildingPermitNo) {
        this.buildingPermitNo = buildingPermitNo;
    }

    @SerializedName("CityName")
    @Expose
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @SerializedName("Contract")
    @Expose
    private String contract;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Unlike ActionDate and InspectionDate, this date-like key is typed String, so a JSON number
     * here becomes its digit text rather than a Double.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    @SerializedName("Currency")
    @Expose
    private String currency;


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The annotation text must match the JSON key exactly, case included. Renaming the Java field
     * or its accessors is harmless, but editing this string changes which key is read, and a
     * non-matching key leaves the field silently null.
     */
    @SerializedName("CusomerName")
    @Expose
    private String cusomerName;

    public String getCusomerName() {
        return cusomerName;
    }

    public void setCusomerName(String cusomerName) {
        this.cusomerName = cusomerName;
    }

    @SerializedName("District")
    @Expose
    private String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Month and year arrive as separate strings and are never combined or range-checked here, so
     * an out-of-range month such as "13" is stored unchanged.
     */
    @SerializedName("EndMonth")
    @Expose
    private String endMonth;

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    @SerializedName("EndYear")
    @Expose
    private String endYear;

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    @SerializedName("IBAN")
    @Expose
    private String iBAN;

    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    @SerializedName("InspectionDate")
    @Expose
    private Object inspectionDate;

    public Object getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Object inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    @SerializedName("Installation")
    @Expose
    private String installation;

    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    @SerializedName("LocationId")
    @Expose
    private String locationId;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @SerializedName("MoveDate")
    @Expose
    private String moveDate;

    public String getMoveDate() {
        return moveDate;
    }

    public void setMoveDate(String moveDate) {
        this.moveDate = moveDate;
    }

    /**
     * The count is held as text, so a JSON number is kept as its literal string; numeric use needs
     * Integer.parseInt, which throws NumberFormatException on null or non-digit text.
     */
    @SerializedName("NoOfInstallment")
    @Expose
    private String noOfInstallment;

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    @SerializedName("NotificationNo")
    @Expose
    private String notificationNo;

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    @SerializedName("Parkeddocument")
    @Expose
    private String parkeddocument;

    public String getParkeddocument() {
        return parkeddocument;
    }

    public void setParkeddocument(String parkeddocument) {
        this.parkeddocument = parkeddocument;
    }

    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    @SerializedName("PaymentAmt")
    @Expose
    private String paymentAmt;

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    @SerializedName("PaymentAmtAcc")
    @Expose
    private String paymentAmtAcc;

    public String getPaymentAmtAcc() {
        return paymentAmtAcc;
    }

    public void setPaymentAmtAcc(String paymentAmtAcc) {
        this.paymentAmtAcc = paymentAmtAcc;
    }

    @SerializedName("Paymentplan")
    @Expose
    private String paymentplan;

    public String getPaymentplan() {
        return paymentplan;
    }

    public void setPaymentplan(String paymentplan) {
        this.paymentplan = paymentplan;
    }

    @SerializedName("PlanNo")
    @Expose
    private String planNo;

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    @SerializedName("PlotNo")
    @Expose
    private String plotNo;

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    @SerializedName("Premise")
    @Expose
    private String premise;

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    @SerializedName("ProcessType")
    @Expose
    private String processType;

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    @SerializedName("Reason")
    @Expose
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @SerializedName("ReqeustFrom")
    @Expose
    private String reqeustFrom;

    public String getReqeustFrom() {
        return reqeustFrom;
    }

    public void setReqeustFrom(String reqeustFrom) {
        this.reqeustFrom = reqeustFrom;
    }

    @SerializedName("SmartConFlag")
    @Expose
    private String smartConFlag;

    public String getSmartConFlag() {
        return smartConFlag;
    }

    public void setSmartConFlag(String smartConFlag) {
        this.smartConFlag = smartConFlag;
    }

    /**
     * Same rule as EndMonth: stored as raw text with no range check and no link to StartYear.
     */
    @SerializedName("StartMonth")
    @Expose
    private String startMonth;

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    @SerializedName("StartYear")
    @Expose
    private String startYear;

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    /**
     * Gson reads and writes private fields directly by reflection, so this field is filled and
     * serialized even though it has no accessors.
     */
    @SerializedName("State")
    @Expose
    private String state;

    @SerializedName("Status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("TawasulTicketNumber")
    @Expose
    private String tawasulTicketNumber;

    public String getTawasulTicketNumber() {
        return tawasulTicketNumber;
    }

    public void setTawasulTicketNumber(String tawasulTicketNumber) {
        this.tawasulTicketNumber = tawasulTicketNumber;
    }

    @SerializedName("TicketCode")
    @Expose
    private String ticketCode;

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    @SerializedName("TicketCodeDescription")
    @Expose
    private String ticketCodeDescription;

    public String getTicketCodeDescription() {
        return ticketCodeDescription;
    }

    public void setTicketCodeDescription(String ticketCodeDescription) {
        this.ticketCodeDescription = ticketCodeDescription;
    }

    @SerializedName("TicketDescription")
    @Expose
    private String ticketDescription;

    public String getTicketDescription() {
        return ticketDescription;
    }

    public void setTicketDescription(String ticketDescription) {
        this.ticketDescription = ticketDescription;
    }

    @SerializedName("TicketStatus")
    @Expose
    private String ticketStatus;

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    @SerializedName("TicketStatusDesc")
    @Expose
    private String ticketStatusDesc;

    public String getTicketStatusDesc() {
        return ticketStatusDesc;
    }

    public void setTicketStatusDesc(String ticketStatusDesc) {
        this.ticketStatusDesc = ticketStatusDesc;
    }

    @SerializedName("UdsNumber")
    @Expose
    private String udsNumber;

    public String getUdsNumber() {
        return udsNumber;
    }

    public void setUdsNumber(String udsNumber) {
        this.udsNumber = udsNumber;
    }

    /**
     * A boxed Boolean, so an absent key or JSON null leaves it null, and unboxing it in a
     * condition throws NullPointerException. Gson also accepts a string value here: "true" in any
     * letter case maps to true, and any other text maps to false.
     */
    @SerializedName("Unsubscribe")
    @Expose
    private Boolean unsubscribe;

    public Boolean getUnsubscribe() {
        return unsubscribe;
    }

    public void setUnsubscribe(Boolean unsubscribe) {
        this.unsubscribe = unsubscribe;
    }

    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

    @SerializedName("WelfareNo")
    @Expose
    private String welfareNo;

    public String getWelfareNo() {
        return welfareNo;
    }

    public void setWelfareNo(String welfareNo) {
        this.welfareNo = welfareNo;
    }

    /**
     * The nested JSON object is decoded into UserRequest using that class's own annotations; a
     * missing key or JSON null leaves this field null, so check it before dereferencing.
     */
    @SerializedName("UserRequest")
    @Expose
    private UserRequest userRequest;

    public UserRequest getUserRequest() {
        return userRequest;
    }

    public void setUserRequest(UserRequest userRequest) {
        this.userRequest = userRequest;
    }

    /**
     * Same handling as UserRequest: null when the "Notifications" key is absent or JSON null.
     */
    @SerializedName("Notifications")
    @Expose
    private Notifications notifications;

    public Notifications getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    @SerializedName("ReqTypeDesc")
    @Expose
    private String reqTypeDesc;

    /**
     * These Integer counters accept a JSON number or a numeric string, so "3" parses to 3. A
     * fractional value such as 3.5, or non-numeric text, makes Gson throw JsonSyntaxException and
     * fails the whole parse.
     */
    @SerializedName("ReqCreate")
    @Expose
    private Integer reqCreate;

    @SerializedName("ReqInprog")
    @Expose
    private Integer reqInprog;

    @SerializedName("ReqComple")
    @Expose
    private Integer reqComple;

    @SerializedName("ReqCancel")
    @Expose
    private Integer reqCancel;

    @SerializedName("DetailStatus")
    @Expose
    private String detailStatus;

    /**
     * Returns the raw text received, or null if the key was absent; no mapping to a fixed set of
     * values is done here.
     */
    public String getDetailStatus() {
        return detailStatus;
    }

    public void setDetailStatus(String detailStatus) {
        this.detailStatus = detailStatus;
    }

}
