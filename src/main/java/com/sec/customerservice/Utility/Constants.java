/*
 * Holds the service endpoint URLs, all built from one base URL, plus a boolean flag. The language
 * values are read from the Globals singleton only once, when this class is first initialised.
 * Later changes to its lang field do not alter these strings.
 */
package com.sec.customerservice.Utility;

import com.sec.customerservice.Activities.Globals;

//this class contains constant strings used throughout the code
public class Constants {
    static private Globals g = Globals.getInstance();

    public final static boolean testFlag = false;

    /**
     * Every endpoint below is appended to this base path.
     */
    public final static String baseurl = "https://myservices.example/sap/opu/odata/sap/";

    public final static String coohdr = baseurl+"ZUMC_ERP_UTILITIES_UMC_SRV/COHeaderSet";
    public final static String POSTURL = baseurl+"ZUMC_ERP_UTILITIES_UMC_SRV/COHeaderSet?sap-client=309";
    public final static String POSTURL1 = baseurl+"ZBANKSET_SRV/ZBANKSet";
    public final static String POSTURL2 = baseurl+"ZPOC_PAYFORT";
    public final static String TESTURL1 = baseurl+"ZBANKSET_SRV/ZBANKSet?$format=json";
     public final static String GETCOUNTRYLIST = baseurl+"ZUMC_ERP_URM_SRV/CountrySet?$format=json";



    public final static String otpurl = baseurl+"ZUMC_ERP_UTILITIES_UMC_URM/UserRequestCollection?sap-language="+g.lang;
    /**
     * URLs that end in IdType= or IdNumber= are incomplete, so callers must append the id value.
     */
    public final static String CHECKUSER = baseurl+"ZUMC_ERP_UTILITIES_UMC_URM/CheckExistingCustomer?sap-language="+g.lang+"&IdType=";
    public final static String CHECKORG = baseurl+"ZUMC_ERP_UTILITIES_UMC_URM/CheckExistingOrganization?IdNumber=";
    public final static String GETUSERREQ = baseurl+"ZUMC_ERP_UTILITIES_UMC_URM/GetUserRequest?sap-language="+g.lang+"&IdType=";
    public final static String ACTIVATIONREQ = baseurl+"ZUMC_ERP_UTILITIES_UMC_URM/UserRequestActivationRequestCollection";
    public final static String DIRECTACT = baseurl+"ZUMC_ERP_UTILITIES_UMC_URM/DirectActivation?sap-language="+g.lang+"&IdType=";
    public final static String MOBILEUPDATE = baseurl+"ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentMobilePhones?sap-language="+g.lang;
    public final static String LOGIN = baseurl+"ZUMC_ERP_UTILITIES_UMC_SRV/Accounts?sap-language="+g.lang;
    public final static String POSTURLTEST = baseurl+"ZUMC_ERP_UTILITIES_UMC_SRV/AlertSet?sap-language="+g.lang;
    public final static String FILEUPLOAD = baseurl+"ZUMC_ERP_URM_SRV/FileUploadMobileSet?sap-language="+g.lang;

    /**
     * This is a query suffix, not a full URL. It is appended to a resource path and asks for JSON
     * with the phone, mobile phone and email sets expanded.
     */
    public final static String GETMOBILEEMAILDETAILS ="?$format=json&sap-language="+g.lang+"&$expand=AccountAddressIndependentPhones,AccountAddressIndependentMobilePhones,AccountAddressIndependentEmails";



}
