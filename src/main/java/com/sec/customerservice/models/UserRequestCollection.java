/*
 * Holds one user request record that is filled by setters, sent as JSON and read back, with Gson
 * mapping each field to the key in its @SerializedName. One object carries identity data (names,
 * ID type and number, issue date, birthday, passport), contact details, account links, and the
 * state of the flow (OTP values, validation flags, activation and error fields). The server's
 * answer comes back in the same shape, nested under "d" in UserRequestCollectionResp. No field has
 * a default, so anything the reply omits stays null.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRequestCollection {

    @Expose
    @SerializedName("ID")
    private String id;

    @Expose
    @SerializedName("ActivationID")
    private String activationID;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("Password")
    private String password;

    /**
     * FirstName, FatherName, GrandFatherName and LastName form one four-part name. EngFirst
     * through EngLast hold a second four-part set under separate keys, and nothing here keeps the
     * two sets in step.
     */
    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("FatherName")
    private String fatherName;

    @Expose
    @SerializedName("GrandFatherName")
    private String grandFatherName;

    @Expose
    @SerializedName("LastName")
    private String lastName;

    @Expose
    @SerializedName("EngFirst")
    private String engFirst;

    @Expose
    @SerializedName("EngSecond")
    private String engSecond;

    @Expose
    @SerializedName("EngThird")
    private String engThird;

    @Expose
    @SerializedName("EngLast")
    private String engLast;

    @Expose
    @SerializedName("OrgName")
    private String orgName;

    @Expose
    @SerializedName("OrgName2")
    private String orgName2;

    /**
     * IdType and IdNumber are sent as given, with no format or length check. A number with leading
     * zeros keeps them only because the field is a String.
     */
    @Expose
    @SerializedName("IdType")
    private String idType;

    @Expose
    @SerializedName("IdNumber")
    private String idNumber;

    /**
     * Object so callers can pass a String, null or JSONObject.NULL; readers cast it to String.
     */
    @Expose
    @SerializedName("IssueDate")
    private Object issueDate;

    @Expose
    @SerializedName("Birthday")
    private String birthday;

    @Expose
    @SerializedName("PassportNumber")
    private String passportNumber;

    @Expose
    @SerializedName("UserCategory")
    private String userCategory;

    @Expose
    @SerializedName("CRNType")
    private String crnType;

    @Expose
    @SerializedName("CountryID")
    private String countryID;

    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("Landline")
    private String landline;

    @Expose
    @SerializedName("EmailAddress")
    private String emailAddress;

    @Expose
    @SerializedName("AccountID")
    private String accountID;

    @Expose
    @SerializedName("OwnerCPId")
    private String ownerCPId;

    /**
     * The Contact fields form a second identity and contact set beside IdType, IdNumber,
     * EmailAddress and CountryID. Each travels under its own key, and neither set falls back to
     * the other when empty.
     */
    @Expose
    @SerializedName("ContactIdType")
    private String contactIdType;

    @Expose
    @SerializedName("ContactIdNumber")
    private String contactIdNumber;

    @Expose
    @SerializedName("ContactEmail")
    private String contactEmail;

    @Expose
    @SerializedName("ContactCountry")
    private String contactCountry;

    @Expose
    @SerializedName("Source")
    private String source;

    /**
     * OTP and OTPRayah hold two separate codes, and each has its own validated flag further down
     * (OTPValidated and OTPValidatedRayah).
     */
    @Expose
    @SerializedName("OTP")
    private String otp;

    @Expose
    @SerializedName("OTPRayah")
    private String otpRayah;

    @Expose
    @SerializedName("TnC")
    private String tnc;

    /**
     * Boolean, not boolean: a reply without OTPValidated leaves null here, and using it directly
     * in a condition throws NullPointerException. ManualProcess behaves the same way.
     */
    @Expose
    @SerializedName("OTPValidated")
    private Boolean otpValidated;

    @Expose
    @SerializedName("OTPValidatedRayah")
    private Boolean otpValidatedRayah;

    /**
     * ExtValidated and ActivationPending are Strings, unlike the Boolean flags around them, so
     * Gson writes them as JSON strings and callers must compare text, not true/false.
     */
    @Expose
    @SerializedName("ExtValidated")
    private String extValidated;

    @Expose
    @SerializedName("ManualProcess")
    private Boolean manualProcess;

    @Expose
    @SerializedName("ActivationPending")
    private String activationPending;

    @Expose
    @SerializedName("Notification")
    private String notification;

    /**
     * ErrorCode is a String, so a code such as 01 keeps its leading zero; it stays null when the
     * reply has no ErrorCode key.
     */
    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;


    public String getID() {
        return id;
    }

    /**
     * Setters store the value as given, with no trimming or checks. An empty string is sent as an
     * empty JSON string, while a default Gson leaves a null field out of the JSON.
     */
    public void setID(String id) {
        this.id = id;
    }

    public String getActivationID() {
        return activationID;
    }

    public void setActivationID(String activationID) {
        this.activationID = activationID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getGrandFatherName() {
        return grandFatherName;
    }

    public void setGrandFatherName(String grandFatherName) {
        this.grandFatherName = grandFatherName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEngFirst() {
        return engFirst;
    }

    public void setEngFirst(String engFirst) {
        this.engFirst = engFirst;
    }

    public String getEngSecond() {
        return engSecond;
    }

    public void setEngSecond(String engSecond) {
        this.engSecond = engSecond;
    }

    public String getEngThird() {
        return engThird;
    }

    public void setEngThird(String engThird) {
        this.engThird = engThird;
    }

    public String getEngLast() {
        return engLast;
    }

    public void setEngLast(String engLast) {
        this.engLast = engLast;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName2() {
        return orgName2;
    }

    public void setOrgName2(String orgName2) {
        this.orgName2 = orgName2;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * When Gson reads a reply into this Object field, a JSON string arrives as String, but a
     * number arrives as Double and an object as a map. A cast to String therefore holds only for
     * string values.
     */
    public Object getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Object issueDate) {
        this.issueDate = issueDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(String userCategory) {
        this.userCategory = userCategory;
    }

    public String getCRNType() {
        return crnType;
    }

    public void setCRNType(String crnType) {
        this.crnType = crnType;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getAccountID() {
        return accountID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getOwnerCPId() {
        return ownerCPId;
    }

    public void setOwnerCPId(String ownerCPId) {
        this.ownerCPId = ownerCPId;
    }

    public String getContactIdType() {
        return contactIdType;
    }

    public void setContactIdType(String contactIdType) {
        this.contactIdType = contactIdType;
    }

    public String getContactIdNumber() {
        return contactIdNumber;
    }

    public void setContactIdNumber(String contactIdNumber) {
        this.contactIdNumber = contactIdNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactCountry() {
        return contactCountry;
    }

    public void setContactCountry(String contactCountry) {
        this.contactCountry = contactCountry;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOTP() {
        return otp;
    }

    public void setOTP(String otp) {
        this.otp = otp;
    }

    public String getOTPRayah() {
        return otpRayah;
    }

    public void setOTPRayah(String otpRayah) {
        this.otpRayah = otpRayah;
    }

    public String getTnC() {
        return tnc;
    }

    public void setTnC(String tnc) {
        this.tnc = tnc;
    }

    public Boolean getOTPValidated() {
        return otpValidated;
    }

    public void setOTPValidated(Boolean otpValidated) {
        this.otpValidated = otpValidated;
    }

    public Boolean getOTPValidatedRayah() {
        return otpValidatedRayah;
    }

    public void setOTPValidatedRayah(Boolean otpValidatedRayah) {
        this.otpValidatedRayah = otpValidatedRayah;
    }

    public String getExtValidated() {
        return extValidated;
    }

    public void setExtValidated(String extValidated) {
        this.extValidated = extValidated;
    }

    public Boolean getManualProcess() {
        return manualProcess;
    }

    /**
     * Setting null rather than false makes a default Gson leave ManualProcess out of the JSON
     * entirely, which the server sees differently from an explicit false.
     */
    public void setManualProcess(Boolean manualProcess) {
        this.manualProcess = manualProcess;
    }

    public String getActivationPending() {
        return activationPending;
    }

    public void setActivationPending(String activationPending) {
        this.activationPending = activationPending;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

}
