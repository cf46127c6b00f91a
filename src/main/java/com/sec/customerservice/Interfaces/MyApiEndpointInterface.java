/*
 * Declares the Retrofit HTTP contract through which the app reaches several OData-style backend
 * services for accounts, bills, payments, installment plans, property declarations, service
 * requests, one-time passwords and user activation. Each method describes one request. Its
 * annotations give the verb and a path relative to the Retrofit base URL, and its parameters fill
 * entity-key segments, query options, headers or a JSON body. The return type names the model the
 * configured converter must build from the response. The interface holds no state: authorization,
 * x-csrf-token and cookie values are passed in by the caller on each call. Nothing is sent until
 * the returned Call is executed or enqueued, and a Call can run only once, so clone it to retry.
 */
package com.sec.customerservice.Interfaces;

import com.google.gson.JsonObject;
import com.sec.customerservice.models.AccountOverview;
import com.sec.customerservice.models.AccountSet;
import com.sec.customerservice.models.AccountsRespAdapter;
import com.sec.customerservice.models.AccountsResponseAdapter;
import com.sec.customerservice.models.AcctAddrIndEmailsResult;
import com.sec.customerservice.models.AcctAddrIndMobPhonesResult;
import com.sec.customerservice.models.AcctAddrIndPhonesResult;
import com.sec.customerservice.models.ActivateInstallmentPlanPayLoad;
import com.sec.customerservice.models.AddressModelRespAdapter;
import com.sec.customerservice.models.BPBalanceRespAdapter;
import com.sec.customerservice.models.BPContractAccountBalanceSetRespAdapter;
import com.sec.customerservice.models.BankAccountRespAdapter;
import com.sec.customerservice.models.BankAccounts;
import com.sec.customerservice.models.BankAccountsRespAdapter;
import com.sec.customerservice.models.BillCalculator;
import com.sec.customerservice.models.BillEstimateRespAdapter;
import com.sec.customerservice.models.BillHistoryConsumptionSetRespAdapter;
import com.sec.customerservice.models.BillHistoryHdrSetRespAdapter;
import com.sec.customerservice.models.BillHistoryPaymentSetRespAdapter;
import com.sec.customerservice.models.BreakerCapacity;
import com.sec.customerservice.models.BuildingPropertys;
import com.sec.customerservice.models.BuildingPropertysRespAdapter;
import com.sec.customerservice.models.COHeaderSet;
import com.sec.customerservice.models.COHeaderSetRespAdapter;
import com.sec.customerservice.models.COOSetRespAdapter;
import com.sec.customerservice.models.COPremiseSearchSetRespAdapter;
import com.sec.customerservice.models.CategoryComplaint;
import com.sec.customerservice.models.CheckWelfareRefundAvailable;
import com.sec.customerservice.models.ComplaintsCategoryAdapter;
import com.sec.customerservice.models.ConfigurationRespAdapter;
import com.sec.customerservice.models.ConsumptionGenrateSet;
import com.sec.customerservice.models.ConsumptionGenrateSetRespAdapter;
import com.sec.customerservice.models.ConsumptionHistoryRespAdapter;
import com.sec.customerservice.models.ContactPersonSet;
import com.sec.customerservice.models.ContactPersonSetRespAdapter;
import com.sec.customerservice.models.ContractAccountDetailAdapter;
import com.sec.customerservice.models.ContractAccountInfoAdapter;
import com.sec.customerservice.models.ContractAccountRespAdapter;
import com.sec.customerservice.models.CountriesModelSetRespAdapter;
import com.sec.customerservice.models.CurrentUser;
import com.sec.customerservice.models.CurrentUserRespAdapter;
import com.sec.customerservice.models.CustomerSuggestionSet;
import com.sec.customerservice.models.DeactivateInstallmentPlans;
import com.sec.customerservice.models.FBPUnSubscribe;
import com.sec.customerservice.models.FileUploadMobileSet;
import com.sec.customerservice.models.FixedBillAttachmentResp;
import com.sec.customerservice.models.FixedBillList;
import com.sec.customerservice.models.FixedBillWOL;
import com.sec.customerservice.models.FixedVsActualRespAdapter;
import com.sec.customerservice.models.FixedbillPayLoad;
import com.sec.customerservice.models.FixedbillWOLPayLoad;
import com.sec.customerservice.models.GetComplaintTypes;
import com.sec.customerservice.models.GetContractAccountsAdapter;
import com.sec.customerservice.models.GetTawasulComplaint;
import com.sec.customerservice.models.GetTawasulComplaintDetails;
import com.sec.customerservice.models.GetUDSRequestNoAdapter;
import com.sec.customerservice.models.GetWelfareRefund;
import com.sec.customerservice.models.InstallmentPlansDetails;
import com.sec.customerservice.models.InstallmentPlansList;
import com.sec.customerservice.models.MCContractsRespAdapter;
import com.sec.customerservice.models.MIMOValidationRespAdapter;
import com.sec.customerservice.models.MessageCenter;
import com.sec.customerservice.models.MobileConfigAdapter;
import com.sec.customerservice.models.MoveOutSetRespAdapter;
import com.sec.customerservice.models.NonSaudiSetRespAdapter;
import com.sec.customerservice.models.OfficeLocations;
import com.sec.customerservice.models.ParkedDocuments;
import com.sec.customerservice.models.ParkedDocumentsResponseAdapter;
import com.sec.customerservice.models.PayFortCAListRespAdapter;
import com.sec.customerservice.models.PayFortCreditCardRespAdapter;
import com.sec.customerservice.models.PayFortResp;
import com.sec.customerservice.models.PayFortRespAdapter;
import com.sec.customerservice.models.PayLoadAlkahrabaFriendRequest;
import com.sec.customerservice.models.PayLoadTawasulAttachment;
import com.sec.customerservice.models.PayLoadTawasulRequest;
import com.sec.customerservice.models.PayLoadWelfareRefund;
import com.sec.customerservice.models.PayfortBINRespAdapter;
import com.sec.customerservice.models.PremiseSearchSetRespAdapter;
import com.sec.customerservice.models.PropDeclNotificationRespAdapter;
import com.sec.customerservice.models.PropertyDeclToDisownPropertyPOST;
import com.sec.customerservice.models.PropertyDisown;
import com.sec.customerservice.models.PropertyDisownPayLoad;
import com.sec.customerservice.models.RequestDetails;
import com.sec.customerservice.models.RequestList;
import com.sec.customerservice.models.ResponseAdapter;
import com.sec.customerservice.models.SendOTPSetRespAdapter;
import com.sec.customerservice.models.SessionIDResp;
import com.sec.customerservice.models.SmartMeterConHdrRespAdapter;
import com.sec.customerservice.models.StdAcAddrResp;
import com.sec.customerservice.models.StdAcAddrRespAdapter;
import com.sec.customerservice.models.SurveyAnswer;
import com.sec.customerservice.models.SurveyPost;
import com.sec.customerservice.models.TarrifType;
import com.sec.customerservice.models.TawasulTicketDetailsAdapter;
import com.sec.customerservice.models.TawasulTicketImageAdapter;
import com.sec.customerservice.models.TawasulTicketStatusAdapter;
import com.sec.customerservice.models.TwoFactorValidSetResp;
import com.sec.customerservice.models.UDSRequestList;
import com.sec.customerservice.models.UserAliasResp;
import com.sec.customerservice.models.UserCredentialResetUsingEmailResp;
import com.sec.customerservice.models.UserCredentialResetUsingIDSetResp;
import com.sec.customerservice.models.UserDeviceSetResp;
import com.sec.customerservice.models.UserOTPSetResponse;
import com.sec.customerservice.models.UserRequestActivationRequestCollectionBody;
import com.sec.customerservice.models.UserRequestCollection;
import com.sec.customerservice.models.UserRequestCollectionResp;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit creates the implementation from these annotations at runtime. Paths have no leading
 * slash, so they resolve under the base URL's path, and Retrofit requires that base URL to end in
 * a slash. Two JSON object types appear here and are not interchangeable:
 * com.google.gson.JsonObject (JsonObject) is used for some bodies and results, and
 * org.json.JSONObject (JSONObject) for others. Every method on the ZUMC_ERP_UTILITIES_UMC_URM
 * service takes no Authorization parameter.
 */
public interface MyApiEndpointInterface {

 /**
  * The caller supplies the whole OData filter expression. Because encoded=false, Retrofit
  * percent-encodes it and appends it as $filter after the fixed $format=json already in the path.
  * A null search drops the $filter parameter instead of failing.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillingContractSet?$format=json")
 Call<JSONObject> getBillingContractSet(@Query(value = "$filter", encoded = false) String search, @retrofit2.http.Header("Authorization") String authToken);
 

 /**
  * Unlike getBillingContractSet, the token comes first and the filter second. Both are Strings, so
  * swapped arguments still compile and are sent under the wrong names.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillHistoryCASet?$format=json")
 Call<ResponseAdapter> getBillHistoryCASet(@retrofit2.http.Header("Authorization") String authToken, @Query(value = "$filter", encoded = false) String search);

 /**
  * Same token-then-filter order and encoding as getBillHistoryCASet, but the rows are bound to the
  * consumption adapter.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillHistoryConsumptionSet?$format=json")
 Call<BillHistoryConsumptionSetRespAdapter> getBillHistoryConsumptionSet(@Header("Authorization") String authToken, @Query(value = "$filter", encoded = false) String search);

 /**
  * Same token-then-filter order and encoding again, with the rows bound to the payment-history
  * adapter.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillHistoryPaymentSet?$format=json")
 Call<BillHistoryPaymentSetRespAdapter> getBillHistoryPaymentSet(@Header("Authorization") String authToken, @Query(value = "$filter", encoded = false) String search);

 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillHistoryHeaderSet(ContractAccount='{contractac}')?$format=json")
 Call<BillHistoryHdrSetRespAdapter> getBillHistoryHeaderSet(@Path(value="contractac", encoded = false) String contractaccount, @Query(value = "$expand", encoded = false) String expand, @Header("Authorization") String authToken);


 // Current User
 @GET("IWBEP/USERMANAGEMENT/CurrentUser?$format=json")
 Call<CurrentUserRespAdapter> getCurrentUser();

 /**
  * Updates the credential entity keyed by the quoted username, sending CurrentUser as a JSON body.
  * No Authorization parameter exists, so only the x-csrf-token travels from the caller. Retrofit
  * omits a header whose value is null rather than sending it empty.
  */
 @Headers({"Accept: application/json","Content-Type: application/json"})
 @PUT("IWBEP/USERMANAGEMENT/CredentialCollection('{username}')")
 Call<CurrentUserRespAdapter> putCredentialCollection(@Header("x-csrf-token") String xcsrftoken, @Path("username") String username, @Body CurrentUser currentUser);

 // Fixed Bills
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/FixedBillAttachments(PaymentPlanID='{paymentplanid}',ContractAccount='{contractac}')/$value")
 @Headers({"Accept: application/json"})
 Call<ResponseBody> getFixedBillAttachments(@Path(value="paymentplanid", encoded = false) String paymentplanid , @Path(value="contractac", encoded = false) String contractaccount, @retrofit2.http.Header("Authorization") String authToken);

 /**
  * Overload chosen by argument count. The three-argument version above fetches the raw /$value
  * stream, while this one asks for the entity itself as JSON. Note that its key lists
  * ContractAccount before PaymentPlanID and that it takes no Authorization header.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/FixedBillAttachments(ContractAccount='{contractac}',PaymentPlanID='{paymentplanid}')?$format=json")
 Call<FixedBillAttachmentResp> getFixedBillAttachments(@Path(value="contractac", encoded = false) String contractaccount, @Path(value="paymentplanid", encoded = false) String paymentplanid);

 /**
  * A /$value request returns the raw bill stream as an okhttp ResponseBody. The caller must read
  * it and close it, or the connection stays held. No credential parameter is declared.
  */
 @GET("ZUMC_ERP_URM_SRV/PrintBillSet(PaymentPlanID='{paymentplanid}',ContractAccount='{contractac}')/$value")
 @Headers({"Accept: application/json"})
 Call<ResponseBody> getPrintBillSet(@Path(value="paymentplanid", encoded = false) String paymentplanid , @Path(value="contractac", encoded = false) String contractaccount);

 /**
  * Despite its name, this sends a GET to the service root, not to a ParkedDocuments entity. It
  * carries both the Authorization and x-csrf-token values given. postParkedDocuments below
  * performs the write.
  */
 @Headers({"Accept: application/json","Content-Type: application/json"})
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/")
 Call<JSONObject> getParkedDocuments(@retrofit2.http.Header("Authorization") String basicAuthToken, @retrofit2.http.Header("x-csrf-token") String xcsrftoken);

 @Headers({"Accept: application/json","Content-Type: application/json"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/ParkedDocuments")
 Call<ParkedDocumentsResponseAdapter> postParkedDocuments(@retrofit2.http.Header("Authorization") String basicAuthToken, @retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Body ParkedDocuments payroll);

 @Headers({"Accept: application/json","Content-Type: application/json"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/DeclarationSubmit")
 Call<JSONObject> postDeclarationSubmit(@Query(value = "RefNo", encoded = false) String refno, @retrofit2.http.Header("Authorization") String authToken,
                                               @retrofit2.http.Header("x-csrf-token") String xcsrftoken);


 /**
  * Posts the PayFortResp model together with the caller's token and x-csrf-token. The result is
  * read back into PayFortRespAdapter, the same type getPayFortPayment returns.
  */
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Content-Type: application/json "})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/PayFortSet")
 Call<PayFortRespAdapter> postPayFortPayment(@retrofit2.http.Header("Authorization") String authToken ,@retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Body PayFortResp payFortResp);

 /**
  * Reads the PayFort entity keyed by the business-partner value. The optional $expand lets callers
  * pull related sets into the same response.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/PayFortSet('{bpid}')?$format=json")
 Call<PayFortRespAdapter> getPayFortPayment(@Path(value="bpid", encoded = false) String bpid, @retrofit2.http.Header("Authorization") String authToken, @Query(value = "$expand", encoded = false) String expand);

 /**
  * Here the filter precedes the Authorization token, the reverse of the bill-history methods.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/PayFortCreditCardSet?$format=json")
 Call<PayFortCreditCardRespAdapter> getPayFortCreditCardSet(@Query(value = "$filter", encoded = false) String filter, @retrofit2.http.Header("Authorization") String authToken);

 /**
  * A GET that still sends an x-csrf-token, placed before Authorization in the signature. The three
  * caller values are sent as separate percent-encoded query parameters, and any null one is left
  * out.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/PayFortPaymentURL?$format=json")
 Call<PayFortRespAdapter> getPayFortPaymentURL(@retrofit2.http.Header("x-csrf-token") String csrftoken,@retrofit2.http.Header("Authorization") String authHeader , @Query(value = "TokenName", encoded = false) String tokenname , @Query(value = "UserRequestNo", encoded = false) String requestNo , @Query(value = "CVV", encoded = false) String cvv);

 /**
  * $expand=SlabInfoSet is fixed in the path. Although the parameter is named year, it fills
  * $filter, so callers pass a complete filter expression, not a bare year.
  */
 @GET("ZUMC_ERP_URM_SRV/BillCalculatorSet?$format=json&$expand=SlabInfoSet")
 Call<BillCalculator> BillCalculatorSet(@retrofit2.http.Header("Authorization") String basicAuthToken,@Query(value = "$filter", encoded = false) String year);
 
 
 /**
  * Both values go out as query parameters on a GET, and a null VATNumber or PartnerNo is simply
  * omitted.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/AddVATNumber?$format=json")
 Call<JSONObject> getAddVATNumber(@retrofit2.http.Header("Authorization") String basicAuthToken,@Query(value = "PartnerNo", encoded = false) String PartnerNo,@Query(value = "VATNumber", encoded = false) String VATNumber);

 /**
  * A POST with only a query value and no body, so Retrofit sends an empty body. No credential
  * header is declared.
  */
 @POST("ZUMC_ERP_URM_SRV/GetContractAccountDetails")
 @Headers({"Accept: application/json","Content-Type: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})

 Call<ContractAccountDetailAdapter> postGetContractAccountDetails(@Query(value = "ContractAccountID", encoded = false) String ContractAccountID);

 // UDS Timeline list
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/UserRefereneSet(ProcessType='{ProcessType}',UserRequestNo='{ID}')?$expand=UDSRequestAccounts,UDSTimelineSteps")
 @Headers({"Accept: application/json"})
 Call<UDSRequestList> getUDSTimeline_New(@Path("ID") String ID,@Path(value="ProcessType", encoded = false) String ProcessType,@retrofit2.http.Header("x-csrf-token") String xcsrftoken);



 /**
  * ReqCat is fixed in the relative URL here. GetRequestCategory and getRequestCategory instead
  * take it as a parameter.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/GetRequestCategory?$format=json&ReqCat=%27%27")
 Call<ComplaintsCategoryAdapter> GetComplaintsCategory(@Header("Authorization") String authToken);


 /**
  * Reads the Accounts entity keyed by TNumber with its ContractAccounts expanded inline. For
  * example, "T1" requests Accounts('T1')?$format=json&$expand=ContractAccounts.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{TNumber}')?$format=json&$expand=ContractAccounts")
 Call<GetContractAccountsAdapter> GetMyAccounts(@Header("Authorization") String authToken,@Path(value = "TNumber", encoded = false) String TNumber);


 /**
  * Same Accounts entity as GetMyAccounts, but it expands UDSRequestSet instead, so the response is
  * bound to a different adapter.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{TNumber}')?$format=json&$expand=UDSRequestSet")
 Call<GetUDSRequestNoAdapter> GetMyUDSRequest(@Header("Authorization") String authToken,@Path(value = "TNumber", encoded = false) String TNumber);


 /**
  * A filtered query over UserRefereneSet. The caller builds the filter expression, which Retrofit
  * percent-encodes.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/UserRefereneSet?$format=json")
 Call<GetTawasulComplaint> GetTawasulCom(@Header("Authorization") String authToken,@Query(value = "$filter", encoded = false) String filter);


 /**
  * Fixes $expand=UserRequest. This is the same request UserRefereneSet sends later in this
  * interface, but the response is bound to GetTawasulComplaintDetails instead of RequestDetails.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/UserRefereneSet('{TNumber}')?$format=json&$expand=UserRequest")
 Call<GetTawasulComplaintDetails> GetTawasulComDetails(@Header("Authorization") String authToken,@Path(value = "TNumber", encoded = false) String TNumber);


 /**
  * All three values are query parameters on a bodiless POST, and no Authorization is sent. A null
  * argument drops that parameter rather than raising an error.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/SendOTP")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserOTPSetResponse> postSendOTP(@Query(value = "IdNumber", encoded = false) String IdNumber,@Query(value = "MobileNumber", encoded = false) String MobileNumber,@Query(value = "ProcessType", encoded = false) String ProcessType);

 /**
  * Single-parameter OTP request on the same service as postSendOTP, sending only the ID number.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/SendOTPRayah")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserOTPSetResponse> postSendOTPRayah(@Query(value = "IdNumber", encoded = false) String IdNumber);


 /**
  * Looks up an alias from free user input passed as a query value. A static Content-Type header is
  * declared even though Retrofit sends an empty body.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/GetUserAlias")
 @Headers({"Accept: application/json","Content-Type: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserAliasResp> postGetUserAlias(@Query(value = "UserInput", encoded = false) String UserInput);


 /**
  * Starts a credential reset from an email address sent as a query parameter, with no body and no
  * credentials.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/ResetUserCredentialUsingEmail")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserCredentialResetUsingEmailResp> postResetUserCredentialUsingEmail(@Query(value = "UserEmailID", encoded = false) String UserEmailID);

 /**
  * ID-based counterpart of the email reset. UserCategory is sent alongside IdNumber.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/ResetUserCredentialUsingID")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserCredentialResetUsingIDSetResp> postResetUserCredentialUsingID(@Query(value = "IdNumber", encoded = false) String IdNumber, @Query(value = "UserCategory", encoded = false) String UserCategory);


 /**
  * The only method on this service that sends a JSON body: the UserRequestCollection model.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/UserRequestCollection")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postUserRequestCollection(@Body UserRequestCollection userRequestCollection);


 /**
  * Activation by ID number and user category, both sent as query parameters.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/OnlineEmailActivation")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postOnlineEmailActivation(@Query(value = "IdNumber", encoded = false) String IdNumber,@Query(value = "UserCategory", encoded = false) String UserCategory);


 /**
  * Takes IdType first and IdNumber second. Both are Strings, so argument order must match the
  * annotations.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/DirectActivation")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postDirectActivation(@Query(value = "IdType", encoded = false) String IdType,@Query(value = "IdNumber", encoded = false) String IdNumber);



 /**
  * Carries the OTP with the ID and category. All three are query parameters on an empty-bodied
  * POST.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/OnlineOTPActivation")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postOnlineOTPActivation(@Query(value = "IdNumber", encoded = false) String IdNumber, @Query(value = "OTP", encoded = false) String OTP,
                                                         @Query(value = "UserCategory", encoded = false) String UserCategory);


 /**
  * Same parameter set as postOnlineOTPActivation but posted to the SMS reset endpoint.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/ResetUserCredentialUsingIDSMS")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postResetUserCredentialUsingIDSMS(@Query(value = "IdNumber", encoded = false) String IdNumber, @Query(value = "OTP", encoded = false) String OTP,
                                                                   @Query(value = "UserCategory", encoded = false) String UserCategory);

 /**
  * Email-based reset confirmation that pairs Email with the OTP.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/ResetUserCredentialUsingEmailSMS")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postResetUserCredentialUsingEmailSMS(@Query(value = "Email", encoded = false) String Email, @Query(value = "OTP", encoded = false) String OTP);

 /**
  * Five optional query values. Whichever of Birthday or PassportNumber the caller passes as null
  * is left out of the URL, so one method serves both identity forms.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/CheckExistingCustomer")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postCheckExistingCustomer(@Query(value = "IdType", encoded = false) String IdType, @Query(value = "IdNumber", encoded = false) String IdNumber,
                                                           @Query(value = "Birthday", encoded = false) String Birthday, @Query(value = "OTP", encoded = false) String OTP
 , @Query(value = "PassportNumber", encoded = false) String PassportNumber);
 
 /**
  * The Java parameter fromDate is sent under the query name IssueDate, because the annotation, not
  * the variable name, decides the name on the wire.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/CheckExistingOrganization")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<UserRequestCollectionResp> postCheckExistingOrganization(@Query(value = "IdType", encoded = false) String IdType, @Query(value = "IdNumber", encoded = false) String IdNumber,
                                                           @Query(value = "OTP", encoded = false) String OTP, @Query(value = "IssueDate", encoded = false) String fromDate);


 /**
  * Overload resolved by argument count. This one-argument form posts only the body to the
  * ZUMC_ERP_URM_SRV service with no credentials. The three-argument form below posts to
  * ZUMC_ERP_UTILITIES_UMC_SRV with Authorization and x-csrf-token.
  */
 @POST("ZUMC_ERP_URM_SRV/FileUploadMobileSet")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: X","Connection: keep-alive","Content-Type: application/json"})
 Call<JSONObject> postFileUploadMobileSet(@Body FileUploadMobileSet payroll);


 /**
  * Same FileUploadMobileSet body as the overload above, but posted to the other service root with
  * caller-supplied credentials.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/FileUploadMobileSet")
 @Headers({"Accept: application/json","Connection: keep-alive","Content-Type: application/json"})
 Call<JSONObject> postFileUploadMobileSet(@retrofit2.http.Header("Authorization") String basicAuthToken ,@retrofit2.http.Header("x-csrf-token") String xcsrftoken ,@Body FileUploadMobileSet payroll);

 /**
  * Sends a second-factor OTP request. IdNumber, MobileNumber and SessionId here also appear in
  * postValidate2FOTP, which checks the code that was sent.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/SendOTP2F")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<JSONObject> postSendOTP2F(@Header("Authorization") String authToken,
                                @Header("x-csrf-token") String xCsrfToken,
                                @Query(value = "IdNumber", encoded = false) String IdNumber,
                                @Query(value = "MobileNumber", encoded = false) String MobileNumber,
                                @Query(value = "ProcessType", encoded = false) String ProcessType,
                                @Query(value = "SessionId", encoded = false) String SessionId
   );

 /**
  * Validates the OTP against the same IdNumber, MobileNumber and SessionId and adds a DeviceID.
  * The result is bound to TwoFactorValidSetResp.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/Validate2FOTP")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<TwoFactorValidSetResp> postValidate2FOTP(@Header("Authorization") String authToken,
                                @Header("x-csrf-token") String xCsrfToken,
                                @Query(value = "IdNumber", encoded = false) String IdNumber,
                                @Query(value = "MobileNumber", encoded = false) String MobileNumber, @Query(value = "OTP", encoded = false) String OTP,
                                @Query(value = "SessionId", encoded = false) String SessionId, @Query(value = "DeviceID", encoded = false) String DeviceID
 );

 /**
  * The relative URL already carries ?$format=json on a POST, and Retrofit appends IdType and
  * IdNumber after it.
  */
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest"})
 @POST("ZUMC_ERP_UTILITIES_UMC_URM/GetUserRequest?$format=json")
 Call<UserRequestCollectionResp> postGetUserRequest(@Query(value = "IdType", encoded = false) String IdType,@Query(value = "IdNumber", encoded = false) String IdNumber);


 /**
  * Overload chosen by argument count. The three-argument form reads one request keyed by reqno
  * with a caller-chosen $expand and yields RequestDetails.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/UserRefereneSet('{reqno}')?$format=json")
 Call<RequestDetails> getUserRefereneSet(@Path(value="reqno", encoded = false) String reqno , @Query(value = "$expand", encoded = false) String expand, @Header("Authorization") String authToken);

 /**
  * Two-argument form that queries the whole set by filter and yields RequestList. Both overloads
  * start with a String, so only the count separates them.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/UserRefereneSet?$format=json")
 Call<RequestList> getUserRefereneSet(@Query(value = "$filter", encoded = false) String filter , @Header("Authorization") String authToken);

 /**
  * Follows the StandardAccountAddress navigation from the Accounts entity keyed by bpid, rather
  * than querying a set.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')/StandardAccountAddress?$format=json")
 Call<StdAcAddrRespAdapter> getStandardAccountAddress(@Path(value="bpid", encoded = false) String bpid, @Header("Authorization") String authToken);

 /**
  * Follows the ContractAccounts navigation of the same Accounts entity. Compare GetMyAccounts,
  * which expands that set inline instead.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')/ContractAccounts?$format=json")
 Call<ContractAccountRespAdapter> getContractAccounts(@Path(value="bpid", encoded = false) String bpid, @Header("Authorization") String authToken);


 @PUT("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddresses(AccountID='{bpid}',AddressID='{addrid}')")
 Call<JSONObject> putAccountAddresses(@Path(value="bpid", encoded = false) String bpid, @Path(value="addrid", encoded = false) String addrid ,
                                      @Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken, @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies, @Body StdAcAddrResp stdAcAddrResp);

 /**
  * Updates one address-independent email, keyed by account and SequenceNo, using the same
  * caller-supplied header set as putAccountAddresses.
  */
 @PUT("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentEmails(AccountID='{bpid}',SequenceNo='{seqno}')")
 Call<JSONObject> putAccountAddressIndependentEmails(@Path(value="bpid", encoded = false) String bpid, @Path(value="seqno", encoded = false) String seqno ,
                                      @Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                      @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies,
                                      @Body AcctAddrIndEmailsResult acctIndAddrRes);

 /**
  * Mobile-phone counterpart of putAccountAddressIndependentEmails, with the same two-part key and
  * headers.
  */
 @PUT("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentMobilePhones(AccountID='{bpid}',SequenceNo='{seqno}')")
 Call<JSONObject> putAccountAddressIndependentMobilePhones(@Path(value="bpid", encoded = false) String bpid, @Path(value="seqno", encoded = false) String seqno ,
                                      @Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                      @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies,
                                      @Body AcctAddrIndMobPhonesResult acctIndAddrRes);

 /**
  * Landline counterpart, with the same key shape and header set.
  */
 @PUT("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentPhones(AccountID='{bpid}',SequenceNo='{seqno}')")
 Call<JSONObject> putAccountAddressIndependentPhones(@Path(value="bpid", encoded = false) String bpid, @Path(value="seqno", encoded = false) String seqno ,
                                                     @Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                                     @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies,
                                                     @Body AcctAddrIndPhonesResult acctIndAddrRes);

 /**
  * Deletes the phone entry under the same two-part key that putAccountAddressIndependentPhones
  * updates. No body is sent.
  */
 @DELETE("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentPhones(AccountID='{bpid}',SequenceNo='{seqno}')")
 Call<JSONObject> delAccountAddressIndependentPhones(@Path(value="bpid", encoded = false) String bpid, @Path(value="seqno", encoded = false) String seqno ,
                                      @Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                      @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies);

 /**
  * Posts to the collection without a key, so it creates an entry, whereas the PUT above updates
  * the entry at a given SequenceNo.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentMobilePhones")
 Call<JSONObject> postAccountAddressIndependentMobilePhones(@Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                                        @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies,
                                                        @Body AcctAddrIndMobPhonesResult acctIndAddrRes);

 /**
  * Creates an email entry in the collection, using the same body type as the keyed PUT.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentEmails")
 Call<JSONObject> postAccountAddressIndependentEmails(@Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                                        @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies,
                                                        @Body AcctAddrIndEmailsResult acctIndAddrRes);

 /**
  * Creates a phone entry in the collection, using the same body type as the keyed PUT.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/AccountAddressIndependentPhones")
 Call<JSONObject> postAccountAddressIndependentPhones(@Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                                            @Header("Content-Type") String contentType, @Header("accept") String accept, @Header("Cookie") String cookies,
                                                            @Body AcctAddrIndPhonesResult acctIndAddrRes);

 /**
  * Overload chosen by argument count. This three-argument form reads one Accounts entity with an
  * optional $expand, into AccountsResponseAdapter.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')?$format=json")
 Call<AccountsResponseAdapter> getAccounts(@Path(value="bpid", encoded = false) String bpid,@Query(value = "$expand", encoded = false) String expand, @Header("Authorization") String authToken);

 /**
  * This two-argument form reads the whole Accounts set into AccountsRespAdapter. Its x-csrf-token
  * comes before Authorization.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts?$format=json")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<AccountsRespAdapter> getAccounts(@retrofit2.http.Header("x-csrf-token") String xcsrftoken, @retrofit2.http.Header("Authorization") String authToken);


 /**
  * Overload whose body is the typed AccountSet model, serialized by the converter.
  */
 @Headers({"Accept: application/json","Content-Type: application/json"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts")
 Call<JSONObject> postAccounts(@retrofit2.http.Header("Authorization") String authToken, @retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Body AccountSet accountsadpt);


 /**
  * Overload that posts a Gson JsonObject built by the caller, along with Content-Type, accept and
  * Cookie headers. Overload resolution depends on the body's static type.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts")
 Call<JSONObject> postAccounts(@retrofit2.http.Header("Authorization") String authToken,
                               @retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Header("Content-Type") String contentType,
                               @Header("accept") String accept, @Header("Cookie") String cookies,  @Body JsonObject jsonObjecttoPost);

 /**
  * Updates PersonalInfoSet keyed by bpid with a caller-built Gson JsonObject. The key is inserted
  * between quotes.
  */
 @PUT("ZUMC_ERP_UTILITIES_UMC_SRV/PersonalInfoSet('{bpid}')")
 Call<JSONObject> putPersonalInfoSet(@Path("bpid") String bpid, @retrofit2.http.Header("Authorization") String authToken,
                               @retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Header("Content-Type") String contentType,
                               @Header("accept") String accept, @Header("Cookie") String cookies, @Body JsonObject jsonObjecttoPut);

 /**
  * The body type is AccountsResponseAdapter, the same type the three-argument getAccounts returns.
  * An entity read there can therefore be edited and sent back here.
  */
 @PUT("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')")
 Call<JSONObject> putAccounts(@Path("bpid") String bpid,@retrofit2.http.Header("Authorization") String authToken,
                               @retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Header("Content-Type") String contentType,
                               @Header("accept") String accept, @Header("Cookie") String cookies,  @Body AccountsResponseAdapter accountsResponseAdapter);

 /**
  * Creates a bank account from the BankAccounts model. The reply is bound to
  * BankAccountRespAdapter, the type getBankDetail also returns.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/BankAccounts")
 Call<BankAccountRespAdapter> postBankAccounts(@Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken,
                                         @Header("Content-Type") String contentType,
                                         @Header("accept") String accept, @Header("Cookie") String cookies,
                               @Body BankAccounts bankAccounts);

 /**
  * Navigates from Accounts to BankAccounts, with an optional $expand for related data.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')/BankAccounts?$format=json")
 Call<BankAccountsRespAdapter> getBankAccounts(@Path(value="bpid", encoded = false) String bpid, @Query(value = "$expand", encoded = false) String expand, @Header("Authorization") String authToken);

 /**
  * Creates a building property. The static headers declare JSON for both directions.
  */
 @Headers({"Accept: application/json","Content-Type: application/json"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/BuildingPropertys")
 Call<BuildingPropertysRespAdapter> postBuildingPropertys(@Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken, @Body BuildingPropertys bldpropertys);

 /**
  * A GET that still sends an x-csrf-token. The key combines CcPartnerId and BldSeqNo, for example
  * ('P1','2') gives BuildingPropertys(CcPartnerId='P1',BldSeqNo='2').
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BuildingPropertys(CcPartnerId='{ccpartnerid}',BldSeqNo='{bldseqno}')?$format=json")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<BuildingPropertysRespAdapter> getBuildingPropertys(@retrofit2.http.Header("Authorization") String basicAuthToken,@retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Path(value="ccpartnerid", encoded = false) String ccpartnerid, @Path(value="bldseqno", encoded = false) String bldseqno ,@Query(value = "$expand", encoded = false) String expand);

 /**
  * Typed-body form of the COHeaderSet post.
  */
 @Headers({"Accept: application/json","Content-Type: application/json"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/COHeaderSet")
 Call<COHeaderSetRespAdapter> postCOHeaderSet(@retrofit2.http.Header("Authorization") String basicAuthToken,@retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Body COHeaderSet cohdr);

 /**
  * Same endpoint and result type as postCOHeaderSet, but it posts a caller-built Gson JsonObject
  * and forwards a Cookie header.
  */
 @Headers({"Accept: application/json","Content-Type: application/json"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/COHeaderSet")
 Call<COHeaderSetRespAdapter> postCOHeaderSet1(@retrofit2.http.Header("Authorization") String authToken,@retrofit2.http.Header("x-csrf-token") String xcsrftoken,
                                              @Header("Cookie") String cookies,  @Body JsonObject jsonObject);


 /**
  * A filtered query over COOwnershipSet. It also asks to keep the connection alive through a
  * static header.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/COOwnershipSet?$format=json")
 @Headers({"Connection: keep-alive"})
 Call<COOSetRespAdapter> getCOOwnershipSet(@Header("Authorization") String basicAuthToken,@Query(value = "$filter", encoded = false) String search);

 /**
  * The caller builds the filter expression for the premise search.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/COPremiseSearchSet?$format=json")
 Call<COPremiseSearchSetRespAdapter> getCOPremiseSearchSet(@retrofit2.http.Header("Authorization") String basicAuthToken,@Query(value = "$filter", encoded = false) String search);


 /**
  * initflag fills the single quoted key. The result shares MIMOValidationRespAdapter with
  * getMIMOValidation and getCollectiveCheck.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/DefaultValuesSet('{initflag}')?$format=json")
 Call<MIMOValidationRespAdapter> getDefaultValuesSet(@Path(value="initflag", encoded = false) String initflag, @Header("Authorization") String basicAuthToken);

 /**
  * Differs from GetRequestCategory only in the case of its first letter. This one targets
  * ZUMC_ERP_URM_SRV, sends no credentials and relies on the Accept header because no $format is in
  * the path.
  */
 @GET("ZUMC_ERP_URM_SRV/GetRequestCategory")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<CategoryComplaint> getRequestCategory(@Query(value = "ReqCat") String reqCat);
 

 /**
  * Reads the configuration set with only an Authorization header.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/ConfigurationSet?$format=json")
 Call<ConfigurationRespAdapter> getConfigurationSet(@Header("Authorization") String basicAuthToken);


 /**
  * Reads the request-category set with both Authorization and x-csrf-token supplied by the caller.
  */
 @GET("ZUMC_ERP_URM_SRV/RequestCategorySet?$format=json")
 @Headers({"Accept: application/json"})
 Call<CategoryComplaint> GetRequestAlkahrabaFriendCategory(@Header("Authorization") String authorization,@Header("x-csrf-token") String xcsrftoken);

 
 /**
  * Filtered read with no credentials. The caller supplies the whole filter expression.
  */
 @GET("ZUMC_ERP_URM_SRV/TawasulTicketDetailsSet")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<TawasulTicketDetailsAdapter> TawasulTicketDetailsSet(@Query(value = "$filter", encoded = false) String search);
 
 
 /**
  * Same unauthenticated filter pattern as TawasulTicketDetailsSet, bound to the status adapter.
  */
 @GET("ZUMC_ERP_URM_SRV/TawasulTicketStatusSet")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<TawasulTicketStatusAdapter> TawasulTicketStatusSet(@Query(value = "$filter", encoded = false) String search);  
 
 /**
  * Same unauthenticated filter pattern again. Retrofit adds the $filter parameter after the path's
  * trailing question mark.
  */
 @GET("ZUMC_ERP_URM_SRV/TawasulTicketImageSet?")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<TawasulTicketImageAdapter> TawasulTicketImageSet(@Query(value = "$filter", encoded = false) String search);  


 /**
  * Posts a Tawasul request to ZUMC_ERP_URM_SRV without credentials. The ZUMC_ERP_UTILITIES_UMC_SRV
  * variant below takes the same payload type plus Authorization, x-csrf-token and Cookie.
  */
 @POST("ZUMC_ERP_URM_SRV/TawasulRequestSet")
 @Headers({"Accept: application/json","Content-Type: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<JsonObject> postTawasulRequestSet(@Body PayLoadTawasulRequest payLoadTawasulRequest);

 /**
  * A POST whose only caller value is ContractAcc. IdNumber and $format are fixed in the path, and
  * Retrofit sends an empty body.
  */
 @POST("ZUMC_ERP_URM_SRV/CalculateFixedBill?IdNumber=''&$format=json")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest"})
 Call<FixedBillWOL> FixedBillWOL(@Query(value = "ContractAcc", encoded = false) String ContractAcc);

 /**
  * Same URL and filter as getBillingContractSet, but the response is bound to FixedBillList.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillingContractSet?$format=json")
 Call<FixedBillList> FixedBillingContractSet(@Query(value = "$filter", encoded = false) String search, @Header("Authorization") String basicAuthToken);

 /**
  * Third binding of the same BillingContractSet query, this time to InstallmentPlansList, with
  * extra static headers.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillingContractSet?$format=json")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<InstallmentPlansList> InstallmentBillingContractSet(@Query(value = "$filter", encoded = false) String search, @Header("Authorization") String basicAuthToken);


 /**
  * Posts the fixed-bill payload to PaymentPlanSet with an Authorization value but no x-csrf-token
  * parameter.
  */
 @POST("ZUMC_ERP_URM_SRV/PaymentPlanSet")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest"})
 Call<JSONObject> SubFixedBillWOL(@Header("Authorization") String basicAuthToken, @Body FixedbillWOLPayLoad fixedbillWOLPayLoad);

 /**
  * The filter comes first and the Authorization value second.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/SMSAlertSet?$format=json")
 Call<MessageCenter> SMSAlertSet(@Query(value = "$filter", encoded = false) String search, @Header("Authorization") String basicAuthToken);
 /**
  * Posts the fixed-bill payload with Authorization, x-csrf-token and a Cookie value, all supplied
  * by the caller.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/PaymentPlans")
 @Headers({"Accept: application/json"})
 Call<JSONObject> PaymentPlans(@Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken,
                               @Header("Cookie") String cookies,  @Body FixedbillPayLoad fixedbillPayLoad);

 /**
  * Reads the survey answer set with only an Authorization header.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/SurveyAnswerSet?$format=json")
 Call<SurveyAnswer> SurveyAnswerSet(@Header("Authorization") String authToken);


 /**
  * Submits the survey, forwarding the caller's token, x-csrf-token and cookies. The reply is bound
  * to a Gson JsonObject.
  */
 @Headers("Accept: application/json")
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/SurveySet")
 Call<JsonObject> SurveySet(@Header("Authorization") String authToken,@Header("x-csrf-token") String xcsrftoken,
                                              @Header("Cookie") String cookies,  @Body SurveyPost surveyPost);


 /**
  * The result type is Object, so callers get whatever the configured converter builds and must
  * inspect it themselves.
  */
 @Headers("Accept: application/json")
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/TawasulMobileAttachmentSet")
 Call<Object> TawasulAttachmentSet(@Header("Authorization") String authToken ,@Header("x-csrf-token") String xcsrftoken,
                               @Header("Cookie") String cookies,  @Body PayLoadTawasulAttachment Attachment);


 /**
  * The caller passes Content-Type, which replaces the body's own media type, and the file name
  * travels in the slug header. Content-Type is the first parameter, so argument order matters.
  */
 @Headers({"Accept: application/json","Connection: keep-alive"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/DeclarationAttachments")
 Call<JSONObject> postDeclarationAttachments(@retrofit2.http.Header("Content-Type") String contenttype, @retrofit2.http.Header("Authorization") String basicAuthToken,@retrofit2.http.Header("x-csrf-token") String xcsrftoken, @retrofit2.http.Header("slug") String filename,@Body PayLoadTawasulAttachment Attachment);


 /**
  * The reading is inserted unquoted with an m suffix, an OData decimal literal, so it must be
  * numeric text. For example ("123", "1500", token) builds
  * BillEstimateSet(Vkont='123',CurrentMtrRead=1500m)?$expand=BillEstimate_SlabInfo.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillEstimateSet(Vkont='{vkont}',CurrentMtrRead={currentmtrread}m)?$expand=BillEstimate_SlabInfo")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<BillEstimateRespAdapter> getBillEstimateSet(@Path(value="vkont", encoded = false) String vkont, @Path(value="currentmtrread", encoded = false) String currentmtrread , @retrofit2.http.Header("Authorization") String basicAuthToken);


 //Tawasul POST and GET
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/TawasulRequestSet")
 @Headers({"Accept: application/json"})
 Call<JsonObject> TawasulRequestSet(@Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken,
                                              @Header("Cookie") String cookies, @Body PayLoadTawasulRequest payLoadTawasulRequest);

 /**
  * A GET on the service root that carries the caller's Authorization and x-csrf-token values.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/")
 @Headers("Accept: application/json")
 Call<JSONObject> TawasulRequestGT(@Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken);
 
 
  @POST("ZUMC_ERP_URM_SRV/")
  @Headers("Accept: application/json")
 Call<JSONObject> AlkahrabaFriendGT(@Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken);


  /**
   * Posts to the same ZUMC_ERP_URM_SRV TawasulRequestSet as postTawasulRequestSet, but with a
   * different payload type. X-Requested-With comes from the caller and is omitted when null.
   */
  @POST("ZUMC_ERP_URM_SRV/TawasulRequestSet")
  @Headers("Accept: application/json")
 Call<JsonObject> AlkahrabaFriendRequestSet(@Body PayLoadAlkahrabaFriendRequest payLoadAlkahrabaFriendRequest, @Header("X-Requested-With") String headervalue);


  /**
   * Unauthenticated attachment post whose static headers fix JSON and X-REQUESTED-WITH.
   */
  @POST("ZUMC_ERP_URM_SRV/TawasulMobileAttachmentSet")
  @Headers({"Accept: application/json","Content-Type: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<JsonObject> AlkahrabaFriendAttachmentSet(@Body PayLoadTawasulAttachment payLoadTawasulAttachment);

  @GET("ZUMC_ERP_URM_SRV/SendOTPSet(MobileNumber='{mobno}',OTPNumber='{otp}',ProcessType='{proctype}')?$format=json")
  @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<SendOTPSetRespAdapter> getAlkahrabaFriendSendOTPSet(@Path(value="mobno", encoded = false) String mobno, @Path(value="otp", encoded = false) String otp, @Path(value="proctype", encoded = false) String proctype);

  @GET("ZUMC_ERP_UTILITIES_UMC_SRV/SendOTPSet(AccountId='{bpid}',MobileNumber='{mobno}',OTPNumber='{otp}',EmailId='{email}',ProcessType='{proctype}')?$format=json")
  @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<SendOTPSetRespAdapter> getSendOTPSet(@Path(value="bpid", encoded = false) String bpid, @Path(value="mobno", encoded = false) String mobno, @Path(value="otp", encoded = false) String otp,
                                           @Path(value="email", encoded = false) String email, @Path(value="proctype", encoded = false) String proctype,
                                           @Header("Authorization") String authToken, @Header("x-csrf-token") String xcsrftoken);

  
 //Tawasul FFMS POST
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/FFMSRequestSet")
 @Headers({"Accept: application/json"})
 Call<JsonObject> FFMSRequestSet(@Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken,
 @Header("Cookie") String cookies, @Body PayLoadTawasulRequest payLoadTawasulRequest);

 /**
  * Unauthenticated counterpart of FFMSRequestSet, posting the same payload type to
  * ZUMC_ERP_URM_SRV.
  */
 @POST("ZUMC_ERP_URM_SRV/FFMSRequestSet")
 @Headers({"Accept: application/json","Content-Type: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<JsonObject> postFFMSRequestSet(@Body PayLoadTawasulRequest payLoadTawasulRequest);

 //Welfare Refund
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/GetWelfareRefund?$format=json")
 Call<GetWelfareRefund> GetWelfareRefund(@Header("Authorization") String basicAuthToken,@Query(value = "PartnerNo", encoded = false) String PartnerNo,@Query(value = "IDNo", encoded = false) String IDNo,@Query(value = "ContractAccount", encoded = false) String ContractAccount,@Query(value = "IBAN", encoded = false) String IBAN );
 /**
  * AccountId and IdNumber are query values, and Authorization is the last parameter here.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/CheckWelfareRefundAvailable?$format=json")
 Call<CheckWelfareRefundAvailable> CheckWelfareRefundAvailable(@Query(value = "AccountId", encoded = false) String AccountId, @Query(value = "IdNumber", encoded = false) String IdNumber, @Header("Authorization") String basicAuthToken);

 //Complains Tawasul
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/ComplaintTypesSet?$format=json")
 Call<GetComplaintTypes> GetComplaintTypes(@Header("Authorization") String basicAuthToken);

 /**
  * Same ReqCat lookup as getRequestCategory, but on ZUMC_ERP_UTILITIES_UMC_SRV with an
  * Authorization header. A null reqCat omits ReqCat.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/GetRequestCategory?$format=json")
 Call<CategoryComplaint> GetRequestCategory(@Header("Authorization") String basicAuthToken, @Query(value = "ReqCat") String reqCat);
 
 /**
  * Same request as GetTawasulComDetails, bound to RequestDetails.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/UserRefereneSet('{ID}')?$format=json&$expand=UserRequest")
 Call<RequestDetails> UserRefereneSet(@Path("ID") String ID, @Header("Authorization") String basicAuthToken);


 /**
  * CcPartnerId goes out as the only query value, alongside the Authorization header.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/GetMCAccountsDisown?$format=json")
 Call<PropertyDisown> GetMCAccountsDisown(@Header("Authorization") String basicAuthToken,@Query(value = "CcPartnerId", encoded = false) String CcPartnerId);

 /**
  * Posts a PropertyDisownPayLoad, whatever the parameter name says, with caller cookies and
  * x-csrf-token. The reply is bound to PropertyDeclToDisownPropertyPOST.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/PropertyDeclarations")
 @Headers({"Accept: application/json"})
 Call<PropertyDeclToDisownPropertyPOST> DeactivatePropertyDeclarations(@Header("Authorization") String basicAuthToken,
                                                                       @Header("x-csrf-token") String xcsrftoken,
                                                                       @Header("Cookie") String cookies,
                                                                       @Body PropertyDisownPayLoad fixedbillPayLoad);


 // FBP WOL
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/FBPUnSubscribe?$format=json")
 Call<FBPUnSubscribe> FBPUnSubscribe(@Query(value = "Contract", encoded = false) String search,@Query(value = "Type", encoded = false) String type, @Query(value = "Source", encoded = false) String source, @Header("Authorization") String basicAuthToken);


 /**
  * Bodiless POST taking the same Contract, Type and Source values as the FBPUnSubscribe GET above,
  * but on ZUMC_ERP_URM_SRV.
  */
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest"})
 @POST("ZUMC_ERP_URM_SRV/FBPUnSubscribe")
 Call<JSONObject> UnSubFixedBillWOL(@Header("Authorization") String basicAuthToken, @Query(value = "Contract",encoded = false) String contractno, @Query(value = "Type",encoded = false) String type, @Query(value = "Source",encoded = false) String source);


 /**
  * The template appends T00:00:00 inside the datetime literal, so fromdate must hold only the date
  * part. A value with a time already in it would put two time parts in the key.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/SmartMeterConHeaderSet(Vkont='{vkont}',ConDate=datetime'{fromdate}T00:00:00')?$expand=SMHeader_Consumption")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<SmartMeterConHdrRespAdapter> getSmartMeterConHeaderSet(@Path(value="vkont", encoded = false) String vkont, @Path(value="fromdate", encoded = false) String fromdate ,
                                                             @retrofit2.http.Header("Authorization") String basicAuthToken);

 /**
  * Same key template without Authorization, on ZUMC_ERP_URM_SRV.
  */
 @GET("ZUMC_ERP_URM_SRV/SmartMeterConHeaderSet(Vkont='{vkont}',ConDate=datetime'{fromdate}T00:00:00')?$expand=SMHeader_Consumption")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<SmartMeterConHdrRespAdapter> getSmartMeterConHeaderSetQS(@Path(value="vkont", encoded = false) String vkont, @Path(value="fromdate", encoded = false) String fromdate
 );

 /**
  * Unauthenticated twin of getBillEstimateSet on ZUMC_ERP_URM_SRV. The same rule applies: the
  * reading must be numeric text.
  */
 @GET("ZUMC_ERP_URM_SRV/BillEstimateSet(Vkont='{vkont}',CurrentMtrRead={currentmtrread}m)?$expand=BillEstimate_SlabInfo")
 @Headers({"Accept: application/json"})
 Call<BillEstimateRespAdapter> getBillEstimateSetQS(@Path(value="vkont", encoded = false) String vkont, @Path(value="currentmtrread", encoded = false) String currentmtrread);

 /**
  * Takes no arguments and sends no credentials. The path targets the ZUMC_GW_UTILITY_SRV root
  * rather than either main service.
  */
 @GET("ZUMC_GW_UTILITY_SRV/GetSessionID")
 @Headers({"Accept: application/json","Content-Type: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<SessionIDResp> getSessionID();


 /**
  * Unauthenticated lookup by contract account, passed as a query value.
  */
 @GET("ZUMC_ERP_URM_SRV/GetContractAccountInfo?$format=json")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<ContractAccountInfoAdapter> getContractAccountInfo(@Query(value = "ContractAccount", encoded = false) String search);

 /**
  * Token first, filter second, like the bill-history reads.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/ConsumptionHistorySet?$format=json")
 Call<ConsumptionHistoryRespAdapter> getConsumptionHistorySet(@retrofit2.http.Header("Authorization") String authToken, @Query(value = "$filter", encoded = false) String search);


 /**
  * The Connection header value is supplied by the caller, not fixed by an annotation. A null value
  * sends no Connection header at all.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/MoveOutSet?$format=json")
 Call<MoveOutSetRespAdapter> getMoveOutSet(@Header("Connection") String keepalive, @Header("Authorization")String authToken, @Query(value = "$filter")String search);

 /**
  * Looks up bank details from an IBAN query value and binds the reply to the same adapter as
  * postBankAccounts.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/GetBankDetail?$format=json")
 Call<BankAccountRespAdapter> getBankDetail(@Query(value = "IBAN", encoded = false) String iban, @retrofit2.http.Header("Authorization") String authToken);


 /**
  * Six values, each an optional query parameter. For example, a null AccelarateFlag just leaves
  * that name out of the URL, with the parameter name kept as spelled.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/MIMOValidation?$format=json")
 Call<MIMOValidationRespAdapter> getMIMOValidation(@retrofit2.http.Header("Authorization") String basicAuthToken,
                                                   @Query(value = "Date", encoded = false) String Date,
                                                   @Query(value = "MIMOType",encoded = false) String MIMOType,
                                                   @Query(value = "Premise", encoded = false) String Premise,
                                                   @Query(value = "WorkingDayCheck",encoded = false) String WorkingDayCheck,
                                                   @Query(value = "AccelarateFlag",encoded = false) String AccelarateFlag);

 /**
  * $expand is fixed in the path, and the caller's filter is appended after it. This GET also
  * carries an x-csrf-token.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/MCContractAccounts?$format=json&$expand=MCContractAccountToAttachment")
 Call<MCContractsRespAdapter> getMCContractAccounts(@Header("x-csrf-token") String xcsrftoken, @Header("Authorization") String authToken,  @Query(value = "$filter") String filter);
 /**
  * Two key parts are fixed in the template, so callers fill only premise, consumption number,
  * account and document type. The raw /$value stream must be closed after reading.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/MoveAttachmentSet(InstallationNo='',MeterNo='',Premise='{premise}',ConsumptionNo='{consumpno}',AccountID='{bpid}',DocumentType='{doctype}')/$value")
 @Headers({"Connection: keep-alive"})
 Call<ResponseBody> getMoveAttachmentSet(@Path(value="premise", encoded = false) String premise , @Path(value="consumpno", encoded = false) String consumpno,
                                         @Path(value="bpid", encoded = false) String bpid,  @Path(value="doctype", encoded = false) String doctype,  @retrofit2.http.Header("Authorization") String authToken);

 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/DeclarationAttachments(CcPartnerId='{ccpartnerid}',DocType='{doctype}',RefNo='{refno}',NotifNo='{notifno}',ContractAccount='{contractac}')/$value")
 @Headers({"Connection: keep-alive"})
 Call<ResponseBody> getDeclarationAttachments(@Path(value="ccpartnerid", encoded = false) String ccpartnerid , @Path(value="doctype", encoded = false) String doctype, @Path(value="refno", encoded = false) String refno,
                                         @Path(value="notifno", encoded = false) String notifno,  @Path(value="contractac", encoded = false) String contractac,  @retrofit2.http.Header("Authorization") String authToken);

 /**
  * PartnerNo, Premise and ContractAccount are all query values, so any null one is omitted.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/CollectiveCheck?$format=json")
 Call<MIMOValidationRespAdapter> getCollectiveCheck(@retrofit2.http.Header("Authorization") String basicAuthToken, @Query(value = "PartnerNo", encoded = false) String PartnerNo, @Query(value = "Premise") String Premise, @Query(value = "ContractAccount", encoded = false) String ContractAccount);

 /**
  * The filter comes before the token.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/FixedVsActualSet?$format=json")
 Call<FixedVsActualRespAdapter> getFixedVsActualSet(@Query(value = "$filter")String filter, @retrofit2.http.Header("Authorization") String authToken);

 /**
  * The entity key is fixed in the path, so the method takes no arguments and no credentials.
  */
 @GET("ZUMC_ERP_URM_SRV/MobileConfigSet('03')")
 @Headers({"Accept: application/json","Content-Type: application/json "})
 Call<MobileConfigAdapter> getMobileConfigSet();

 /**
  * Unauthenticated read of the country list.
  */
 @GET("ZUMC_ERP_URM_SRV/CountrySet?$format=json")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<CountriesModelSetRespAdapter> getCountrySet();

 /**
  * Navigation read of the contact persons under one Accounts entity.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')/ContactPersons?$format=json")
 Call<ContactPersonSetRespAdapter> getContactPersons(@Path(value="bpid", encoded = false) String bpid,  @Header("Authorization") String basicAuthToken);

 /**
  * Updates a contact keyed by OrgBp and Partner, using the same ContactPersonSet body type that
  * postContactPersonSet creates with.
  */
 @PUT("ZUMC_ERP_UTILITIES_UMC_SRV/ContactPersonSet(OrgBp='{bpid}',Partner='{partner}')")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<JSONObject> putContactPersonSet(@Path(value="bpid", encoded = false) String bpid,@Path(value="partner", encoded = false) String partner,  @Header("Authorization") String basicAuthToken, @Header("x-csrf-token") String xcsrftoken,@Body ContactPersonSet contactpersonsetpadapter);

 /**
  * Creates a contact by posting to the collection without a key.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/ContactPersonSet")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<JSONObject> postContactPersonSet(@Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken, @Body ContactPersonSet contactpersonsetpadapter);

 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/NonSaudiSet(AccountID='{bpid}',ProcessType='{proctype}')?$format=json")
 Call<NonSaudiSetRespAdapter> getNonSaudiSet(@Path(value="bpid", encoded = false) String bpid, @Path(value="proctype", encoded = false) String proctype, @Header("Authorization") String basicAuthToken);

 /**
  * Unauthenticated ZUMC_ERP_URM_SRV counterpart of getBillHistoryHeaderSet. It adds an EncryptCA
  * key part fixed in the template.
  */
 @GET("ZUMC_ERP_URM_SRV/BillHistoryHeaderSet(ContractAccount='{contractac}',EncryptCA='')?$format=json")
 Call<BillHistoryHdrSetRespAdapter> getBillHistoryHeaderSetQS(@Path(value="contractac", encoded = false) String contractaccount, @Query(value = "$expand", encoded = false) String expand);
 /**
  * Deletes a row under a three-part key. The reply is a raw ResponseBody that must be closed even
  * when unused.
  */
 @DELETE("ZUMC_ERP_UTILITIES_UMC_SRV/PropDeclNotificationCAs(RefNo='{refno}',Qmnum='{qmnum}',Anlage='{anlage}')")
 @Headers({"Accept: application/json","Content-Type: application/json"})
 Call<ResponseBody> delPropDeclNotificationCAs(@Path(value="refno", encoded = false) String refno, @Path(value="qmnum", encoded = false) String qmnum,
                                               @Path(value="anlage", encoded = false) String anlage,
                                               @Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken);

 /**
  * $expand comes before $filter in the signature. Both are Strings, so keep the order.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/PropDeclNotifications?$format=json")
 Call<PropDeclNotificationRespAdapter> getPropDeclNotifications(@Header("Authorization") String basicAuthToken, @Query(value = "$expand", encoded = false) String expand, @Query(value = "$filter", encoded = false) String filter);

 /**
  * Takes Contract and ContractAccount as separate query values, and this GET also sends an
  * x-csrf-token.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/GetBPBalance?$format=json")
 Call<BPBalanceRespAdapter> getBPBalance(@Header("x-csrf-token") String xcsrftoken, @retrofit2.http.Header("Authorization") String authToken, @Query(value = "Contract", encoded = false) String contract , @Query(value = "ContractAccount", encoded = false) String contractacc);

 /**
  * The filter precedes the Authorization token.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/BillInstallmentPlanSet?$format=json")
 Call<InstallmentPlansDetails> BillInstallmentPlanSet(@Query(value = "$filter", encoded = false) String filter ,  @Header("Authorization") String authToken);

 /**
  * Posts the ConsumptionGenrateSet model with caller credentials and x-csrf-token, reading back
  * the adapter of the same name.
  */
 @Headers({"Accept: application/json","Content-Type: application/json"})
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/ConsumptionGenrateSet")
 Call<ConsumptionGenrateSetRespAdapter> postConsumptionGenrateSet(@retrofit2.http.Header("Authorization") String basicAuthToken, @retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Body ConsumptionGenrateSet consumptionGenrateSet);

 /**
  * Token-then-filter search over addresses.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/AddressSearchSet?$format=json")
 Call<AddressModelRespAdapter> getAddressSearchSet(@retrofit2.http.Header("Authorization") String authToken, @Query(value = "$filter", encoded = false) String search);

 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/CustomerSuggestionSet")
 @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest","Content-Type: application/json "})
 Call<JSONObject> postCustomerSuggestionSet(@retrofit2.http.Header("Authorization") String basicAuthToken,@retrofit2.http.Header("x-csrf-token") String xcsrftoken, @Body CustomerSuggestionSet customerSuggestionSet);

 /**
  * Lookup list read with only an Authorization header.
  */
 @GET("ZUMC_ERP_URM_SRV/BreakerCapacitySet?$format=json")
 Call<BreakerCapacity> BreakerCapacity(@Header("Authorization") String basicAuthToken);

 /**
  * Lookup list read with only an Authorization header.
  */
 @GET("ZUMC_ERP_URM_SRV/TarrifTypeSet?$format=json")
 Call<TarrifType> TarrifType(@Header("Authorization") String basicAuthToken);

 /**
  * Lookup list read with only an Authorization header.
  */
 @GET("ZUMC_ERP_URM_SRV/OfficeLocationSet?$format=json")
 Call<OfficeLocations> OfficeLocationSet(@Header("Authorization") String basicAuthToken);

 /**
  * Token-then-filter search over premises, like getAddressSearchSet.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/PremiseSearchSet?$format=json")
 Call<PremiseSearchSetRespAdapter> getPremiseSearchSet(@retrofit2.http.Header("Authorization") String authToken, @Query(value = "$filter", encoded = false) String search);


 @Headers({"Accept: application/json", "X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 @DELETE("ZUMC_ERP_UTILITIES_UMC_SRV/PayFortCreditCardSet(TokenName='{tokenname}',PartnerNo='{partnerno}')")
 Call<JSONObject> delPayFortCreditCardSet(@Path(value = "tokenname", encoded = false) String tokenname, @Path(value = "partnerno", encoded = false) String partnerno, @Header("Authorization") String basicAuthToken, @Header("x-csrf-token") String xcsrftoken);

 /**
  * Navigation read of the balance under one Accounts entity.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')/AccountBPBalance?$format=json")
 Call<BPContractAccountBalanceSetRespAdapter> getAccountBPBalance(@Path(value = "bpid", encoded = false) String bpid, @Header("Authorization") String authToken);


 /**
  * The Java parameters are ID then ProcessType, while the key lists ProcessType first. Binding is
  * by placeholder name, so the URL still comes out in template order. No Authorization is sent.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/UserRefereneSet(ProcessType='{ProcessType}',UserRequestNo='{ID}')?$expand=UserRequest")
 @Headers({"Accept: application/json"})
 Call<RequestDetails> UserRefereneSet_New(@Path("ID") String ID, @Path(value="ProcessType", encoded = false) String ProcessType,
                                          @retrofit2.http.Header("x-csrf-token") String xcsrftoken);

 /**
  * Cancels through a GET with a RequestNo query value.
  */
 @GET("ZUMC_ERP_UTILITIES_UMC_SRV/CancelDeclaration?$format=json")
 Call<RequestDetails> CancelDeclaration(@Query(value = "RequestNo") String RequestNo,@Header("Authorization") String basicAuthToken);

 /**
  * Updates an activation request keyed by requestid with no credentials. The body is the typed
  * activation model.
  */
 @PUT("ZUMC_ERP_UTILITIES_UMC_URM/UserRequestActivationRequestCollection('{requestid}')")
 @Headers({"Accept: application/json","Content-Type: application/json","X-REQUESTED-WITH: XMLHttpRequest","Connection: keep-alive"})
 Call<JSONObject> putUserRequestActivationRequestCollection(@Path(value="requestid", encoded = false)  String requestid,@Body UserRequestActivationRequestCollectionBody userRequestActivationRequestCollectionBody);

 /**
  * The boolean is converted to text, so true is sent as DirectActivation=true. Content-Type and
  * accept are caller-supplied headers.
  */
 @POST("ZUMC_ERP_UTILITIES_UMC_SRV/SaveUserDeviceInfo?$format=json")
 Call<UserDeviceSetResp> postSaveUserDeviceInfo(@retrofit2.http.Header("Authorization") String authToken,
                                                @retrofit2.http.Header("x-csrf-token") String xcsrftoken,
                                                @retrofit2.http.Header("Content-Type") String contentType,
                                                @retrofit2.http.Header("accept") String accept,
                                                @Query(value = "DeviceID", encoded = false) String DeviceID,
                                                @Query(value = "DeviceType") String DeviceType,
                                                @Query(value = "FCMID") String FCMID,
                                                @Query(value = "DirectActivation") boolean DirectActivation);


  /**
   * The BIN value is fixed in the path, leaving only the Authorization header to the caller.
   */
  @GET("ZUMC_ERP_UTILITIES_UMC_SRV/GetBINList?$format=json&BIN=''")
  Call<PayfortBINRespAdapter> getBINList(@Header("Authorization") String basicAuthToken);

  /**
   * Passes UserRequestNo, ResponseCode and FortID as query values, with x-csrf-token before
   * Authorization.
   */
  @GET("ZUMC_ERP_UTILITIES_UMC_SRV/PayFortResponse?$format=json")
  Call<PayFortCAListRespAdapter> getPayFortResponse(@Header("x-csrf-token") String xcsrftoken,@Header("Authorization") String basicAuthToken,
                                                  @Query(value = "UserRequestNo" ) String UserRequestNo,
                                                  @Query(value = "ResponseCode" ) String ResponseCode,
                                                  @Query(value ="FortID" ) String FortID);


/**
 * Navigation read of account overviews under one Accounts entity.
 */
@GET("ZUMC_ERP_UTILITIES_UMC_SRV/Accounts('{bpid}')/AccountOverviews?$format=json")
    Call<AccountOverview> AccountOverviews(@Path(value = "bpid", encoded = false) String bpid,@Header("Authorization") String basicAuthToken);

  /**
   * Posts the welfare refund payload with the caller's token, x-csrf-token and cookies.
   */
  @Headers("Accept: application/json")
  @POST("ZUMC_ERP_UTILITIES_UMC_SRV/WelfareRefundSet")
  Call<JsonObject> WelfareRefundSet(@Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken,@Header("Cookie") String cookies, @Body PayLoadWelfareRefund payLoadWelfareRefund);

  /**
   * First of three overloads, separated by parameter count and types. This one posts a typed
   * ActivateInstallmentPlanPayLoad to a path ending in a slash.
   */
  @Headers("Accept: application/json")
  @POST("ZUMC_ERP_UTILITIES_UMC_SRV/ActivateInstallmentPlan/")
  Call<JSONObject> ActivateInstallmentPlan(@Header("Authorization") String basicAuthToken,@Header("x-csrf-token") String xcsrftoken,
                                           @Header("Cookie") String cookies,  @Body ActivateInstallmentPlanPayLoad actplan);

  @FormUrlEncoded
  @POST
  Call<ResponseBody> postPayFortSubmitForm(@Url String url, @FieldMap Map<String, String> fields);

  /**
   * Two-argument overload that uses GET on the same function with only credentials and
   * x-csrf-token.
   */
  @GET("ZUMC_ERP_UTILITIES_UMC_SRV/ActivateInstallmentPlan")
  Call<JSONObject> ActivateInstallmentPlan(@Header("Authorization") String basicAuthToken, @Header("x-csrf-token") String xcsrftoken);

  /**
   * Eight-argument overload that sends the plan details as five query values on a bodiless POST,
   * with cookies forwarded.
   */
  @Headers({"Accept: application/json","X-REQUESTED-WITH: XMLHttpRequest"})
  @POST("ZUMC_ERP_UTILITIES_UMC_SRV/ActivateInstallmentPlan")
  Call<JsonObject> ActivateInstallmentPlan(@Header("Authorization") String basicAuthToken, @Header("x-csrf-token") String xcsrftoken,
                                           @Header("Cookie") String cookies,  @Query("ContractAccount")String ContractAccount,
                                            @Query("AccountID")String AccountID,@Query("InstallmentAmount")String InstallmentAmount,
                                            @Query("NoOfInstallment")String NoOfInstallment,@Query("RequestFrom")String RequestFrom);

  /**
   * Sends only an x-csrf-token header and no Authorization. The four values are query parameters,
   * and any null one is dropped.
   */
  @Headers("Accept: application/json")
  @POST("ZUMC_ERP_UTILITIES_UMC_SRV/DeactivateInstallmentPlan")
  Call<DeactivateInstallmentPlans> DeactivateInstallmentPlan(@Query("InstPlanNo")String InstPlanNo, @Query("AccountID")String AccountID,
                                                             @Query("RequestFrom")String RequestFrom, @Query("ContractAccount")String ContractAccount,
                                                             @Header("x-csrf-token") String xcsrftoken);

}
