/*
 * Gson model of one account: plain fields for identity, names, identification, nationality, VAT
 * and languages, plus one object for each related set. Each field is bound to its JSON key by
 * @SerializedName, so a Java field can be renamed freely, but changing a key string stops that
 * value from being read. The getters and setters only read and write the fields; nothing is
 * checked or derived here.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One business partner account. The navigation sets (AccountAddress*, ContractAccounts, ...) are
 * only filled when requested with $expand; otherwise they stay null.
 */
public class Account {

    @SerializedName("AccountID")
    @Expose
    private String accountID;
    @SerializedName("AccountTypeID")
    @Expose
    private String accountTypeID;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * The key "BPFullName" fills bPFullName, and the getter and setter keep the key's capitals.
     */
    @SerializedName("BPFullName")
    @Expose
    private String bPFullName;
    @SerializedName("Nickname")
    @Expose
    private String nickname;
    /**
     * Holds the string exactly as sent; no date parsing happens in this class.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    /**
     * Kept as a String, so any leading zeros in the number are preserved.
     */
    @SerializedName("IDNumber")
    @Expose
    private String iDNumber;
    /**
     * Holds the raw string as sent, like DOB.
     */
    @SerializedName("IDIssueDate")
    @Expose
    private String iDIssueDate;
    @SerializedName("IDTypeDesc")
    @Expose
    private String iDTypeDesc;
    @SerializedName("NationalityDesc")
    @Expose
    private String nationalityDesc;
    /**
     * Holds the VAT number as a string, exactly as the server sends it.
     */
    @SerializedName("VATNumber")
    @Expose
    private String vATNumber;
    /**
     * A boxed Boolean: a missing key leaves it null, which differs from false, and unboxing a null
     * into a boolean throws NullPointerException.
     */
    @SerializedName("IsCAAvailable")
    @Expose
    private Boolean isCAAvailable;
    /**
     * "Language" and "LanguageISO" are separate keys filled on their own; neither is worked out
     * from the other here.
     */
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("LanguageISO")
    @Expose
    private String languageISO;
    /**
     * The correspondence language pair works the same way: two separate keys, neither derived from
     * the other.
     */
    @SerializedName("CorrespondenceLanguage")
    @Expose
    private String correspondenceLanguage;
    @SerializedName("CorrespondenceLanguageISO")
    @Expose
    private String correspondenceLanguageISO;
    @SerializedName("AccountAddressIndependentEmails")
    @Expose
    private AccountAddressIndependentEmails accountAddressIndependentEmails;
    @SerializedName("AccountAddressIndependentMobilePhones")
    @Expose
    private AccountAddressIndependentMobilePhones accountAddressIndependentMobilePhones;
    @SerializedName("AccountAddressIndependentPhones")
    @Expose
    private AccountAddressIndependentPhones accountAddressIndependentPhones;
    @SerializedName("AccountAddressIndependentFaxes")
    @Expose
    private AccountAddressIndependentFaxes accountAddressIndependentFaxes;
    @SerializedName("AccountAddresses")
    @Expose
    private AccountAddresses accountAddresses;
    @SerializedName("AccountAlerts")
    @Expose
    private AccountAlerts accountAlerts;
    @SerializedName("AccountAttachment")
    @Expose
    private AccountAttachment accountAttachment;
    @SerializedName("AccountBalance")
    @Expose
    private AccountBalance accountBalance;
    @SerializedName("AccountBPBalance")
    @Expose
    private AccountBPBalance accountBPBalance;
    @SerializedName("AccountContacts")
    @Expose
    private AccountContacts accountContacts;
    @SerializedName("AccountOverviews")
    @Expose
    private AccountOverviews accountOverviews;
    @SerializedName("AccountRelationships")
    @Expose
    private AccountRelationships accountRelationships;
    @SerializedName("AccountSex")
    @Expose
    private AccountSex accountSex;
    @SerializedName("AccountTitle")
    @Expose
    private AccountTitle accountTitle;
    @SerializedName("AccountType")
    @Expose
    private AccountType accountType;
    @SerializedName("AddressSearch")
    @Expose
    private AddressSearch addressSearch;
    /**
     * The key "BankAccounts" is read into a BankAccountsResp, whose type name differs from the
     * key; the getter and setter follow the key.
     */
    @SerializedName("BankAccounts")
    @Expose
    private BankAccountsResp bankAccounts;
    @SerializedName("CommunicationPreferences")
    @Expose
    private CommunicationPreferences communicationPreferences;
    @SerializedName("StandardAccountAddress")
    @Expose
    private StandardAccountAddress standardAccountAddress;
    @SerializedName("ServiceOrders")
    @Expose
    private ServiceOrders serviceOrders;
    @SerializedName("ServiceNotifications")
    @Expose
    private ServiceNotifications serviceNotifications;
    @SerializedName("PaymentDocuments")
    @Expose
    private PaymentDocuments paymentDocuments;
    @SerializedName("PaymentCards")
    @Expose
    private PaymentCards paymentCards;
    @SerializedName("Outages")
    @Expose
    private Outages outages;
    @SerializedName("Invoices")
    @Expose
    private Invoices invoices;
    @SerializedName("Correspondences")
    @Expose
    private Correspondences correspondences;
    @SerializedName("ContractAccounts")
    @Expose
    private ContractAccounts contractAccounts;
    @SerializedName("ContactPersons")
    @Expose
    private ContactPersons contactPersons;

    /**
     * Returns the value as parsed; it is null when the key was absent from the JSON.
     */
    public String getAccountID() {
        return accountID;
    }

    /**
     * Sets the field without checks; by default Gson fills fields directly, not through these
     * setters.
     */
    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public String getAccountTypeID() {
        return accountTypeID;
    }

    public void setAccountTypeID(String accountTypeID) {
        this.accountTypeID = accountTypeID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBPFullName() {
        return bPFullName;
    }

    public void setBPFullName(String bPFullName) {
        this.bPFullName = bPFullName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getIDNumber() {
        return iDNumber;
    }

    public void setIDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public String getIDIssueDate() {
        return iDIssueDate;
    }

    public void setIDIssueDate(String iDIssueDate) {
        this.iDIssueDate = iDIssueDate;
    }

    public String getIDTypeDesc() {
        return iDTypeDesc;
    }

    public void setIDTypeDesc(String iDTypeDesc) {
        this.iDTypeDesc = iDTypeDesc;
    }

    public String getNationalityDesc() {
        return nationalityDesc;
    }

    public void setNationalityDesc(String nationalityDesc) {
        this.nationalityDesc = nationalityDesc;
    }

    public String getVATNumber() {
        return vATNumber;
    }

    public void setVATNumber(String vATNumber) {
        this.vATNumber = vATNumber;
    }

    /**
     * Returns the Boolean itself, so a caller testing it in a condition must handle null first.
     */
    public Boolean getIsCAAvailable() {
        return isCAAvailable;
    }

    /**
     * Accepts null, which puts the flag back to the "not sent" state.
     */
    public void setIsCAAvailable(Boolean isCAAvailable) {
        this.isCAAvailable = isCAAvailable;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguageISO() {
        return languageISO;
    }

    public void setLanguageISO(String languageISO) {
        this.languageISO = languageISO;
    }

    public String getCorrespondenceLanguage() {
        return correspondenceLanguage;
    }

    public void setCorrespondenceLanguage(String correspondenceLanguage) {
        this.correspondenceLanguage = correspondenceLanguage;
    }

    public String getCorrespondenceLanguageISO() {
        return correspondenceLanguageISO;
    }

    public void setCorrespondenceLanguageISO(String correspondenceLanguageISO) {
        this.correspondenceLanguageISO = correspondenceLanguageISO;
    }

    /**
     * Returns the held reference, not a copy, so changes made through it show in this account.
     */
    public AccountAddressIndependentEmails getAccountAddressIndependentEmails() {
        return accountAddressIndependentEmails;
    }

    /**
     * Replaces the whole related object; passing null clears it.
     */
    public void setAccountAddressIndependentEmails(AccountAddressIndependentEmails accountAddressIndependentEmails) {
        this.accountAddressIndependentEmails = accountAddressIndependentEmails;
    }

    public AccountAddressIndependentMobilePhones getAccountAddressIndependentMobilePhones() {
        return accountAddressIndependentMobilePhones;
    }

    public void setAccountAddressIndependentMobilePhones(AccountAddressIndependentMobilePhones accountAddressIndependentMobilePhones) {
        this.accountAddressIndependentMobilePhones = accountAddressIndependentMobilePhones;
    }

    public AccountAddressIndependentPhones getAccountAddressIndependentPhones() {
        return accountAddressIndependentPhones;
    }

    public void setAccountAddressIndependentPhones(AccountAddressIndependentPhones accountAddressIndependentPhones) {
        this.accountAddressIndependentPhones = accountAddressIndependentPhones;
    }

    public AccountAddressIndependentFaxes getAccountAddressIndependentFaxes() {
        return accountAddressIndependentFaxes;
    }

    public void setAccountAddressIndependentFaxes(AccountAddressIndependentFaxes accountAddressIndependentFaxes) {
        this.accountAddressIndependentFaxes = accountAddressIndependentFaxes;
    }

    public AccountAddresses getAccountAddresses() {
        return accountAddresses;
    }

    public void setAccountAddresses(AccountAddresses accountAddresses) {
        this.accountAddresses = accountAddresses;
    }

    public AccountAlerts getAccountAlerts() {
        return accountAlerts;
    }

    public void setAccountAlerts(AccountAlerts accountAlerts) {
        this.accountAlerts = accountAlerts;
    }

    public AccountAttachment getAccountAttachment() {
        return accountAttachment;
    }

    public void setAccountAttachment(AccountAttachment accountAttachment) {
        this.accountAttachment = accountAttachment;
    }

    public AccountBalance getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(AccountBalance accountBalance) {
        this.accountBalance = accountBalance;
    }

    public AccountBPBalance getAccountBPBalance() {
        return accountBPBalance;
    }

    public void setAccountBPBalance(AccountBPBalance accountBPBalance) {
        this.accountBPBalance = accountBPBalance;
    }

    public AccountContacts getAccountContacts() {
        return accountContacts;
    }

    public void setAccountContacts(AccountContacts accountContacts) {
        this.accountContacts = accountContacts;
    }

    public AccountOverviews getAccountOverviews() {
        return accountOverviews;
    }

    public void setAccountOverviews(AccountOverviews accountOverviews) {
        this.accountOverviews = accountOverviews;
    }

    public AccountRelationships getAccountRelationships() {
        return accountRelationships;
    }

    public void setAccountRelationships(AccountRelationships accountRelationships) {
        this.accountRelationships = accountRelationships;
    }

    public AccountSex getAccountSex() {
        return accountSex;
    }

    public void setAccountSex(AccountSex accountSex) {
        this.accountSex = accountSex;
    }

    public AccountTitle getAccountTitle() {
        return accountTitle;
    }

    public void setAccountTitle(AccountTitle accountTitle) {
        this.accountTitle = accountTitle;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public AddressSearch getAddressSearch() {
        return addressSearch;
    }

    public void setAddressSearch(AddressSearch addressSearch) {
        this.addressSearch = addressSearch;
    }

    /**
     * Returns the BankAccountsResp that was read from the "BankAccounts" key.
     */
    public BankAccountsResp getBankAccounts() {
        return bankAccounts;
    }

    public void setBankAccounts(BankAccountsResp bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public CommunicationPreferences getCommunicationPreferences() {
        return communicationPreferences;
    }

    public void setCommunicationPreferences(CommunicationPreferences communicationPreferences) {
        this.communicationPreferences = communicationPreferences;
    }

    public StandardAccountAddress getStandardAccountAddress() {
        return standardAccountAddress;
    }

    public void setStandardAccountAddress(StandardAccountAddress standardAccountAddress) {
        this.standardAccountAddress = standardAccountAddress;
    }

    public ServiceOrders getServiceOrders() {
        return serviceOrders;
    }

    public void setServiceOrders(ServiceOrders serviceOrders) {
        this.serviceOrders = serviceOrders;
    }

    public ServiceNotifications getServiceNotifications() {
        return serviceNotifications;
    }

    public void setServiceNotifications(ServiceNotifications serviceNotifications) {
        this.serviceNotifications = serviceNotifications;
    }

    public PaymentDocuments getPaymentDocuments() {
        return paymentDocuments;
    }

    public void setPaymentDocuments(PaymentDocuments paymentDocuments) {
        this.paymentDocuments = paymentDocuments;
    }

    public PaymentCards getPaymentCards() {
        return paymentCards;
    }

    public void setPaymentCards(PaymentCards paymentCards) {
        this.paymentCards = paymentCards;
    }

    public Outages getOutages() {
        return outages;
    }

    public void setOutages(Outages outages) {
        this.outages = outages;
    }

    public Invoices getInvoices() {
        return invoices;
    }

    public void setInvoices(Invoices invoices) {
        this.invoices = invoices;
    }

    public Correspondences getCorrespondences() {
        return correspondences;
    }

    public void setCorrespondences(Correspondences correspondences) {
        this.correspondences = correspondences;
    }

    public ContractAccounts getContractAccounts() {
        return contractAccounts;
    }

    /**
     * Replaces the contract accounts object held by this account.
     */
    public void setContractAccounts(ContractAccounts contractAccounts) {
        this.contractAccounts = contractAccounts;
    }

    public ContactPersons getContactPersons() {
        return contactPersons;
    }

    /**
     * Last of the plain setters; like the others, it only assigns the field.
     */
    public void setContactPersons(ContactPersons contactPersons) {
        this.contactPersons = contactPersons;
    }
}
