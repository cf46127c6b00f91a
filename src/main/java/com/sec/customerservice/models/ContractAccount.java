/*
 * Holds one contract account as Gson reads it from JSON or writes it back, with each field bound
 * to a fixed key by @SerializedName. Flat ID strings sit beside nested objects with related names,
 * such as OutgoingPaymentMethodID1 and OutgoingPaymentMethod1, or BillToAccountID and
 * BillToAccount. The class neither links nor cross-checks these pairs; each field is filled only
 * from its own key. Getters and setters do no conversion, so whatever Gson parsed, including null
 * for an absent key, reaches callers unchanged. Calls need no order: Gson sets the fields directly
 * by reflection, and the accessors only read or replace them.
 */
package com.sec.customerservice.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson builds instances through the implicit no-argument
 * one. Every field whose key is missing from the payload therefore stays null.
 */
public class ContractAccount {

	/**
	 * This nested address object is read from key "AddressInfo". It is separate from the
	 * plain-string Address field and from the AccountAddress object, and nothing in this class
	 * keeps the three consistent.
	 */
	@SerializedName("AddressInfo")
	@Expose
	private AddressModel addressInfo;

	@SerializedName("AlternativePayerID")
	@Expose
	private String alternativePayerID;

	/**
	 * The key string, not the Java name, sets the JSON name, and matching is case-sensitive. For
	 * example, "AccountID" in the payload fills this field, while "accountID" would be skipped.
	 */
	@SerializedName("AccountID")
	@Expose
	private String accountID;

	@SerializedName("Description")
	@Expose
	private String description;

	/**
	 * Identifiers are kept as String, so leading zeros or non-digit characters pass through a
	 * parse and re-serialize round trip unchanged.
	 */
	@SerializedName("ContractAccountID")
	@Expose
	private String contractAccountID;

	@SerializedName("AccountAddressID")
	@Expose
	private String accountAddressID;

	/**
	 * The coordinates arrive as text and nothing here parses them. A caller that does arithmetic
	 * on them must parse them itself and handle null or malformed values. The capitalized field
	 * name has no effect on the JSON key, because the key is given explicitly.
	 */
	@SerializedName("Latitude")
	@Expose
	private String Latitude;

	@SerializedName("Longitude")
	@Expose
	private String Longitude;

	/**
	 * This plain address string is stored apart from the AddressInfo and AccountAddress objects,
	 * and its value is taken as-is from the "Address" key.
	 */
	@SerializedName("Address")
	@Expose
	private String Address;


	@SerializedName("BudgetBillingProcedure")
	@Expose
	private String budgetBillingProcedure;

	@SerializedName("BillToAccountID")
	@Expose
	private String billToAccountID;

	@SerializedName("IncomingPaymentMethodID")
	@Expose
	private String incomingPaymentMethodID;

	/**
	 * The five numbered outgoing payment method IDs are independent slots, each read from its own
	 * key. An absent slot stays null; later slots do not move down to fill it.
	 */
	@SerializedName("OutgoingPaymentMethodID1")
	@Expose
	private String outgoingPaymentMethodID1;

	@SerializedName("OutgoingPaymentMethodID2")
	@Expose
	private String outgoingPaymentMethodID2;

	@SerializedName("OutgoingPaymentMethodID3")
	@Expose
	private String outgoingPaymentMethodID3;

	@SerializedName("OutgoingPaymentMethodID4")
	@Expose
	private String outgoingPaymentMethodID4;

	@SerializedName("OutgoingPaymentMethodID5")
	@Expose
	private String outgoingPaymentMethodID5;

	@SerializedName("IncomingPaymentBankAccountID")
	@Expose
	private String incomingPaymentBankAccountID;

	@SerializedName("OutgoingPaymentBankAccountID")
	@Expose
	private String outgoingPaymentBankAccountID;

	/**
	 * This card object and the OutgoingPaymentPaymentCardID string are filled from different keys,
	 * so either can be present without the other.
	 */
	@SerializedName("OutgoingPaymentCard")
	@Expose
	private OutgoingPaymentCard outgoingPaymentCard;



	@SerializedName("IncomingPaymentPaymentCardID")
	@Expose
	private String incomingPaymentPaymentCardID;

	@SerializedName("OutgoingPaymentPaymentCardID")
	@Expose
	private String outgoingPaymentPaymentCardID;

	@SerializedName("BillToAccountAddressID")
	@Expose
	private String billToAccountAddressID;

	@SerializedName("AlternativePayeeID")
	@Expose
	private String alternativePayeeID;

	@SerializedName("CountryID")
	@Expose
	private String countryID;

	/**
	 * These flags use Boolean rather than boolean, so an absent key leaves null. Unboxing such a
	 * value in an if or in a boolean assignment throws NullPointerException. Compare with
	 * Boolean.TRUE.equals(...) or check for null first.
	 */
	@SerializedName("UpdateAddress")
	@Expose
	private Boolean updateAddress;

	@SerializedName("EditAddress")
	@Expose
	private Boolean editAddress;

	@SerializedName("AddressNumber")
	@Expose
	private String addressNumber;

	@SerializedName("ActiveAccount")
	@Expose
	private Boolean activeAccount;

	@SerializedName("UpdateAlias")
	@Expose
	private Boolean updateAlias;

	@SerializedName("AliasName")
	@Expose
	private String aliasName;

	/**
	 * Gson maps the value under "Contracts" onto the Contracts type. A payload whose shape does
	 * not fit that type makes Gson fail the parse of the whole account, not just this field.
	 */
	@SerializedName("Contracts")
	@Expose
	private Contracts contracts;

	@SerializedName("BillToAccountAddress")
	@Expose
	private BillToAccountAddress billToAccountAddress ;

	/**
	 * The numbered payment method objects are declared out of numeric order. This has no effect on
	 * parsing, because Gson matches each field by its key, not by its position.
	 */
	@SerializedName("OutgoingPaymentMethod1")
	@Expose
	private OutgoingPaymentMethod1 outgoingPaymentMethod1 ;

	@SerializedName("OutgoingAlternativePayeePaymentCard")
	@Expose
	private OutgoingAlternativePayeePaymentCard outgoingAlternativePayeePaymentCard ;

	@SerializedName("IncomingPaymentMethod")
	@Expose
	private IncomingPaymentMethod incomingPaymentMethod ;

	@SerializedName("OutgoingPaymentMethod3")
	@Expose
	private OutgoingPaymentMethod3 outgoingPaymentMethod3 ;


	@SerializedName("OutgoingPaymentMethod5")
	@Expose
	private OutgoingPaymentMethod5 outgoingPaymentMethod5 ;


	@SerializedName("IncomingBankAccount")
	@Expose
	private IncomingBankAccount incomingBankAccount ;


	@SerializedName("BillToAccount")
	@Expose
	private BillToAccount billToAccount ;


	@SerializedName("OutgoingAlternativePayeeBankAccount")
	@Expose
	private OutgoingAlternativePayeeBankAccount outgoingAlternativePayeeBankAccount ;


	@SerializedName("AlternativePayee")
	@Expose
	private AlternativePayee alternativePayee;


	@SerializedName("IncomingAlternativePayerBankAccount")
	@Expose
	private IncomingAlternativePayerBankAccount incomingAlternativePayerBankAccount ;

	@SerializedName("AccountAddress")
	@Expose
	private AccountAddress accountAddress;


	@SerializedName("Country")
	@Expose
	private Country country;

	@SerializedName("IncomingAlternativePayerPaymentCard")
	@Expose
	private IncomingAlternativePayerPaymentCard incomingAlternativePayerPaymentCard;

	@SerializedName("CommunicationPreferences")
	@Expose
	private CommunicationPreferences communicationPreferences;

	@SerializedName("IncomingPaymentCard")
	@Expose
	private IncomingPaymentCard incomingPaymentCard;

	@SerializedName("OutgoingPaymentMethod4")
	@Expose
	private OutgoingPaymentMethod4 outgoingPaymentMethod4 ;

	@SerializedName("OutgoingBankAccount")
	@Expose
	private OutgoingBankAccount outgoingBankAccount ;

	@SerializedName("Invoices")
	@Expose
	private Invoices invoices ;

	/**
	 * The field has the same name as its type, including the leading capitals. The accessors
	 * further down therefore spell the type out with its package.
	 */
	@SerializedName("BPContractAccountBalances")
	@Expose
	private BPContractAccountBalances BPContractAccountBalances ;

	@SerializedName("OutgoingPaymentMethod2")
	@Expose
	private OutgoingPaymentMethod2 outgoingPaymentMethod2 ;

	@SerializedName("Beneficiaries")
	@Expose
	private Beneficiaries beneficiaries ;

	/**
	 * ContractAccountBalance declares no fields, so any object under this key is parsed into an
	 * empty instance and its contents are dropped. Writing this account back out produces an empty
	 * object for it.
	 */
	@SerializedName("ContractAccountBalance")
	@Expose
	private ContractAccountBalance contractAccountBalance ;

	@SerializedName("AlternativePayer")
	@Expose
	private AlternativePayer alternativePayer ;

	/**
	 * Every getter returns the stored reference itself. Changing a returned nested object
	 * therefore changes this account as well.
	 */
	public AddressModel getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(AddressModel addressInfo) {
		this.addressInfo = addressInfo;
	}

	public String getContractAccountID() {
		return contractAccountID;
	}

	public void setContractAccountID(String contractAccountID) {
		this.contractAccountID = contractAccountID;
	}

	public String getAccountID() {
		return accountID;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBudgetBillingProcedure() {
		return budgetBillingProcedure;
	}

	public void setBudgetBillingProcedure(String budgetBillingProcedure) {
		this.budgetBillingProcedure = budgetBillingProcedure;
	}

	public String getIncomingPaymentMethodID() {
		return incomingPaymentMethodID;
	}

	public void setIncomingPaymentMethodID(String incomingPaymentMethodID) {
		this.incomingPaymentMethodID = incomingPaymentMethodID;
	}

	public String getOutgoingPaymentMethodID1() {
		return outgoingPaymentMethodID1;
	}

	public void setOutgoingPaymentMethodID1(String outgoingPaymentMethodID1) {
		this.outgoingPaymentMethodID1 = outgoingPaymentMethodID1;
	}

	public String getOutgoingPaymentMethodID2() {
		return outgoingPaymentMethodID2;
	}

	public void setOutgoingPaymentMethodID2(String outgoingPaymentMethodID2) {
		this.outgoingPaymentMethodID2 = outgoingPaymentMethodID2;
	}

	public String getOutgoingPaymentMethodID3() {
		return outgoingPaymentMethodID3;
	}

	public void setOutgoingPaymentMethodID3(String outgoingPaymentMethodID3) {
		this.outgoingPaymentMethodID3 = outgoingPaymentMethodID3;
	}

	public String getOutgoingPaymentMethodID4() {
		return outgoingPaymentMethodID4;
	}

	public void setOutgoingPaymentMethodID4(String outgoingPaymentMethodID4) {
		this.outgoingPaymentMethodID4 = outgoingPaymentMethodID4;
	}

	public String getOutgoingPaymentMethodID5() {
		return outgoingPaymentMethodID5;
	}

	public void setOutgoingPaymentMethodID5(String outgoingPaymentMethodID5) {
		this.outgoingPaymentMethodID5 = outgoingPaymentMethodID5;
	}

	public String getIncomingPaymentBankAccountID() {
		return incomingPaymentBankAccountID;
	}

	public void setIncomingPaymentBankAccountID(String incomingPaymentBankAccountID) {
		this.incomingPaymentBankAccountID = incomingPaymentBankAccountID;
	}

	public String getOutgoingPaymentBankAccountID() {
		return outgoingPaymentBankAccountID;
	}

	public void setOutgoingPaymentBankAccountID(String outgoingPaymentBankAccountID) {
		this.outgoingPaymentBankAccountID = outgoingPaymentBankAccountID;
	}

	public String getIncomingPaymentPaymentCardID() {
		return incomingPaymentPaymentCardID;
	}

	public void setIncomingPaymentPaymentCardID(String incomingPaymentPaymentCardID) {
		this.incomingPaymentPaymentCardID = incomingPaymentPaymentCardID;
	}

	public String getOutgoingPaymentPaymentCardID() {
		return outgoingPaymentPaymentCardID;
	}

	public void setOutgoingPaymentPaymentCardID(String outgoingPaymentPaymentCardID) {
		this.outgoingPaymentPaymentCardID = outgoingPaymentPaymentCardID;
	}

	public String getAccountAddressID() {
		return accountAddressID;
	}

	public void setAccountAddressID(String accountAddressID) {
		this.accountAddressID = accountAddressID;
	}

	public String getBillToAccountID() {
		return billToAccountID;
	}

	public void setBillToAccountID(String billToAccountID) {
		this.billToAccountID = billToAccountID;
	}

	public String getBillToAccountAddressID() {
		return billToAccountAddressID;
	}

	public void setBillToAccountAddressID(String billToAccountAddressID) {
		this.billToAccountAddressID = billToAccountAddressID;
	}

	public String getAlternativePayeeID() {
		return alternativePayeeID;
	}

	public void setAlternativePayeeID(String alternativePayeeID) {
		this.alternativePayeeID = alternativePayeeID;
	}

	public String getAlternativePayerID() {
		return alternativePayerID;
	}

	public void setAlternativePayerID(String alternativePayerID) {
		this.alternativePayerID = alternativePayerID;
	}

	public String getCountryID() {
		return countryID;
	}

	public void setCountryID(String countryID) {
		this.countryID = countryID;
	}

	public Boolean getUpdateAddress() {
		return updateAddress;
	}

	public void setUpdateAddress(Boolean updateAddress) {
		this.updateAddress = updateAddress;
	}

	public Boolean getEditAddress() {
		return editAddress;
	}

	public void setEditAddress(Boolean editAddress) {
		this.editAddress = editAddress;
	}

	public String getAddressNumber() {
		return addressNumber;
	}

	public void setAddressNumber(String addressNumber) {
		this.addressNumber = addressNumber;
	}

	/**
	 * This returns null, not false, when "ActiveAccount" was absent from the payload.
	 */
	public Boolean getActiveAccount() {
		return activeAccount;
	}

	public void setActiveAccount(Boolean activeAccount) {
		this.activeAccount = activeAccount;
	}

	public Boolean getUpdateAlias() {
		return updateAlias;
	}

	public void setUpdateAlias(Boolean updateAlias) {
		this.updateAlias = updateAlias;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getLongitude() {
		return Longitude;
	}

	/**
	 * The assignment works without this. only because the parameter differs from the field in
	 * case. If the parameter were renamed to Longitude, the line would assign the parameter to
	 * itself and the field would never change.
	 */
	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getAddress() {
		return Address;
	}

	/**
	 * As with setLongitude and setLatitude, the lowercase parameter is what keeps this a write to
	 * the capitalized field.
	 */
	public void setAddress(String address) {
		Address = address;
	}

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public Invoices getInvoices() {
		return invoices;
	}

	public void setInvoices(Invoices invoices) {
		this.invoices = invoices;
	}

	public ContractAccountBalance getContractAccountBalance() {
		return contractAccountBalance;
	}

	public void setContractAccountBalance(ContractAccountBalance contractAccountBalance) {
		this.contractAccountBalance = contractAccountBalance;
	}

	public Contracts getContracts() {
		return contracts;
	}

	public void setContracts(Contracts contracts) {
		this.contracts = contracts;
	}

	public BillToAccountAddress getBillToAccountAddress() {
		return billToAccountAddress;
	}

	public void setBillToAccountAddress(BillToAccountAddress billToAccountAddress) {
		this.billToAccountAddress = billToAccountAddress;
	}

	public OutgoingPaymentMethod1 getOutgoingPaymentMethod1() {
		return outgoingPaymentMethod1;
	}

	public void setOutgoingPaymentMethod1(OutgoingPaymentMethod1 outgoingPaymentMethod1) {
		this.outgoingPaymentMethod1 = outgoingPaymentMethod1;
	}

	public OutgoingAlternativePayeePaymentCard getOutgoingAlternativePayeePaymentCard() {
		return outgoingAlternativePayeePaymentCard;
	}

	public void setOutgoingAlternativePayeePaymentCard(OutgoingAlternativePayeePaymentCard outgoingAlternativePayeePaymentCard) {
		this.outgoingAlternativePayeePaymentCard = outgoingAlternativePayeePaymentCard;
	}

	public IncomingPaymentMethod getIncomingPaymentMethod() {
		return incomingPaymentMethod;
	}

	public void setIncomingPaymentMethod(IncomingPaymentMethod incomingPaymentMethod) {
		this.incomingPaymentMethod = incomingPaymentMethod;
	}

	public OutgoingPaymentMethod3 getOutgoingPaymentMethod3() {
		return outgoingPaymentMethod3;
	}

	public void setOutgoingPaymentMethod3(OutgoingPaymentMethod3 outgoingPaymentMethod3) {
		this.outgoingPaymentMethod3 = outgoingPaymentMethod3;
	}

	public OutgoingPaymentMethod5 getOutgoingPaymentMethod5() {
		return outgoingPaymentMethod5;
	}

	public void setOutgoingPaymentMethod5(OutgoingPaymentMethod5 outgoingPaymentMethod5) {
		this.outgoingPaymentMethod5 = outgoingPaymentMethod5;
	}

	public IncomingBankAccount getIncomingBankAccount() {
		return incomingBankAccount;
	}

	public void setIncomingBankAccount(IncomingBankAccount incomingBankAccount) {
		this.incomingBankAccount = incomingBankAccount;
	}

	public BillToAccount getBillToAccount() {
		return billToAccount;
	}

	public void setBillToAccount(BillToAccount billToAccount) {
		this.billToAccount = billToAccount;
	}

	public OutgoingAlternativePayeeBankAccount getOutgoingAlternativePayeeBankAccount() {
		return outgoingAlternativePayeeBankAccount;
	}

	public void setOutgoingAlternativePayeeBankAccount(OutgoingAlternativePayeeBankAccount outgoingAlternativePayeeBankAccount) {
		this.outgoingAlternativePayeeBankAccount = outgoingAlternativePayeeBankAccount;
	}

	public AlternativePayee getAlternativePayee() {
		return alternativePayee;
	}

	public void setAlternativePayee(AlternativePayee alternativePayee) {
		this.alternativePayee = alternativePayee;
	}

	public IncomingAlternativePayerBankAccount getIncomingAlternativePayerBankAccount() {
		return incomingAlternativePayerBankAccount;
	}

	public void setIncomingAlternativePayerBankAccount(IncomingAlternativePayerBankAccount incomingAlternativePayerBankAccount) {
		this.incomingAlternativePayerBankAccount = incomingAlternativePayerBankAccount;
	}

	public AccountAddress getAccountAddress() {
		return accountAddress;
	}

	public void setAccountAddress(AccountAddress accountAddress) {
		this.accountAddress = accountAddress;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public IncomingAlternativePayerPaymentCard getIncomingAlternativePayerPaymentCard() {
		return incomingAlternativePayerPaymentCard;
	}

	public void setIncomingAlternativePayerPaymentCard(IncomingAlternativePayerPaymentCard incomingAlternativePayerPaymentCard) {
		this.incomingAlternativePayerPaymentCard = incomingAlternativePayerPaymentCard;
	}

	public CommunicationPreferences getCommunicationPreferences() {
		return communicationPreferences;
	}

	public void setCommunicationPreferences(CommunicationPreferences communicationPreferences) {
		this.communicationPreferences = communicationPreferences;
	}

	public IncomingPaymentCard getIncomingPaymentCard() {
		return incomingPaymentCard;
	}

	public void setIncomingPaymentCard(IncomingPaymentCard incomingPaymentCard) {
		this.incomingPaymentCard = incomingPaymentCard;
	}

	public OutgoingPaymentMethod4 getOutgoingPaymentMethod4() {
		return outgoingPaymentMethod4;
	}

	public void setOutgoingPaymentMethod4(OutgoingPaymentMethod4 outgoingPaymentMethod4) {
		this.outgoingPaymentMethod4 = outgoingPaymentMethod4;
	}

	public OutgoingBankAccount getOutgoingBankAccount() {
		return outgoingBankAccount;
	}

	public void setOutgoingBankAccount(OutgoingBankAccount outgoingBankAccount) {
		this.outgoingBankAccount = outgoingBankAccount;
	}

	public OutgoingPaymentCard getOutgoingPaymentCard() {
		return outgoingPaymentCard;
	}

	public void setOutgoingPaymentCard(OutgoingPaymentCard outgoingPaymentCard) {
		this.outgoingPaymentCard = outgoingPaymentCard;
	}

	public OutgoingPaymentMethod2 getOutgoingPaymentMethod2() {
		return outgoingPaymentMethod2;
	}

	public void setOutgoingPaymentMethod2(OutgoingPaymentMethod2 outgoingPaymentMethod2) {
		this.outgoingPaymentMethod2 = outgoingPaymentMethod2;
	}

	public AlternativePayer getAlternativePayer() {
		return alternativePayer;
	}

	public void setAlternativePayer(AlternativePayer alternativePayer) {
		this.alternativePayer = alternativePayer;
	}

	/**
	 * The package-qualified name in the signature refers plainly to the type, as distinct from the
	 * field that shares its simple name.
	 */
	public com.sec.customerservice.models.BPContractAccountBalances getBPContractAccountBalances() {
		return BPContractAccountBalances;
	}

	/**
	 * The parameter has the field's exact name, so this. is required here. Without it, the value
	 * would be assigned back to the parameter and the field would keep its old value.
	 */
	public void setBPContractAccountBalances(com.sec.customerservice.models.BPContractAccountBalances BPContractAccountBalances) {
		this.BPContractAccountBalances = BPContractAccountBalances;
	}

	public Beneficiaries getBeneficiaries() {
		return beneficiaries;
	}

	public void setBeneficiaries(Beneficiaries beneficiaries) {
		this.beneficiaries = beneficiaries;
	}
}
