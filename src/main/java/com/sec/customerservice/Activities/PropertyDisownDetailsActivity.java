/*
 * Shows the details of one disownable account, collects a reason, and submits a disown request as
 * two chained calls. The row arrives through the static propertyDisownResult, which the list
 * screen sets before starting this activity. The submit button stays hidden until a reason is
 * chosen, and the "others" choice also requires text entered in a dialog. Tapping submit runs
 * GetToken, which saves the CSRF token and cookie in the globals and only then calls
 * DeactivatePropertyDeclarations with a one-entry payload. On success, a dialog shows the
 * reference number, and OK returns RESULT_OK with result 1 so the caller reloads its list.
 */
package com.sec.customerservice.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sec.customerservice.Adapters.PropertyDisownDetailsAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.PropertyDeclToDisownProperty;
import com.sec.customerservice.models.PropertyDeclToDisownPropertyPOST;
import com.sec.customerservice.models.PropertyDisownPayLoad;
import com.sec.customerservice.models.PropertyDisownResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyDisownDetailsActivity extends AppCompatActivity {
    private Globals g= Globals.getInstance();
    /**
     * Static and set by the caller before start. FillData and DeactivatePropertyDeclarations both
     * read it, so it must be non-null for the whole life of this screen.
     */
    static PropertyDisownResult propertyDisownResult;
    String RID;
    Spinner spinner;
    /**
     * Rows shown in the list. The item click listener indexes into it, so its order must match the
     * adapter built in FillData.
     */
    List<DataItem> reqset =new ArrayList<>();
    ListView  PropertyDisown_listview;
    /**
     * Free text for the "others" reason. The dialog's save button sets it, and choosing positions
     * 1, 2 or 0 clears it.
     */
    String reason="";
    TextView fab_Deavtive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_disown_details);
        PropertyDisown_listview=(ListView)findViewById(R.id.PropertyDisown_list);

        setTitle(getString(R.string.DISOWN_PROPERTY_Details));
        spinner=findViewById(R.id.remarks_spinner);
        fab_Deavtive=findViewById(R.id.fab_Deavtive);
        // Hidden until a reason other than the placeholder is selected, so a request cannot be
        // sent with no reason chosen.
        fab_Deavtive.setVisibility(View.GONE);
        fab_Deavtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the token fetch, which then sends the disown request from its success
                // callback.
                submitDisown(PropertyDisownDetailsActivity.this,"PDIS",100);
            }
        });

        getIntent();

        // The order here carries meaning. Index 0 is the placeholder, index 3 opens the free-text
        // dialog, and indexes 1 to 3 map to reason codes "01" to "03" in
        // DeactivatePropertyDeclarations.
        List<String> categories = new ArrayList<String>();
        categories.add(getString(R.string.DISOWN_Select_TITLE));
        categories.add(getString(R.string.PROPERTY_SOLD));
        categories.add(getString(R.string.NO_MORE_BENEFICIARY));
        categories.add(getString(R.string.OTHERS));



        ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.spinner_item, categories);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        FillData();

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {


                // For "others", the button appears only after the dialog is saved. Cancelling the
                // dialog resets the selection to the placeholder.
                if(pos==3)
                {
                    ReasonforDisowning();
                }else
                {
                    // Positions 1 and 2 need no text, so the button is shown and any earlier typed
                    // reason is discarded.
                    if(pos>0)
                    {
                        fab_Deavtive.setVisibility(View.VISIBLE);
                        reason="";
                    }else {
                        fab_Deavtive.setVisibility(View.GONE);
                        reason="";

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        //list item click listener
        PropertyDisown_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Only the contract-account row has type "Button". Tapping it passes the same row
                // to the contract-account screen through that screen's static field.
                if(reqset.get(pos).Type.equals("Button")) {
                    Intent intent = new Intent(PropertyDisownDetailsActivity.this, PropertyDisownContractAccountActivity.class);
                    PropertyDisownContractAccountActivity.propertyDisownResult=propertyDisownResult;
                    startActivity(intent);
                }
            }
        });


    }

    //fetches a token and then submits the disown request
    public void fetchTokenAndSubmitDisown(Activity context, String Service, int methodtocall)
    {
        // The submission happens later in GetToken's success callback, so this method returns
        // before anything is sent.
        GetToken();

    }
    private void submitDisown(Activity context, String Service, int methodtocall) {
        fetchTokenAndSubmitDisown(context, Service, methodtocall);
    }

    /**
     * Sends a "Fetch" request and stores the x-csrf-token and set-cookie response headers in the
     * globals. The disown request is then submitted from onResponse when the fetch succeeded.
     */
    public void GetToken() {

        MyApiEndpointInterface apiService =
                RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);

        // The token request sends the value "Fetch" together with the basic-auth header.
        Call<JSONObject> call = apiService.TawasulRequestGT("Basic " + g.authInfo,"Fetch");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // On an unsuccessful code, the chain stops here and no disown request is sent.
                if (!response.isSuccessful()) {
                    ReusableMethods.CloseLoading();
                    ReusableMethods.ShowErrorMessage(PropertyDisownDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                    return;
                }
                // Retrofit's header lookup ignores case. Either value is null if the response
                // lacks that header.
                g.csrfToken = response.headers().get("x-csrf-token");
                g.cookieVal = response.headers().get("set-cookie");

                // The request is chained inside onResponse so that it runs only after the token
                // and cookie have been stored.
                DeactivatePropertyDeclarations(g.csrfToken,g.cookieVal);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(PropertyDisownDetailsActivity.this, t);
            }
        });

    }
    /**
     * Builds the payload from the static row and the spinner's current position. The call itself
     * reads g.csrfToken and g.cookieVal, which GetToken set to the same values it passes in.
     */
    public void DeactivatePropertyDeclarations(String crftoken,String cookie)
    {
        MyApiEndpointInterface maei = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class);
        PropertyDisownPayLoad pay=new PropertyDisownPayLoad();
        PropertyDeclToDisownProperty propertyDeclToDisownPropertypay=new PropertyDeclToDisownProperty();
        propertyDeclToDisownPropertypay.setAnlage(propertyDisownResult.getMcInstallation());
        propertyDeclToDisownPropertypay.setBldSeqNo("");
        propertyDeclToDisownPropertypay.setCcPartner(propertyDisownResult.getCcPartnerId());
        propertyDeclToDisownPropertypay.setDisownCa(true);

        // Position 3 sends code "03" with the typed text, position 2 sends "02" and position 1
        // sends "01", both with empty text. At position 0, neither field is set.
        if(spinner.getSelectedItemPosition()==3)
        {
            propertyDeclToDisownPropertypay.setDisownLongtext(reason);
            propertyDeclToDisownPropertypay.setDisownReason("03");
        }else
        {
            if(spinner.getSelectedItemPosition()==2)
            {
                propertyDeclToDisownPropertypay.setDisownLongtext("");
                propertyDeclToDisownPropertypay.setDisownReason("02");
            }
            else
            {
                if(spinner.getSelectedItemPosition()==1)
                {
                    propertyDeclToDisownPropertypay.setDisownLongtext("");
                    propertyDeclToDisownPropertypay.setDisownReason("01");
                }
            }
        }

        propertyDeclToDisownPropertypay.setInstType(propertyDisownResult.getInstType());
        propertyDeclToDisownPropertypay.setInstTypeDesc(propertyDisownResult.getInstTypeDesc());
        propertyDeclToDisownPropertypay.setMcPartner(propertyDisownResult.getMcPartnerId());
        propertyDeclToDisownPropertypay.setMcVkont(propertyDisownResult.getMcContractAccount());
        propertyDeclToDisownPropertypay.setParentAnlage("");
        propertyDeclToDisownPropertypay.setMeterNumber(propertyDisownResult.getEgerrInfo());
        propertyDeclToDisownPropertypay.setQmnum("");
        propertyDeclToDisownPropertypay.setRefNo("");
        propertyDeclToDisownPropertypay.setSubscriptionNo(propertyDisownResult.getZexvko());
        propertyDeclToDisownPropertypay.setVertrag("");
        // The payload carries a list holding exactly this one declaration.
        List<PropertyDeclToDisownProperty> propertyDeclToDisownPropertypaySet=new ArrayList<>();
        propertyDeclToDisownPropertypaySet.add(propertyDeclToDisownPropertypay);
        pay.setPropertyDeclToDisownProperty(propertyDeclToDisownPropertypaySet);
        pay.setCcPartner(propertyDisownResult.getCcPartnerId());
        pay.setAnlage("");
        pay.setQmnum("");


        // The loading indicator starts only here. Both callbacks close it, and GetToken's error
        // branches close it as well.
        ReusableMethods.Loading(PropertyDisownDetailsActivity.this);
        maei.DeactivatePropertyDeclarations("Basic "+g.authInfo,g.csrfToken,g.cookieVal,pay).enqueue(new Callback<PropertyDeclToDisownPropertyPOST>() {
            @Override
            public void onResponse(Call<PropertyDeclToDisownPropertyPOST> call, Response<PropertyDeclToDisownPropertyPOST> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    // The reference number comes from the first result entry and is inserted into
                    // the success message. With no result entry it is left empty.
                    String RefNo=response.body().getD().getPropertyDeclToDisownProperty().getResults().isEmpty()?"":response.body().getD().getPropertyDeclToDisownProperty().getResults().get(0).getRefNo();
                    AlertDialog.Builder builder = new AlertDialog.Builder(PropertyDisownDetailsActivity.this);
                    builder.setTitle("");
                    builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // BACK is passed on; all other keys are consumed
                            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                                return false;
                            } else return true;
                        }
                    });
                    // Because the dialog is not cancelable, the back key cannot dismiss it, so OK
                    // is the only way out.
                    builder.setMessage(getString(R.string.DISOWN_SUCCESS,RefNo))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    Intent returnIntent = new Intent();
                                    // Result 1 with RESULT_OK is what makes the list screen reload
                                    // after this screen finishes.
                                    returnIntent.putExtra("result",1);
                                    setResult(Activity.RESULT_OK,returnIntent);
                                    finish();

                                }
                            });
                    AlertDialog alert = builder.create();
                    // If the activity is already finishing, the dialog is not shown and no result
                    // 1 is set.
                    if (!isFinishing()){
                        alert.show();
                    }

                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    String jsonTut = gson.toJson(response.body());
                    Log.d("No. of items received:", "" + jsonTut);

                }  else if (response.code() >= 400 && response.code() < 500) {
                    // Same rule as the list screen. A 4xx body whose extracted message is longer
                    // than five characters is shown as is, and otherwise a generic error with the
                    // code is shown.
                    try {
                        String errorResponse = response.errorBody().string();
                        if (ReusableMethods.getMessage(errorResponse).length() > 5) {
                            ReusableMethods.showError(PropertyDisownDetailsActivity.this, "", errorResponse);

                        } else {
                            ReusableMethods.ShowErrorMessage(PropertyDisownDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } catch (Exception e) {
                        ReusableMethods.ShowErrorMessage(PropertyDisownDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                } else {
                    ReusableMethods.ShowErrorMessage(PropertyDisownDetailsActivity.this, getString(R.string.General_Error, "" + response.code()));
                }
            }

            @Override
            public void onFailure(Call<PropertyDeclToDisownPropertyPOST> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(PropertyDisownDetailsActivity.this, t);
            }
        });
    }
    public void ReasonforDisowning() {
        // Collects the free-text reason for the "others" choice. Touching outside does not close
        // it, so the user must press save or cancel.
        final Dialog dialog = new Dialog(PropertyDisownDetailsActivity.this);
        dialog.setContentView(R.layout.disown_reason);
        Window window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(false);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText text = (EditText) dialog.findViewById(R.id.et_reason);
        Button btn_save = dialog.findViewById(R.id.btn_save);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save accepts any text, including an empty string, and enables submission.
                reason = text.getText().toString();
                fab_Deavtive.setVisibility(View.VISIBLE);
                dialog.dismiss();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to the placeholder also triggers the selection listener for position 0
                // when the selection changes, which hides the button and clears the reason.
                spinner.setSelection(0);
                fab_Deavtive.setVisibility(View.GONE);
                dialog.dismiss();



            }
        });

        dialog.show();

    }
    public void FillData()
    {
        // The list is rebuilt from scratch, so the item click listener's index lookup matches the
        // new adapter.
        reqset =new ArrayList<>();

        // This row's "Button" type is the only one the item click listener acts on.
        reqset.add(new DataItem(getString(R.string.HEADER_CONTRACT_ACCOUNT_NUMBER),propertyDisownResult.getMcContractAccount(), "Button"));
        reqset.add(new DataItem(getString(R.string.METER_NUMBER),propertyDisownResult.getEgerrInfo(), ""));
        reqset.add(new DataItem(getString(R.string.TYPE_OF_USAGE),propertyDisownResult.getIndSector(), ""));
        reqset.add(new DataItem(getString(R.string.CONTACT_PERSON_NAME),propertyDisownResult.getBpName(), ""));
        // The address joins the non-empty parts with commas and drops the trailing comma. For
        // example, "12", "", "North", "" and "Main St" become "12,North,Main St". A null part
        // throws on length().
        String add="";
        if(propertyDisownResult.getHouseNum1().length()>0) {
            add = add + propertyDisownResult.getHouseNum1() + ",";
        }
        if(propertyDisownResult.getFloor().length()>0) {
            add = add + propertyDisownResult.getFloor() + ",";
        }
        if(propertyDisownResult.getCity1().length()>0) {
            add = add + propertyDisownResult.getCity1() + ",";
        }
        if(propertyDisownResult.getCity2().length()>0) {
            add = add + propertyDisownResult.getCity2() + ",";
        }
        if(propertyDisownResult.getStreet().length()>0) {
            add = add + propertyDisownResult.getStreet() + ",";
        }
        if (add.endsWith(",")) {
            add = add.substring(0, add.length() - 1);
        }
        reqset.add(new DataItem(getString(R.string.ADDRESS),add, ""));

        PropertyDisownDetailsAdapter adapter = new PropertyDisownDetailsAdapter(reqset,PropertyDisownDetailsActivity.this);
        PropertyDisown_listview.setAdapter(adapter);
    }
}
