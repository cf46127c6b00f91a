/*
 * Holds one customer request record that Gson decodes from a JSON response: each capitalized JSON
 * key is bound through @SerializedName to a private field, and each field has a plain getter and
 * setter. Gson writes the fields by reflection, so decoding needs no constructor or setter calls;
 * the setters serve code that builds or edits a record by hand. Nested JSON objects for the user
 * request, notifications, request accounts and timeline steps decode into their own model types.
 * Any key absent from the JSON leaves its field null. Implementing Serializable lets an instance
 * go through Java serialization, provided every nested object it holds is serializable too.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes that id, and bytes written before the change then fail to
 * read back with InvalidClassException.
 */
public class RequestListResults implements Serializable {

    @SerializedName("Action")
    @Expose
    private String action;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON token: a string becomes
     * String, a number becomes Double, an object becomes a Map and null stays null.
     */
    @SerializedName("ActionDate")
    @Expose
    private Object actionDate;
    @SerializedName("ActionDescription")
    @Expose
    private String actionDescription;
    /**
     * Decoded from its own key, separately from ReqStage, which is declared further down; neither
     * value is derived from the other, and neither falls back to the other.
     */
    @SerializedName("ReqStageNew")
    @Expose
    private String reqStageNew;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * The amount is held as text; Gson's string adapter also accepts a JSON number and keeps its
     * literal form, so 12.50 arrives as "12.50" and callers parse it themselves.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("BlockNo")
    @Expose
    private String blockNo;
    @SerializedName("BuildingPermitNo")
    @Expose
    private String buildingPermitNo;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("Contract")
    @Expose
    private String contract;
    @SerializedName("ContractAccount")
    @Expose
    private String contractAccount;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    /**
     * Unlike ActionDate and MoveDate, this date is a String, so a JSON object under this key makes
     * decoding fail with JsonSyntaxException instead of yielding a map.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("CusomerName")
    @Expose
    private String cusomerName;
    @SerializedName("District")
    @Expose
    private String district;
    /**
     * Period bounds arrive as separate month and year strings, so comparing two periods means
     * parsing each part; this class does no range checks.
     */
    @SerializedName("EndMonth")
    @Expose
    private String endMonth;
    @SerializedName("EndYear")
    @Expose
    private String endYear;
    @SerializedName("IBAN")
    @Expose
    private String iBAN;
    @SerializedName("InspectionDate")
    @Expose
    private String inspectionDate;
    @SerializedName("Installation")
    @Expose
    private String installation;
    @SerializedName("LocationId")
    @Expose
    private String locationId;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Object-typed like actionDate, so its runtime class follows whichever JSON token Gson meets.
     */
    @SerializedName("MoveDate")
    @Expose
    private Object moveDate;
    /**
     * A count held as text: arithmetic needs parsing, and the caller must handle null and
     * non-numeric values.
     */
    @SerializedName("NoOfInstallment")
    @Expose
    private String noOfInstallment;
    @SerializedName("NotificationNo")
    @Expose
    private String notificationNo;
    @SerializedName("Parkeddocument")
    @Expose
    private String parkeddocument;
    @SerializedName("PartnerNo")
    @Expose
    private String partnerNo;
    @SerializedName("ReqTypeDesc")
    @Expose
    private String reqTypeDesc;
    @SerializedName("PaymentAmt")
    @Expose
    private String paymentAmt;
    @SerializedName("PaymentAmtAcc")
    @Expose
    private String paymentAmtAcc;
    @SerializedName("Paymentplan")
    @Expose
    private String paymentplan;
    @SerializedName("PlanNo")
    @Expose
    private String planNo;
    @SerializedName("PlotNo")
    @Expose
    private String plotNo;
    @SerializedName("Premise")
    @Expose
    private String premise;
    @SerializedName("ProcessType")
    @Expose
    private String processType;
    @SerializedName("Reason")
    @Expose
    private String reason;
    /**
     * Another key bound exactly as written; changing its letters here breaks decoding of this
     * value.
     */
    @SerializedName("ReqeustFrom")
    @Expose
    private String reqeustFrom;
    /**
     * A flag kept as String rather than Boolean, so callers test its text; this class fixes no
     * allowed values.
     */
    @SerializedName("SmartConFlag")
    @Expose
    private String smartConFlag;
    @SerializedName("StartMonth")
    @Expose
    private String startMonth;
    @SerializedName("StartYear")
    @Expose
    private String startYear;
    /**
     * One of several status-like keys (Status, TicketStatus, TicketStatusDesc, State,
     * DetailStatus); each decodes independently and none is computed from another.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("TawasulTicketNumber")
    @Expose
    private String tawasulTicketNumber;
    @SerializedName("TicketCode")
    @Expose
    private String ticketCode;
    @SerializedName("TicketCodeDescription")
    @Expose
    private String ticketCodeDescription;
    @SerializedName("TicketDescription")
    @Expose
    private String ticketDescription;
    @SerializedName("TicketStatus")
    @Expose
    private String ticketStatus;
    @SerializedName("UdsNumber")
    @Expose
    private String udsNumber;
    /**
     * Boxed Boolean, so a missing key stays null rather than false; if the JSON sends text, Gson
     * applies Boolean.parseBoolean, so "true" gives true and "yes" gives false.
     */
    @SerializedName("Unsubscribe")
    @Expose
    private Boolean unsubscribe;
    @SerializedName("UserRequestNo")
    @Expose
    private String userRequestNo;
    @SerializedName("WelfareNo")
    @Expose
    private String welfareNo;
    /**
     * Nested objects decode recursively into their own model classes; Java serialization of this
     * record throws NotSerializableException if any of them is non-null and not Serializable.
     */
    @SerializedName("UserRequest")
    @Expose
    private UserRequest userRequest;
    @SerializedName("TicketStatusDesc")
    @Expose
    private String ticketStatusDesc;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("DetailStatus")
    @Expose
    private String detailStatus;
    @SerializedName("Notifications")
    @Expose
    private Notifications notifications;
    @SerializedName("UDSRequestAccounts")
    @Expose
    private UDSRequestAccounts uDSRequestAccounts;
    @SerializedName("UDSTimelineSteps")
    @Expose
    private UDSTimelineSteps uDSTimelineSteps;
    /**
     * The counters are boxed Integer, so a missing key stays null; Gson reads a JSON number or
     * numeric text such as "3", while 3.5 or "abc" makes decoding throw JsonSyntaxException.
     */
    @SerializedName("ReqCancel")
    @Expose
    private Integer reqCancel;
    @SerializedName("ReqComple")
    @Expose
    private Integer reqComple;
    @SerializedName("ReqCreate")
    @Expose
    private Integer reqCreate;
    @SerializedName("ReqInprog")
    @Expose
    private Integer reqInprog;

    public String getReqStage() {
        return reqStage;
    }

    public void setReqStage(String reqStage) {
        this.reqStage = reqStage;
    }

    /**
     * Declared after its accessors; member order matters neither to the compiler nor to Gson,
     * which finds annotated fields by reflection.
     */
    @SerializedName("ReqStage")
    @Expose
    private String reqStage;

    public String getReqTypeDesc() {
        return reqTypeDesc;
    }

    public void setReqTypeDesc(String reqTypeDesc) {
        this.reqTypeDesc = reqTypeDesc;
    }

    /**
     * Gson calls no getters or setters, so renaming any accessor in this class changes only Java
     * callers, never the JSON mapping.
     */
    public String getAction() {
        return action;
    }

    /**
     * Setters accept null; with Gson's default settings, a null field is left out entirely when
     * the record is encoded back to JSON.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns whatever type Gson produced, so a cast to String throws ClassCastException when the
     * JSON carried a number or an object.
     */
    public Object getActionDate() {
        return actionDate;
    }

    public void setActionDate(Object actionDate) {
        this.actionDate = actionDate;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getReqStageNew() {
        return reqStageNew;
    }

    public void setReqStageNew(String reqStageNew) {
        this.reqStageNew = reqStageNew;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the raw text or null; new BigDecimal(getAmount()) avoids the rounding a double would
     * add, but it fails on null or blank text.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getBuildingPermitNo() {
        return buildingPermitNo;
    }

    public void setBuildingPermitNo(String buildingPermitNo) {
        this.buildingPermitNo = buildingPermitNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractAccount() {
        return contractAccount;
    }

    public void setContractAccount(String contractAccount) {
        this.contractAccount = contractAccount;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCusomerName() {
        return cusomerName;
    }

    public void setCusomerName(String cusomerName) {
        this.cusomerName = cusomerName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public String getIBAN() {
        return iBAN;
    }

    public void setIBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    public String getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Same Object contract as getActionDate: check the runtime type before casting.
     */
    public Object getMoveDate() {
        return moveDate;
    }

    public void setMoveDate(Object moveDate) {
        this.moveDate = moveDate;
    }

    public String getNoOfInstallment() {
        return noOfInstallment;
    }

    public void setNoOfInstallment(String noOfInstallment) {
        this.noOfInstallment = noOfInstallment;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public String getParkeddocument() {
        return parkeddocument;
    }

    public void setParkeddocument(String parkeddocument) {
        this.parkeddocument = parkeddocument;
    }

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String partnerNo) {
        this.partnerNo = partnerNo;
    }

    public String getPaymentAmt() {
        return paymentAmt;
    }

    public void setPaymentAmt(String paymentAmt) {
        this.paymentAmt = paymentAmt;
    }

    public String getPaymentAmtAcc() {
        return paymentAmtAcc;
    }

    public void setPaymentAmtAcc(String paymentAmtAcc) {
        this.paymentAmtAcc = paymentAmtAcc;
    }

    public String getPaymentplan() {
        return paymentplan;
    }

    public void setPaymentplan(String paymentplan) {
        this.paymentplan = paymentplan;
    }

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public String getPremise() {
        return premise;
    }

    public void setPremise(String premise) {
        this.premise = premise;
    }

    public String getProcessType() {
        return processType;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReqeustFrom() {
        return reqeustFrom;
    }

    public void setReqeustFrom(String reqeustFrom) {
        this.reqeustFrom = reqeustFrom;
    }

    /**
     * Returns the flag text; compare it with equals against an expected value rather than ==,
     * since Gson creates new String instances.
     */
    public String getSmartConFlag() {
        return smartConFlag;
    }

    public void setSmartConFlag(String smartConFlag) {
        this.smartConFlag = smartConFlag;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTawasulTicketNumber() {
        return tawasulTicketNumber;
    }

    public void setTawasulTicketNumber(String tawasulTicketNumber) {
        this.tawasulTicketNumber = tawasulTicketNumber;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketCodeDescription() {
        return ticketCodeDescription;
    }

    public void setTicketCodeDescription(String ticketCodeDescription) {
        this.ticketCodeDescription = ticketCodeDescription;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public void setTicketDescription(String ticketDescription) {
        this.ticketDescription = ticketDescription;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getUdsNumber() {
        return udsNumber;
    }

    public void setUdsNumber(String udsNumber) {
        this.udsNumber = udsNumber;
    }

    /**
     * May return null; using it directly in an if condition unboxes it and throws
     * NullPointerException when the key was missing.
     */
    public Boolean getUnsubscribe() {
        return unsubscribe;
    }

    public void setUnsubscribe(Boolean unsubscribe) {
        this.unsubscribe = unsubscribe;
    }

    public String getUserRequestNo() {
        return userRequestNo;
    }

    public void setUserRequestNo(String userRequestNo) {
        this.userRequestNo = userRequestNo;
    }

    public String getWelfareNo() {
        return welfareNo;
    }

    public void setWelfareNo(String welfareNo) {
        this.welfareNo = welfareNo;
    }

    public String getTicketStatusDesc() {
        return ticketStatusDesc;
    }

    public void setTicketStatusDesc(String ticketStatusDesc) {
        this.ticketStatusDesc = ticketStatusDesc;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDetailStatus() {
        return detailStatus;
    }

    public void setDetailStatus(String detailStatus) {
        this.detailStatus = detailStatus;
    }

    /**
     * Returns null when the Notifications key was absent, so chained calls need a null check
     * first.
     */
    public Notifications getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    public UserRequest getUserRequest() {
        return userRequest;
    }

    public void setUserRequest(UserRequest userRequest) {
        this.userRequest = userRequest;
    }

    public UDSRequestAccounts getUDSRequestAccounts() {
        return uDSRequestAccounts;
    }

    public void setUDSRequestAccounts(UDSRequestAccounts uDSRequestAccounts) {
        this.uDSRequestAccounts = uDSRequestAccounts;
    }

    public UDSTimelineSteps getUDSTimelineSteps() {
        return uDSTimelineSteps;
    }

    public void setUDSTimelineSteps(UDSTimelineSteps uDSTimelineSteps) {
        this.uDSTimelineSteps = uDSTimelineSteps;
    }

    /**
     * Returns null when the key was absent, so assigning it to an int unboxes it and throws
     * NullPointerException; check first or default to 0.
     */
    public Integer getReqCancel() {
        return reqCancel;
    }

    public void setReqCancel(Integer reqCancel) {
        this.reqCancel = reqCancel;
    }

    public Integer getReqComple() {
        return reqComple;
    }

    public void setReqComple(Integer reqComple) {
        this.reqComple = reqComple;
    }

    public Integer getReqCreate() {
        return reqCreate;
    }

    public void setReqCreate(Integer reqCreate) {
        this.reqCreate = reqCreate;
    }

    public Integer getReqInprog() {
        return reqInprog;
    }

    /**
     * Each of the four counter setters stores the boxed value as given, with no range checks, so
     * negative counts pass through.
     */
    public void setReqInprog(Integer reqInprog) {
        this.reqInprog = reqInprog;
    }

}
