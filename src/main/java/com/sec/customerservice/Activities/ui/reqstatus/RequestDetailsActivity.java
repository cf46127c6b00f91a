/*
 * Shows the details of one service request and lets the user cancel some requests. onCreate
 * applies the app language, hides the cancel button and calls GetDetails. GetDetails first makes a
 * fetch call whose response headers supply a CSRF token and cookie, kept in the shared Globals. A
 * second call then loads the request, and its process type chooses which label/value rows go into
 * reqset for the list adapter. A successful cancel reloads the details and clears the cancel flag,
 * which onBackPressed returns to the calling activity.
 */
package com.sec.customerservice.Activities.ui.reqstatus;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.RequestDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.RequestDetails;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestDetailsActivity extends AppCompatActivity {
ListView Req_listview;
TextView Cancel;
/**
 * Rows shown in the list; GetDetails replaces it with a new list on each successful details
 * response rather than appending.
 */
List<DataItem> reqset = new ArrayList<>();
SearchView et_search;
RequestDetailsAdapter reqadp;
private Toolbar mTopToolbar;
/**
 * Shared singleton; the language, Basic auth value, CSRF token and cookie read and written here
 * live in it.
 */
private Globals g = Globals.getInstance();
/**
 * Result flag handed back in onBackPressed: it starts at 1 and is set to 0 only after a cancel
 * call returns a successful response.
 */
int cancel=1;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The language is applied before setContentView so the layout inflates with the chosen locale.
	ReusableMethods.changeLang(getBaseContext(),g.lang);
	// On API 25 and below notifyLangChange also sets layout direction and default locale on the
	// resources.
	if(Build.VERSION.SDK_INT <= 25)
		notifyLangChange();
	setContentView(R.layout.activity_request_details);
	Cancel = findViewById(R.id.fab_cancel);
	// Hidden until a loaded PDEC request shows every result as cancellable.
	Cancel.setVisibility(View.GONE);
	Req_listview = findViewById(R.id.detailslist);
	// GetDetails works asynchronously, so the list fills in after onCreate returns.
	GetDetails();
	
	
	setTitle(getIntent().getStringExtra("RSTitle"));
	Cancel.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(RequestDetailsActivity.this);
			builder.setTitle("");
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back is reported as unhandled and every other key as consumed; with
				// setCancelable(false) the dialog still closes only through its buttons.
				return keyCode != KeyEvent.KEYCODE_BACK;
			}
			});
			builder.setMessage(getString(R.string.REQUEST_STATUS_Msg))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int id) {
							// The request id is wrapped in single quotes before it is sent, and
							// the credentials go as a Basic authorization value.
							Call<RequestDetails> call1 = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).CancelDeclaration("'"+getIntent().getStringExtra("ReqID")+"'","Basic "+g.authInfo);
							ReusableMethods.Loading(RequestDetailsActivity.this);
							call1.enqueue(new Callback<RequestDetails>() {
								@Override
								public void onResponse(Call<RequestDetails> call, Response<RequestDetails> response) {
									// The loading indicator is closed before GetDetails opens its
									// own, so the two never overlap.
									ReusableMethods. CloseLoading();
									if (response.isSuccessful()) {
										// Reloading rebuilds the rows and rechecks cancel
										// eligibility, which hides the button unless the reloaded
										// results all still qualify.
										GetDetails();
										cancel=0;
									}
									else {
										// For 4xx responses the server text is shown when its
										// extracted message is longer than 5 characters;
										// otherwise, and for other codes, a generic error with
										// the status code is shown.
										if ( response.code()>= 400 && response.code()< 500) {
											try {
												String jsonError = response.errorBody().string();
												// Example: a 404 whose extracted message has 20
												// characters shows the server text; one of 3
												// characters, or an unreadable body that throws,
												// shows the generic error with "404".
												if(ReusableMethods.getMessage(jsonError).length()>5)
													ReusableMethods.showError(RequestDetailsActivity.this,"",jsonError);
												else
													ReusableMethods.ShowErrorMessage(RequestDetailsActivity.this, RequestDetailsActivity.this.getString(R.string.General_Error,""+response.code()));
											} catch (Exception e) {
												ReusableMethods.ShowErrorMessage(RequestDetailsActivity.this, RequestDetailsActivity.this.getString(R.string.General_Error,""+response.code()));

											}
										} else {
											ReusableMethods.ShowErrorMessage(RequestDetailsActivity.this, RequestDetailsActivity.this.getString(R.string.General_Error,""+response.code()));
										}
									}
								}

								@Override
								public void onFailure(Call<RequestDetails> call, Throwable t) {
									ReusableMethods. CloseLoading();
									ReusableMethods.handleFailure(RequestDetailsActivity.this,t);
								}
							});

						}
					})

					.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
						// No action: declining only closes the dialog.
						public void onClick(DialogInterface dialog, int id) {
						}
					});

			AlertDialog alert = builder.create();
			alert.show();

		}
	});
	
	
}
/**
 * Anything other than "ar" is treated as English. The first update changes layout direction on the
 * current configuration; the second applies a new Configuration that carries only the locale,
 * after setting the JVM default locale that GetMonth later reads.
 */
private void notifyLangChange() {
	
	if(g.lang.equals("ar"))
	{
		Configuration config = getResources().getConfiguration();
		config.setLayoutDirection(new Locale("ar"));
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		
		
		Locale locale = new Locale("ar");
		Locale.setDefault(locale);
		Configuration conf = new Configuration();
		conf.locale = locale;
		getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
	}
	else
	{
		Configuration config = getResources().getConfiguration();
		config.setLayoutDirection(new Locale("en"));
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		Locale locale = new Locale("en");
		Locale.setDefault(locale);
		Configuration conf = new Configuration();
		conf.locale = locale;
		getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
	}
	
}

/**
 * One loading indicator spans both chained calls: it is closed on the fetch's failure or error, or
 * on the outcome of the details call.
 */
public void GetDetails()
{
	final MyApiEndpointInterface apiService = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
	// The fetch goes through a separate Retrofit instance; only its headers are used, not its JSON
	// body.
	Call<JSONObject> call1 = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).
			TawasulRequestGT("Basic "+g.authInfo, "Fetch");
	ReusableMethods.Loading(this);
	call1.enqueue(new Callback<JSONObject>() {
		@Override
		public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
			// Headers are read only for a successful fetch; a missing header stores null in the
			// globals.
			if (!response.isSuccessful()) {
				ReusableMethods. CloseLoading();
				ReusableMethods.ShowErrorMessage(RequestDetailsActivity.this, RequestDetailsActivity.this.getString(R.string.General_Error,""+response.code()));
				return;
			}
			g.csrfToken = response.headers().get("x-csrf-token");
			g.cookieVal = response.headers().get("set-cookie");

			// The details call must wait for the fetch, since it sends the token just stored in
			// g.csrfToken; the request id and process type come from the launching intent.
			Call<RequestDetails> detailsCall = apiService.UserRefereneSet_New(getIntent().getStringExtra("ReqID"),getIntent().getStringExtra("ProcessType"),g.csrfToken);
			detailsCall.enqueue(new Callback<RequestDetails>() {
				@Override
				public void onResponse(Call<RequestDetails> call, Response<RequestDetails> response) {
					ReusableMethods. CloseLoading();
					if(response.isSuccessful()) {


						reqset = new ArrayList<>();
						// Logs the parsed body as pretty-printed JSON for debugging.
						Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD()));
						// Each branch below builds rows for one process type; a type matched by no
						// branch leaves reqset empty, which leads to the "no status" message. In
						// rows, "D" tags a date value, "T" is used on status rows for the
						// ticket-like types, and "divider" marks separator rows.
						if (response.body().getD().getProcessType().equals("COO")) {
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Request_No), response.body().getD().getUserRequestNo(), ""));
						
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_PREMISE_NO),
									response.body().getD().getPremise(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_PREMISE_ADDRESS),
									response.body().getD().getAddress(), ""));
							// The four-argument form passes the status both as the displayed value
							// and as a separate status field.
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getStatus(),response.body().getD().getStatus(),""));
						
						} else if (response.body().getD().getProcessType().equals("MOUT")) {
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Request_No), response.body().getD().getUserRequestNo(), ""));
						
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_PREMISE_NO),
									response.body().getD().getPremise(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_PREMISE_ADDRESS),
									response.body().getD().getAddress(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getStatus(),response.body().getD().getStatus(),""));
						
						} else if (response.body().getD().getProcessType().equals("PDIS")) {
							// Meter and account come from the first result, so with no result
							// those two rows are left out.
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Request_No), response.body().getD().getUserRequestNo(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							// Null and empty result lists are both handled here.
							if (response.body().getD().getUserRequest().getResults() != null && !response.body().getD().getUserRequest().getResults().isEmpty()) {
								reqset.add(new DataItem(getString(R.string.HEADER_CONTRACT_ACCOUNT_NUMBER),
										response.body().getD().getUserRequest().getResults().get(0).getOldContractAccount(), ""));
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Meter_No),
										response.body().getD().getUserRequest().getResults().get(0).getMeterNo(), ""));
							}
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getStatus(),response.body().getD().getStatus(),""));
						} else if (response.body().getD().getProcessType().equals("MOIN")) {
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Request_No), response.body().getD().getUserRequestNo(), ""));
						
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_PREMISE_NO),
									response.body().getD().getPremise(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_PREMISE_ADDRESS),
									response.body().getD().getAddress(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getStatus(),response.body().getD().getStatus(),""));
						
						}
						else if (response.body().getD().getProcessType().equals("BPP") ||response.body().getD().getProcessType().equals("EBPP")) {
						
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Contract_Account),
									response.body().getD().getContractAccount(), ""));
							// The Completed check ignores case, so "COMPLETED" and "completed"
							// both match.
							if(response.body().getD().getUnsubscribe() && response.body().getD().getStatus().toLowerCase().equals("Completed".toLowerCase()) )
							{
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
										response.body().getD().getDetailStatus().trim(),response.body().getD().getStatus(),""));
							}
							else if(!response.body().getD().getUnsubscribe() && response.body().getD().getStatus().toLowerCase().equals("Completed".toLowerCase()) ) {
								reqset.add(new DataItem(getString(R.string.FIXED_BILL_ESTIMATED_AMOUNT),
										response.body().getD().getAmount(), ""));
								reqset.add(new DataItem(getString(R.string.FIXED_BILL_START_DATE),GetMonth( response.body().getD().getStartMonth())+
										","+response.body().getD().getStartYear(), ""));
								reqset.add(new DataItem(getString(R.string.FIXED_BILL_END_DATE),GetMonth( response.body().getD().getEndMonth())+
										","+response.body().getD().getEndYear(), ""));
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
										response.body().getD().getDetailStatus().trim(),response.body().getD().getStatus(),""));
							}
							else
							{
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
										response.body().getD().getDetailStatus().trim(),response.body().getD().getStatus(),""));
							}

						}
						
						else if (response.body().getD().getProcessType().equals("PDEC")) {
							
							// Hidden again here so a reload after a cancel cannot leave the button
							// showing for results that no longer qualify.
							Cancel.setVisibility(View.GONE);
							
							if (response.body().getD().getUserRequest().getResults() == null || response.body().getD().getUserRequest().getResults().isEmpty()) {
								// No first result, so the relation row is left out.
							} else if ((response.body().getD().getUserRequest().getResults().get(0).getRole()).equals("01")) {
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Relation_with_Property), getString(R.string.Owner), ""));
							} else {
								if ((response.body().getD().getUserRequest().getResults().get(0).getRole()).equals("03")) {
									reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Relation_with_Property), getString(R.string.Owner), ""));
								} else {
									reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Relation_with_Property), getString(R.string.Tenant), ""));
								}
							}
							reqset.add(new DataItem("", "", "divider"));

							// number of results that can still be cancelled
							int cnt = 0;
							// With a null result list no rows are added and the button stays
							// hidden; with an empty non-null list the loop never runs, cnt and
							// size are both 0, and the button is shown.
							if (response.body().getD().getUserRequest().getResults() != null) {
								for (int i = 0; i < response.body().getD().getUserRequest().getResults().size(); i++) {
									String beneficiaryIC;
									// Beneficiary shows "no" for role "01" and "yes" for every
									// other role.
									if ((response.body().getD().getUserRequest().getResults().get(i).getRole()).equals("01"))
										beneficiaryIC = getString(R.string.no);
									else
										beneficiaryIC = getString(R.string.yes);

									// The request number row is added only when there is exactly
									// one result, so it appears once at the top of that single
									// block.
									if (response.body().getD().getUserRequest().getResults().size() == 1) {
										reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Request_No),
												response.body().getD().getUserRequestNo(), ""));
									}
									reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
									reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Contract_Account),
											response.body().getD().getUserRequest().getResults().get(i).getOldContractAccount(), ""));
									reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Beneficiary),
											beneficiaryIC, ""));
									reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Meter_No),
											response.body().getD().getUserRequest().getResults().get(i).getMeterNo(), ""));
									// The new contract account row is added only when its value is
									// longer than five characters.
									if( response.body().getD().getUserRequest().getResults().get(i).getContractAccount().length()>5)
									{
										reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_CONTRACT_ACCOUNT_NEW),
												response.body().getD().getUserRequest().getResults().get(i).getContractAccount(), ""));
									}
									// Each block's status row shows that result's own status
									// beside the overall request status.
									reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
											response.body().getD().getUserRequest().getResults().get(i).getStatus(),response.body().getD().getStatus(),""));
									
									// Dividers go between result blocks, never after the last one.
									if (i != response.body().getD().getUserRequest().getResults().size() - 1)
										reqset.add(new DataItem("", "", "divider"));

									// A result counts as cancellable when its status is InProgress
									// (case-insensitive) and its status code is neither RCON nor
									// CNIP, or when its status is Created.
									if ((response.body().getD().getUserRequest().getResults().get(i).getStatus().toLowerCase().equals("InProgress".toLowerCase())
											&& !response.body().getD().getUserRequest().getResults().get(i).getStatusCode().toLowerCase().equals("RCON".toLowerCase())
											&& !response.body().getD().getUserRequest().getResults().get(i).getStatusCode().toLowerCase().equals("CNIP".toLowerCase())
									) ||
											response.body().getD().getUserRequest().getResults().get(i).getStatus().toLowerCase().equals("Created".toLowerCase())) {
										cnt = cnt + 1;
									}
								}
								// The button appears only when every result qualifies; e.g. three
								// results with Created, InProgress/RCON and Created give cnt 2,
								// not 3, so it stays hidden.
								if (response.body().getD().getUserRequest().getResults().size() == cnt) {
									Cancel.setVisibility(View.VISIBLE);
								}
							}
						}
						else if (response.body().getD().getProcessType().equals("WREF")) {
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Request_No), response.body().getD().getUserRequestNo(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Welfare_No),
									response.body().getD().getWelfareNo(), ""));
							reqset.add(new DataItem(getString(R.string.IBAN),
									response.body().getD().getIBAN(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getStatus(),response.body().getD().getStatus(),""));
						}
						else if (response.body().getD().getProcessType().equals("TAWC")) {
							// The list was already reset at the top of this response, so this
							// second reset has no effect on the rows.
							reqset = new ArrayList<>();
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_No),
									response.body().getD().getTawasulTicketNumber(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_Description),
									response.body().getD().getTicketDescription(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_Type),
									response.body().getD().getTicketCodeDescription(), ""));
							// Installation and contract account rows are left out when their
							// values are empty.
							if(response.body().getD().getInstallation().length()>0)
							{
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Installation),
										response.body().getD().getInstallation(), ""));
							}
							if(response.body().getD().getContractAccount().length()>0)
							{
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Contract_Account),
										response.body().getD().getContractAccount(), ""));
							}

							// Concatenating with an empty string turns the action date into text,
							// so a null date becomes "null".
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Action_Date),
									response.body().getD().getActionDate()+"", "D"));

							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Action_Description),
									response.body().getD().getActionDescription(), ""));

							// Ticket status description is displayed while the ticket status code
							// fills the separate status field.
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getTicketStatusDesc(),response.body().getD().getTicketStatus(),"T"));
						}
						else if (response.body().getD().getProcessType().equals("TAWR")) {
							reqset = new ArrayList<>();
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_No),
									response.body().getD().getTawasulTicketNumber(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_Description),
									response.body().getD().getTicketDescription(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_Type),
									response.body().getD().getTicketCodeDescription(), ""));

							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Action_Date),
									response.body().getD().getActionDate()+"", "D"));

							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Action_Description),
									response.body().getD().getActionDescription(), ""));

							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getTicketStatusDesc(),response.body().getD().getTicketStatus(),"T"));
						}

						else if (response.body().getD().getProcessType().equals("FFMS"))
						{
							reqset = new ArrayList<>();
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							// The ticket number row shows the user request number for this type.
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_No),
									response.body().getD().getUserRequestNo(), ""));
							reqset.add(new DataItem(getString(R.string.RequestStatus_TICKET_DESCRIPTION),
									response.body().getD().getTicketDescription(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Ticket_Type),
									response.body().getD().getTicketCodeDescription(), ""));

							if(response.body().getD().getContractAccount().length()>0)
							{
								reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Contract_Account),
										response.body().getD().getContractAccount(), ""));
							}

							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getStatus(),response.body().getD().getStatus(),"T"));
						}
						else if (response.body().getD().getProcessType().equals("INSC")) {
							reqset = new ArrayList<>();
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_DATE), response.body().getD().getCreatedOn(), "D"));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Request_No),
									response.body().getD().getUserRequestNo(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Contract_Account),
									response.body().getD().getContractAccount(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Total_Due_Amount),
									response.body().getD().getAmount(), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Number_of_Installments_Selected),
									ReusableMethods.formatInstallmentNumber(response.body().getD().getNoOfInstallment()), ""));
							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_Payment_Plan),
									response.body().getD().getPaymentplan()+"", ""));

							reqset.add(new DataItem(getString(R.string.REQUEST_STATUS_REQUEST_STATUS),
									response.body().getD().getStatus(),response.body().getD().getStatus(),"T"));
						}




						// With no rows the adapter is not replaced, so the list keeps whatever
						// adapter it already had and a message is shown.
						if (reqset.size() == 0)
							ReusableMethods.ShowMessage(RequestDetailsActivity.this, getString(R.string.Request_Status_null));
						else {
							reqadp = new RequestDetailsAdapter(reqset, RequestDetailsActivity.this);
							Req_listview.setAdapter(reqadp);
						}
						
						
						
					}else {
						// Same error handling as the cancel call: for a 4xx status the server text
						// is shown when its extracted message is longer than five characters.
						if ( response.code()>= 400 && response.code()< 500) {
							try {
								String jsonError = response.errorBody().string();
								if(ReusableMethods.getMessage(jsonError).length()>5)
									ReusableMethods.showError(RequestDetailsActivity.this,"",jsonError);
								else
									ReusableMethods.ShowErrorMessage(RequestDetailsActivity.this, RequestDetailsActivity.this.getString(R.string.General_Error,""+response.code()));
							} catch (Exception e) {
								ReusableMethods.ShowErrorMessage(RequestDetailsActivity.this, RequestDetailsActivity.this.getString(R.string.General_Error,""+response.code()));

							}
						} else {
							ReusableMethods.ShowErrorMessage(RequestDetailsActivity.this, RequestDetailsActivity.this.getString(R.string.General_Error,""+response.code()));
						}
					}
					
				}
				
				@Override
				public void onFailure(Call<RequestDetails> call, Throwable t) {
					ReusableMethods. CloseLoading();
					ReusableMethods.handleFailure(RequestDetailsActivity.this,t);
				}
			});


			
		}
		
		@Override
		public void onFailure(Call<JSONObject> call, Throwable t) {
			ReusableMethods. CloseLoading();
			// A failed fetch ends the chain; the details call is never made.
			ReusableMethods.handleFailure(RequestDetailsActivity.this,t);
		}
	});
	
}

/**
 * Turns a 1-based month number into the month name of the JVM default locale; e.g. "03" parses to
 * 3 and gives months[2], "March" in English.
 */
public String GetMonth(String Month){

	// An empty string is returned unchanged.
	if (Month.length()>0) {
		
		String[] months = new DateFormatSymbols().getMonths();
		try
		{
			// Non-numeric input or "0" throws, is caught, and leaves the input as it was; "13"
			// reaches the thirteenth entry, which DateFormatSymbols gives as an empty string for
			// the Gregorian calendar.
			Month =months[Integer.parseInt(Month)-1];
		}
		catch (Exception ex){}
	}
	return Month;
}

	@Override
	public void onBackPressed()
	{

		// Back always finishes with RESULT_OK and passes the cancel flag under "resultref", so the
		// caller gets 0 after a successful cancel and 1 otherwise.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("resultref",cancel);
		setResult(RESULT_OK,returnIntent);
		finish();

	}
}
