/*
 * Holds one request record that Gson decodes from JSON, with one field per JSON key plus two
 * nested objects, UDSRequestAccounts and UDSTimelineSteps, which Gson builds recursively from
 * their own keys. Almost every value is kept as a String, even amounts, counts and dates, so
 * callers must parse them where they need numbers. ActionDate and MoveDate are typed Object, and
 * Unsubscribe is a Boolean. The getters and setters only read and write fields and do no checking,
 * so any value Gson leaves unset reaches callers as null. There is no explicit constructor, so
 * Gson uses the implicit no-argument one.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UDSRequestListResults {

    @SerializedName("Action")
    @Expose
    private String action;
    /**
     * Typed Object, so Gson's default handling picks the runtime type from the JSON value: a
     * string stays a String, a number becomes a Double, an object becomes a map, and JSON null
     * stays null. Callers must test the type before using it.
     */
    @SerializedName("ActionDate")
    @Expose
    private Object actionDate;
    @SerializedName("ActionDescription")
    @Expose
    private String actionDescription;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Gson's String handling accepts a JSON number here as well as a string, so an amount sent as
     * 150.5 arrives as the text "150.5". Arithmetic needs an explicit parse, for example new
     * BigDecimal(amount), guarded against null.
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
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Gson matches the key "CusomerName" letter for letter, so the annotation string must keep
     * exactly this spelling for the field to be filled.
     */
    @SerializedName("CusomerName")
    @Expose
    private String cusomerName;
    @SerializedName("District")
    @Expose
    private String district;
    /**
     * Months and years are text, so compare them only after parsing; as strings, "10" sorts before
     * "9".
     */
    @SerializedName("EndMonth")
    @Expose
    private String endMonth;
    @SerializedName("EndYear")
    @Expose
    private String endYear;
    /**
     * Two accessor pairs, getiBAN/setiBAN and getIBAN/setIBAN, both read and write this one field,
     * so a value set through one pair is seen through the other.
     */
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
     * Typed Object like actionDate, so the runtime type follows the JSON value: a JSON string
     * yields a String and a JSON number yields a Double.
     */
    @SerializedName("MoveDate")
    @Expose
    private Object moveDate;
    /**
     * The installment count is text as well, so using it as a number means calling
     * Integer.parseInt. That call throws NumberFormatException on null, on "" and on "3.0".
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
    @SerializedName("ReqStage")
    @Expose
    private String reqStage;
    @SerializedName("ReqStageNew")
    @Expose
    private String reqStageNew;
    /**
     * Like "CusomerName", the key "ReqeustFrom" must keep exactly this spelling for Gson to fill
     * the field.
     */
    @SerializedName("ReqeustFrom")
    @Expose
    private String reqeustFrom;
    @SerializedName("SmartConFlag")
    @Expose
    private String smartConFlag;
    @SerializedName("StartMonth")
    @Expose
    private String startMonth;
    @SerializedName("StartYear")
    @Expose
    private String startYear;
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
     * A boxed Boolean with three states: true, false, or null when the key is missing or JSON
     * null. Gson also turns a JSON string such as "true" into true.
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
     * The field shares its name with its type. Java keeps variable names and type names apart, so
     * the declaration compiles, but in an expression such as UDSRequestAccounts.something the name
     * resolves to this field, not the class. Gson fills it by recursing into the nested JSON
     * object and leaves it null when the key is absent.
     */
    @SerializedName("UDSRequestAccounts")
    @Expose
    private  UDSRequestAccounts UDSRequestAccounts;

    /**
     * Nested object holding the timeline list. A response without this key leaves the field null,
     * and a nested object without "results" leaves the inner list null, so both levels need a null
     * check before iterating.
     */
    @SerializedName("UDSTimelineSteps")
    @Expose
    private  UDSTimelineSteps UDSTimelineSteps;

    /**
     * Returns the same field as getIBAN further down; either name gives the same value.
     */
    public String getiBAN() {
        return iBAN;
    }

    public void setiBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    /**
     * The fully qualified return type names the class explicitly. In this type position the simple
     * name would mean the same class, because a field name never stands for a type.
     */
    public com.sec.customerservice.models.UDSRequestAccounts getuDSRequestAccounts() {
        return UDSRequestAccounts;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setuDSRequestAccounts(com.sec.customerservice.models.UDSRequestAccounts UDSRequestAccounts) {
        this.UDSRequestAccounts = UDSRequestAccounts;
    }

    public UDSTimelineSteps getuDSTimelineSteps() {
        return UDSTimelineSteps;
    }

    public void setuDSTimelineSteps(UDSTimelineSteps UDSTimelineSteps) {
        this.UDSTimelineSteps = UDSTimelineSteps;
    }

    public String getReqStage() {
        return reqStage;
    }

    public void setReqStage(String reqStage) {
        this.reqStage = reqStage;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns whatever Gson created for ActionDate. A cast to String fails with ClassCastException
     * when the JSON held a number or an object, so check with instanceof first.
     */
    public Object getActionDate() {
        return actionDate;
    }

    public void setActionDate(Object actionDate) {
        this.actionDate = actionDate;
    }

    public String getReqStageNew() {
        return reqStageNew;
    }

    public void setReqStageNew(String reqStageNew) {
        this.reqStageNew = reqStageNew;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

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

    /**
     * Reads the same iBAN field as getiBAN, so the two getters always agree.
     */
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
     * Returns the boxed value. Unboxing it into a boolean, as in if (r.getUnsubscribe()), throws
     * NullPointerException when the key was absent; Boolean.TRUE.equals(r.getUnsubscribe()) treats
     * null as false instead.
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

}
