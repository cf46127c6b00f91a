/*
 * A process-wide singleton holding session data: credentials, CSRF token, cookies, customer
 * details and language settings. getInstance creates it lazily with Arabic defaults and source 03.
 * deleteInstance blanks most fields and drops the reference, so the next getInstance starts fresh.
 * Objects that kept the old instance in a field, as the activities here do when they are
 * constructed, go on seeing its blanked values.
 */
package com.sec.customerservice.Activities;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Globals{
    public String csrfToken;

    public List<String> cookieValList;

    public String authInfo, source;


    public String bpid;
    public int customertype;
    public String aliasName;
    public String fullName;
    public Locale locale;
    public String mobileno;
    public String idnumber;
    public boolean isCAAvailable;
    public String cookieVal;
    public String fcmId;
    public String dob;
    public String lang;
    public String deviceId;
    public boolean checkUpdate;

    public boolean smEnable;
    public boolean smEnableQS;

    private static Globals instance;


    /**
     * Synchronized so that two threads cannot both create an instance.
     */
    public static synchronized Globals getInstance(){
        if(instance==null){
            instance=new Globals();
            instance.source = "03";
            instance.cookieValList = new ArrayList<String>();
            instance.lang = "ar";
            instance.authInfo = "";
            instance.idnumber = "";
            instance.locale = new Locale("ar","SA");
            instance.aliasName = "";
            instance.fullName = "";
            instance.checkUpdate = true;
            instance.smEnable = false;
            instance.smEnableQS = false;


        }
        return instance;
    }

    /**
     * Works on the static instance rather than on this, then clears the reference. locale, dob,
     * aliasName and the boolean flags keep their values on the old object.
     */
    public void deleteInstance() {
        if (instance == null)
            return;
        instance.source = "";
        instance.cookieValList = null;

        instance.lang = "";
        instance.authInfo = "";
        instance.idnumber = "";


        instance.mobileno = "";
        instance.customertype = 0;
        instance.bpid = "";
        instance.fcmId="";
        instance.cookieVal = "";
        instance.csrfToken = "";

        instance.fullName = "";

        instance.deviceId = "";
        instance = null;
    }

    public void setCsrf(String csrf)
    {
        // A null csrf leaves the old token in place; otherwise the token is stored trimmed of
        // surrounding whitespace.
        if(csrf != null)
        {
            this.csrfToken = "";
            csrfToken = csrf.trim();
        }
    }

    public void clearCookies()
    {
        if(this.cookieValList != null)
        {
            // The list is emptied before the reference is dropped, so any other holder of the same
            // list also sees it empty.
            this.cookieValList.clear();
            this.cookieValList = null;
        }
    }

    /**
     * New cookies go in front of existing ones. The list is recreated if it was cleared. This
     * always acts on the static instance, not on this, and does nothing after deleteInstance.
     */
    public void setCookies(List<String> list)
    {
        if (Globals.instance == null)
            return;
        if(Globals.instance.cookieValList == null)
            Globals.instance.cookieValList = new ArrayList<>();
        // addAll at index 0 keeps the new cookies in their given order ahead of the old ones.
        Globals.instance.cookieValList.addAll(0, list);
    }

    public List<String> getCookies()
    {
        // Returns the live list rather than a copy, so a caller's changes show up in the
        // singleton. The result is null after deleteInstance or clearCookies.
        return Globals.instance == null ? null : Globals.instance.cookieValList;
    }




}
