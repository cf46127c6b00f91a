/*
 * Shows the signed-in customer's service requests in a list. onViewCreated fetches them with
 * Retrofit, using the partner number and credentials held in the Globals singleton, keeps them in
 * reqset and shows them through a RequestListAdapter. The full list in reqset is the source for
 * both the search box, which narrows rows by request number, and the filter screen, whose chosen
 * process descriptions come back through onActivityResult with request code 1. Tapping a row opens
 * a detail activity with request code 2, and a "resultref" of 0 from it reloads the list.
 * GetDetails separately turns one request into label/value rows.
 */
package com.sec.customerservice.Activities.ui.reqstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.RequestListAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Interfaces.onClickInterface;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.RequestDetails;
import com.sec.customerservice.models.RequestList;
import com.sec.customerservice.models.RequestListResults;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static com.sec.customerservice.Utility.ReusableMethods.CloseLoading;
import static com.sec.customerservice.Utility.ReusableMethods.Loading;
import static com.sec.customerservice.Utility.ReusableMethods.ShowErrorMessage;
import static com.sec.customerservice.Utility.ReusableMethods.getMessage;
import static com.sec.customerservice.Utility.ReusableMethods.handleFailure;
import static com.sec.customerservice.Utility.ReusableMethods.showError;

public class RequestListFragment extends Fragment {

    /**
     * Shared singleton that supplies bpid, used in the list filter expression, and authInfo, sent
     * after "Basic " as the authorization value on every call made here.
     */
    private Globals g = Globals.getInstance();

    ListView Req_listview;
    private RequestListAdapter reqadp;
    /**
     * Full result of the last successful, non-empty list load, and null until then. Search and
     * filtering build new lists from it and never change it, and a reload replaces it as a whole.
     */
    private List<RequestListResults> reqset;
    SearchView et_search;

    /**
     * Process descriptions chosen on the filter screen, as produced by GetProcessDescription
     * rather than raw codes. It is sent back to that screen so it can show the current choice, and
     * an empty list means no filter.
     */
    ArrayList<String> Type = new ArrayList<>();

    Button btn_filter;

    /**
     * Status counters filled by showCount from the first loaded record.
     */
    TextView txt_PROGRESS, txt_COMPLETED, txt_CANCELLED, txt_CREATED;

    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    LinearLayout showinfo;
    /**
     * Rows built by GetDetails for the last request it fetched, recreated on each successful
     * detail response.
     */
    List<DataItem> req_details_set;

    /**
     * Callback whose index is read against reqset, the full loaded list, so the number it receives
     * is an unfiltered position.
     */
    onClickInterface onClickInterface;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The title is set here and again in onViewCreated.
        getActivity().setTitle(getString(R.string.REQUEST_STATUS_MASTER_TITLE));
        View root = inflater.inflate(R.layout.activity_request_list, container, false);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.REQUEST_STATUS_MASTER_TITLE));

        Req_listview = view.findViewById(R.id.requestlist);
        btn_filter = view.findViewById(R.id.btn_filter);

        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen works on the loaded list, so the button does nothing before
                // the first successful load.
                if (null != reqset) {
                    Intent i = new Intent(getContext(), RequestFiltersActivity.class);
                    // The list reaches the filter activity through its static field rather than
                    // the Intent, so it must be assigned before the activity starts. The current
                    // selection travels as the "Type" extra.
                    RequestFiltersActivity.RequestListResultslist = reqset;
                    i.putStringArrayListExtra("Type", Type);
                    // Request code 1 sends the result to the filter branch of onActivityResult.
                    startActivityForResult(i, 1);
                }
            }
        });

        txt_CREATED = view.findViewById(R.id.txt_CREATED);
        txt_CANCELLED = view.findViewById(R.id.txt_CANCELLED);
        txt_COMPLETED = view.findViewById(R.id.txt_COMPLETED);
        txt_PROGRESS = view.findViewById(R.id.txt_PROGRESS);

        onClickInterface = new onClickInterface() {
            @Override
            public void setClick(int num) {

                // Fetches details for the tapped request, found by its position in the full list.
                GetDetails(reqset.get(num).getUserRequestNo() + "");

                Toast.makeText(getContext(), reqset.get(num).getUserRequestNo() + "", Toast.LENGTH_LONG).show();

            }
        };

        // Filter expression that limits the list to the partner number stored in Globals.
        String contractAccFilter = "(PartnerNo eq '" + g.bpid + "')";

        // Build the request for the user's request list
        Retrofit retrofit = RetroFitClientInstance.getRetrofitInstance();
        MyApiEndpointInterface apiInterface = retrofit.create(MyApiEndpointInterface.class);
        // The call is only built here. It is enqueued further down, after the search listener is
        // attached. A Retrofit Call runs once, which is why a reload builds a new one.
        Call<RequestList> userRefereneSet = apiInterface.getUserRefereneSet(contractAccFilter, "Basic " + g.authInfo);

        et_search = view.findViewById(R.id.et_search);

        et_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Before the first load there is nothing to search, so typing leaves the list as
                // it is.
                if (reqset != null) {

                    List<RequestListResults> temp = new ArrayList<>();
                    for (int i = 0; i < reqset.size(); i++) {

                        // Case-sensitive substring match on the request number. For example, query
                        // "12" keeps numbers such as 1203 and 5120. An empty query matches every
                        // row, because contains("") is true.
                        if (reqset.get(i).getUserRequestNo().contains(newText)) {
                            temp.add(reqset.get(i));
                        }
                    }

                    // Clearing the query shows reqset itself rather than a copy.
                    if (temp.size() == 0 && newText.length() == 0) {
                        temp = reqset;
                    }

                    // A new adapter is set on every change, so list positions now refer to temp.
                    // This is why the item click listener reads rows from the adapter and not from
                    // reqset.
                    reqadp = new RequestListAdapter(temp, getContext());
                    Req_listview.setAdapter(reqadp);
                }

                return false;
            }

        });

        // The loading indicator is shown before enqueueing and is closed in both callbacks.
        Loading(getContext());
        userRefereneSet.enqueue(new Callback<RequestList>() {
            @Override
            public void onResponse(Call<RequestList> call, Response<RequestList> response) {

                // Closed before the attachment check, so the indicator is dismissed even after the
                // user has left.
                CloseLoading();
                // Nothing is shown once the user has left the screen, as getString needs the
                // fragment attached.
                if (!isAdded()) return;

                if (response.isSuccessful()) {

                    // An empty result leaves reqset unchanged, so after a first empty load the
                    // filter button and search stay inactive.
                    if (response.body().getD().getResults().size() == 0) {

                        ShowErrorMessage(getActivity(), getString(R.string.NO_REQUEST_FOUND_TEXT));

                    } else {
                        // Stored before the adapter is built, because showCount and later searches
                        // read reqset.
                        reqset = response.body().getD().getResults();

                        final Context context = getContext();
                        if (reqset != null && context != null) {
                            reqadp = new RequestListAdapter(reqset, context);
                            Req_listview.setAdapter(reqadp);
                            // showCount reads element 0, and this branch has at least one result.
                            showCount();
                        }
                    }

                } else if (response.code() >= 400 && response.code() < 500) {
                    try {

                        // Reads the error body as a string. The reading is inside the try, so a
                        // failed read falls back to the general message.
                        String str = response.errorBody().string();

                        // Shows the server's own error only when getMessage pulls out more than
                        // five characters from it. For example, a 404 with a shorter message shows
                        // General_Error filled with "404".
                        if (getMessage(str).length() > 5) {
                            showError(getActivity(), "", str);
                        } else {
                            ShowErrorMessage(getActivity(), getString(R.string.General_Error, response.code() + ""));
                        }

                    } catch (Exception ex) {
                        ShowErrorMessage(getActivity(), getString(R.string.General_Error, response.code() + ""));
                    }
                } else {
                    // Codes outside 400–499 that are not successful get the general message with
                    // the code filled in.
                    ShowErrorMessage(getActivity(), getString(R.string.General_Error, response.code() + ""));
                }
            }

            @Override
            public void onFailure(Call<RequestList> call, Throwable t) {
                CloseLoading();
                // Network or conversion failures with no HTTP response go to the shared handler.
                handleFailure(getActivity(), t);
            }
        });

        Req_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows come from whatever adapter is set, so a position matches what the user sees
                // after searching or filtering. SERV requests go to RequestUDSDetailsActivity,
                // which also receives the whole row object.
                if (((RequestListAdapter) Req_listview.getAdapter()).getItem(position).getProcessType().equals("SERV")) {

                    Intent i = new Intent(getContext(), RequestUDSDetailsActivity.class);

                    // getItem returns RequestListResults, which picks the putExtra overload. It must be Parcelable
                    // or Serializable for this to compile.
                    i.putExtra("ReqList", ((RequestListAdapter) Req_listview.getAdapter())
                            .getItem(position));
                    i.putExtra("RSTitle", GetProcessDescription(((RequestListAdapter) Req_listview.getAdapter())
                            .getItem(position).getProcessType()));
                    i.putExtra("ProcessType", ((RequestListAdapter) Req_listview.getAdapter()).getItem(position).getProcessType());
                    i.putExtra("ReqID", ((RequestListAdapter) Req_listview.getAdapter()).getItem(position).getUserRequestNo());


                    startActivityForResult(i, 2);

                } else {
                    // GetProcessCheck returns "" for any code missing from its table, so tapping a
                    // row with an unknown type opens nothing.
                    String STR = GetProcessCheck(((RequestListAdapter) Req_listview.getAdapter())
                            .getItem(position).getProcessType());

                    if (!STR.equals("")) {
                        Intent i = new Intent(getContext(), RequestDetailsActivity.class);
                        i.putExtra("RSTitle", GetProcessDescription(((RequestListAdapter) Req_listview.getAdapter())
                                .getItem(position).getProcessType()));
                        i.putExtra("ProcessType", ((RequestListAdapter) Req_listview.getAdapter()).getItem(position).getProcessType());
                        i.putExtra("ReqID", ((RequestListAdapter) Req_listview.getAdapter()).getItem(position).getUserRequestNo());

                        // Request code 2 sends this activity's result to the reload branch of
                        // onActivityResult.
                        startActivityForResult(i, 2);
                    }
                }

            }
        });
    }

    /**
     * Fetches one request by number and turns it into req_details_set rows: a "Header" row titled
     * "Status Details", then label/value rows chosen by process type. COO, MOUT, PDIS and MOIN add
     * the same six rows. WREF swaps the premise rows for welfare number and IBAN, and codes not
     * tested here leave the list empty. Unsuccessful responses are ignored, and only transport
     * failures reach handleFailure.
     */
    public void GetDetails(String ReqID) {
        Retrofit retrofit = RetroFitClientInstance.getRetrofitInstance();
        MyApiEndpointInterface apiInterface = retrofit.create(MyApiEndpointInterface.class);
        Call<RequestDetails> userRefereneSet = apiInterface.UserRefereneSet(ReqID, "Basic " + g.authInfo);

        userRefereneSet.enqueue(new Callback<RequestDetails>() {
            @Override
            public void onResponse(Call<RequestDetails> call, Response<RequestDetails> response) {

                if (response.isSuccessful()) {
                    req_details_set = new ArrayList<>();
                    // Logs the whole detail object as pretty-printed JSON.
                    Log.d("No. of items received:", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD()));

                    // Process codes are compared exactly, including case.
                    if (response.body().getD().getProcessType().equals("COO")) {

                        req_details_set.add(new DataItem("Status Details", "", "Header", ""));
                        req_details_set.add(new DataItem("Created On", response.body().getD().getCreatedOn(), "D"));
                        req_details_set.add(new DataItem("Request No", response.body().getD().getUserRequestNo(), ""));
                        req_details_set.add(new DataItem("Premise No", response.body().getD().getPremise(), ""));
                        req_details_set.add(new DataItem("Premise Address", response.body().getD().getAddress(), ""));
                        req_details_set.add(new DataItem("Status", response.body().getD().getStatus(), ""));

                    } else if (response.body().getD().getProcessType().equals("MOUT")) {

                        req_details_set.add(new DataItem("Status Details", "", "Header", ""));
                        req_details_set.add(new DataItem("Created On", response.body().getD().getCreatedOn(), "D"));
                        req_details_set.add(new DataItem("Request No", response.body().getD().getUserRequestNo(), ""));
                        req_details_set.add(new DataItem("Premise No", response.body().getD().getPremise(), ""));
                        req_details_set.add(new DataItem("Premise Address", response.body().getD().getAddress(), ""));
                        req_details_set.add(new DataItem("Status", response.body().getD().getStatus(), ""));

                    } else if (response.body().getD().getProcessType().equals("PDIS")) {

                        req_details_set.add(new DataItem("Status Details", "", "Header", ""));
                        req_details_set.add(new DataItem("Created On", response.body().getD().getCreatedOn(), "D"));
                        req_details_set.add(new DataItem("Request No", response.body().getD().getUserRequestNo(), ""));
                        req_details_set.add(new DataItem("Premise No", response.body().getD().getPremise(), ""));
                        req_details_set.add(new DataItem("Premise Address", response.body().getD().getAddress(), ""));
                        req_details_set.add(new DataItem("Status", response.body().getD().getStatus(), ""));

                    } else if (response.body().getD().getProcessType().equals("MOIN")) {

                        req_details_set.add(new DataItem("Status Details", "", "Header", ""));
                        req_details_set.add(new DataItem("Created On", response.body().getD().getCreatedOn(), "D"));
                        req_details_set.add(new DataItem("Request No", response.body().getD().getUserRequestNo(), ""));
                        req_details_set.add(new DataItem("Premise No", response.body().getD().getPremise(), ""));
                        req_details_set.add(new DataItem("Premise Address", response.body().getD().getAddress(), ""));
                        req_details_set.add(new DataItem("Status", response.body().getD().getStatus(), ""));

                    } else if (response.body().getD().getProcessType().equals("BPP") ||
                            response.body().getD().getProcessType().equals("EBPP")) {

                        req_details_set.add(new DataItem("Status Details", "", "Header", ""));
                        req_details_set.add(new DataItem("Contract Account No", response.body().getD().getContractAccount(), ""));

                        // Status is compared case-insensitively by lowercasing both sides, so
                        // "COMPLETED" and "completed" both match.
                        if (response.body().getD().getUnsubscribe() && response.body().getD().getStatus()
                                .toLowerCase().equals("Completed".toLowerCase())) {

                            // Unsubscribed and completed: only the trimmed detail status is shown.
                            req_details_set.add(new DataItem("Status", response.body().getD().getDetailStatus().trim(), ""));
                        } else if (!response.body().getD().getUnsubscribe() && response.body().getD().getStatus()
                                .toLowerCase().equals("Completed".toLowerCase())) {

                            // Subscribed and completed: the amount, then the start and end periods
                            // built as "month,year" strings, then the detail status.
                            req_details_set.add(new DataItem("Estimated Amount (Monthly)", response.body().getD().getAmount(), ""));
                            req_details_set.add(new DataItem("Fixed Bill Period Start", response.body().getD()
                                    .getStartMonth() + "," + response.body().getD().getStartYear(), ""));
                            req_details_set.add(new DataItem("Fixed Bill Period End", response.body().getD()
                                    .getEndMonth() + "," + response.body().getD().getEndYear(), ""));
                            req_details_set.add(new DataItem("Status", response.body().getD().getDetailStatus().trim(), ""));

                        } else {
                            // Any status other than completed gets only the detail status,
                            // whatever the unsubscribe flag is.
                            req_details_set.add(new DataItem("Status", response.body().getD().getDetailStatus().trim(), ""));

                        }

                    } else if (response.body().getD().getProcessType().equals("PDEC")) {

                        req_details_set.add(new DataItem("Status Details", "", "Header", ""));

                        if (response.body().getD().getStatus()
                                .toLowerCase().equals("InProgress".toLowerCase())) {
                        } else if (response.body().getD().getStatus()
                                .toLowerCase().equals("Created".toLowerCase())) {
                        }

                        // Adds five rows per sub-request after the header. For example, two
                        // sub-requests give 1 + 10 = 11 rows.
                        for (int i = 0; i < response.body().getD().getUserRequest().getResults().size(); i++) {

                            String valueBen = "No";

                            // Relation type "01" shows "No" for Beneficiary, and any other value
                            // shows "Yes".
                            if (response.body().getD().getUserRequest().getResults().get(i)
                                    .getRelationType().equals("01")) {
                                valueBen = "No";
                            } else {
                                valueBen = "Yes";
                            }

                            req_details_set.add(new DataItem("Contract Account ", response.body().getD()
                                    .getUserRequest().getResults().get(i).getOldContractAccount(), ""));
                            req_details_set.add(new DataItem("Beneficiary", valueBen, ""));
                            req_details_set.add(new DataItem("Relationship Type",
                                    response.body().getD().getUserRequest().getResults()
                                            .get(i).getRelationType(), ""));

                            req_details_set.add(new DataItem("Meter Number",
                                    response.body().getD().getUserRequest().getResults().get(i)
                                            .getMeterNo(), ""));

                            // This row uses the four-argument form and passes the overall request
                            // status after the sub-request's own status.
                            req_details_set.add(new DataItem("Status", response.body().getD()
                                    .getUserRequest().getResults().get(i).getStatus() ,
                                    response.body().getD().getStatus(), ""));
                        }

                    } else if (response.body().getD().getProcessType().equals("WREF")) {

                        req_details_set.add(new DataItem("Status Details", "", "Header", ""));
                        req_details_set.add(new DataItem("Created On", response.body().getD().getCreatedOn(), "D"));
                        req_details_set.add(new DataItem("Request No", response.body().getD().getUserRequestNo(), ""));
                        req_details_set.add(new DataItem("Welfare No", response.body().getD().getWelfareNo(), ""));
                        req_details_set.add(new DataItem("IBAN", response.body().getD().getIBAN(), ""));
                        req_details_set.add(new DataItem("Status", response.body().getD().getStatus(), ""));

                    }

                    // Logs how many rows were built.
                    Log.d("items ", "gfhjvkl " + req_details_set.size());

                }
            }

            @Override
            public void onFailure(Call<RequestDetails> call, Throwable t) {
                handleFailure(getActivity(), t);
            }
        });


    }

    /**
     * Handles results from the filter screen (code 1) and from the detail screens (code 2).
     * Anything other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                // A missing "result" extra reads as 0, which applies nothing.
                int filterResult = data.getIntExtra("result", 0);

                if (filterResult == 1) {
                    // The selection is kept before the null check, so reopening the filter screen
                    // still shows it.
                    Type = data.getExtras().getStringArrayList("Type");
                    // The list is null while a recreated screen still loads it.
                    if (reqset == null) return;

                    StringBuilder builderType = new StringBuilder();

                    for (String s1 : Type) {
                        builderType.append(s1);
                        builderType.append("\t");
                    }

                    Log.d("items 1 main", "" + builderType.toString());

                    List<RequestListResults> temp = new ArrayList<>();

                    // An empty selection restores the full list.
                    if (Type.size() == 0) {
                        reqadp = new RequestListAdapter(reqset, getContext());
                        Req_listview.setAdapter(reqadp);
                    } else {
                        for (int i = 0; i < reqset.size(); i++) {
                            RequestListResults ticket = reqset.get(i);

                            // The code is uppercased before lookup. For example, "coo" becomes
                            // "COO" and then the REQUEST_STATUS_COO text. BPP and EBPP share one
                            // description, so one choice keeps both. An unknown code maps to
                            // itself, so it matches only if that raw code was selected.
                            boolean Ty_C = ((Type.size() > 0) && (Type.contains(GetProcessDescription(ticket.getProcessType().toUpperCase())))) || (Type.size() == 0);

                            Log.d("item", "T" + Ty_C);

                            if (Ty_C) {
                                Log.d("item added", "t" + Ty_C);
                                temp.add(ticket);
                            }
                        }

                        // Only the list changes. The status counters keep the totals shown from
                        // the full load.
                        reqadp = new RequestListAdapter(temp, getContext());
                        Req_listview.setAdapter(reqadp);
                    }
                }
            }

        } else if (requestCode == 2) {

            if (resultCode == Activity.RESULT_OK) {
                // A missing extra reads as -1, and only 0 triggers a reload.
                int valueref = data.getIntExtra("resultref", -1);

                if (valueref == 0) {
                    String contractAccFilter = "(PartnerNo eq '" + g.bpid + "')";

                    // Reload the user's request list
                    Retrofit retrofit = RetroFitClientInstance.getRetrofitInstance();
                    MyApiEndpointInterface apiInterface = retrofit.create(MyApiEndpointInterface.class);
                    // A new Call is built, because the one from onViewCreated has already run.
                    Call<RequestList> userRefereneSet = apiInterface.getUserRefereneSet(contractAccFilter, "Basic " + g.authInfo);

                    Loading(getContext());
                    userRefereneSet.enqueue(new Callback<RequestList>() {
                        @Override
                        public void onResponse(Call<RequestList> call, Response<RequestList> response) {

                            CloseLoading();
                            // Nothing is shown once the user has left the screen, as getString and
                            // the list adapter need the fragment attached.
                            if (!isAdded()) return;

                            if (response.isSuccessful()) {

                                if (response.body().getD().getResults().size() == 0) {

                                    ShowErrorMessage(getActivity(), getString(R.string.NO_REQUEST_FOUND_TEXT));

                                } else {
                                    List<RequestListResults> results = response.body().getD().getResults();

                                    Log.d("items", "" + response.body().getD().getResults().size());
                                    Log.d("items123", "" + new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD()));

                                    // Replaces reqset with fresh data and shows it unfiltered. The
                                    // earlier filter selection stays in Type but is not applied
                                    // again.
                                    reqset = response.body().getD().getResults();


                                    reqadp = new RequestListAdapter(reqset, getContext());
                                    Req_listview.setAdapter(reqadp);
                                    showCount();
                                }

                            } else if (response.code() >= 400 && response.code() < 500) {
                                try {

                                    String str = response.errorBody().string();
                                    // Unlike the first load, this path shows the error body
                                    // without the length check on getMessage.
                                    showError(getContext(), "", str);

                                } catch (Exception ex) {
                                    ShowErrorMessage(getActivity(), getString(R.string.General_Error, response.code() + ""));
                                }
                            } else {
                                ShowErrorMessage(getActivity(), getString(R.string.General_Error, response.code() + ""));
                            }
                        }

                        @Override
                        public void onFailure(Call<RequestList> call, Throwable t) {
                            CloseLoading();
                            handleFailure(getActivity(), t);
                        }
                    });
                }
            }
        }
    }

    /**
     * Maps a process code to its localized title, or returns the code itself when it is unknown.
     * For example, "FFMS" gives the REQUEST_STATUS_FFMS text and "XYZ" gives "XYZ". Matching is
     * case-sensitive, and getString needs the fragment attached.
     */
    public String GetProcessDescription(String Type) {
        String process = Type;

        if (Type.equals("BPP") || Type.equals("EBPP")) {
            process = getString(R.string.REQUEST_STATUS_BPP);
        } else if (Type.equals("COO")) {
            process = getString(R.string.REQUEST_STATUS_COO);
        } else if (Type.equals("MOIN")) {
            process = getString(R.string.REQUEST_STATUS_MOIN);
        } else if (Type.equals("MOUT")) {
            process = getString(R.string.REQUEST_STATUS_MOUT);
        } else if (Type.equals("PDEC")) {
            process = getString(R.string.REQUEST_STATUS_PDEC);
        } else if (Type.equals("PDIS")) {
            process = getString(R.string.REQUEST_STATUS_PDIS);
        } else if (Type.equals("WREF")) {
            process = getString(R.string.REQUEST_STATUS_WREF);
        } else if (Type.equals("TAWC")) {
            process = getString(R.string.REQUEST_STATUS_TAWC);
        } else if (Type.equals("TAWR")) {
            process = getString(R.string.REQUEST_STATUS_TAWR);
        } else if (Type.equals("FFMS")) {
            process = getString(R.string.REQUEST_STATUS_FFMS);
        } else if (Type.equals("SERV")) {
            process = getString(R.string.REQUEST_STATUS_SERV);
        } else if (Type.equals("INSC")) {
            process = getString(R.string.REQUEST_STATUS_INSC);
        }

        return process;
    }

    /**
     * Same table as GetProcessDescription, but unknown codes give "", which the item click uses to
     * decide whether a row can be opened. For example, "TAWR" gives its title and "XYZ" gives "".
     */
    public String GetProcessCheck(String Type) {
        String process = "";

        if (Type.equals("BPP") || Type.equals("EBPP")) {
            process = getString(R.string.REQUEST_STATUS_BPP);
        } else if (Type.equals("COO")) {
            process = getString(R.string.REQUEST_STATUS_COO);
        } else if (Type.equals("MOIN")) {
            process = getString(R.string.REQUEST_STATUS_MOIN);
        } else if (Type.equals("MOUT")) {
            process = getString(R.string.REQUEST_STATUS_MOUT);
        } else if (Type.equals("PDEC")) {
            process = getString(R.string.REQUEST_STATUS_PDEC);
        } else if (Type.equals("PDIS")) {
            process = getString(R.string.REQUEST_STATUS_PDIS);
        } else if (Type.equals("WREF")) {
            process = getString(R.string.REQUEST_STATUS_WREF);
        } else if (Type.equals("TAWC")) {
            process = getString(R.string.REQUEST_STATUS_TAWC);
        } else if (Type.equals("TAWR")) {
            process = getString(R.string.REQUEST_STATUS_TAWR);
        } else if (Type.equals("FFMS")) {
            process = getString(R.string.REQUEST_STATUS_FFMS);
        } else if (Type.equals("SERV")) {
            process = getString(R.string.REQUEST_STATUS_SERV);
        } else if (Type.equals("INSC")) {
            process = getString(R.string.REQUEST_STATUS_INSC);
        }

        return process;
    }

    /**
     * Fills the four counters from fields of the first record only, using each value's string form
     * trimmed. reqset must hold at least one item, which both callers ensure by calling this only
     * after a non-empty result.
     */
    public void showCount() {

        if (reqset != null) {

            txt_PROGRESS.setText(reqset.get(0).getReqInprog().toString().trim());
            txt_COMPLETED.setText(reqset.get(0).getReqComple().toString().trim());
            txt_CANCELLED.setText(reqset.get(0).getReqCancel().toString().trim());
            txt_CREATED.setText(reqset.get(0).getReqCreate().toString().trim());

        }

    }
}
