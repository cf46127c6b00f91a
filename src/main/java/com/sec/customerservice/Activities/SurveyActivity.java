/*
 * Shows three fixed survey categories in a list while it downloads the survey answer set from the
 * service, using Basic authorization from the shared Globals instance. A successful, non-empty
 * reply is stored in Surveyitems. Until then, taps on the list do nothing. Once the data is there,
 * a tap hands the list to ShowSurveyActivity through its static Surveyitems field and passes the
 * chosen category as the integer "ID" extra (1 to 3). A loading indicator covers the request and
 * is closed on every outcome, success or failure.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.sec.customerservice.Adapters.ContactusAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.SurveyAnswer;
import com.sec.customerservice.models.SurveyAnswerResult;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyActivity extends AppCompatActivity {

    Button btn_Survey1, btn_Survey2, btn_Survey3;
    ListView Survey_listview;

    /**
     * Assigned only inside onResponse after a successful reply with at least one result. It stays
     * null before that, and after a failed or empty reply, which the click guard relies on.
     */
    public List<SurveyAnswerResult> Surveyitems;
    private Globals g = Globals.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the inflated layout and the getString calls below resolve
        // in the language held in g.lang.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        setContentView(R.layout.activity_survey);
        this.setTitle(getString(R.string.Survey));
        Survey_listview = (ListView) findViewById(R.id.Survey_listview);

        // The order of these three items fixes list positions 0, 1 and 2, which the click handler
        // maps to survey IDs 1, 2 and 3.
        List<DataItem> list = new ArrayList<>();
        list.add(new DataItem(getString(R.string.Survey_Electricity_Service), "Feedback on Service Connection Requests", ""));
        list.add(new DataItem(getString(R.string.Survey_Existing_Subscribers), "Feedback on active accounts", ""));
        list.add(new DataItem(getString(R.string.Survey_Users_Applicaiton), "Feedback on the Mobile Application", ""));

        ContactusAdapter adapter = new ContactusAdapter(list, this);
        Survey_listview.setAdapter(adapter);

        Survey_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is filled asynchronously, so a tap that comes before the reply, or
                // after an empty or failed one, falls through here without any message.
                if (Surveyitems != null && Surveyitems.size() != 0){
                    if(position == 0){
                        // The static field is set before startActivity so the new activity can
                        // read the shared list as soon as it starts; the Intent carries only the
                        // category number.
                        ShowSurveyActivity.Surveyitems = Surveyitems;
                        Intent i = new Intent(SurveyActivity.this, ShowSurveyActivity.class);
                        i.putExtra("ID", 1);
                        startActivity(i);
                    }
                    else if(position == 1){
                        ShowSurveyActivity.Surveyitems = Surveyitems;
                        Intent i = new Intent(SurveyActivity.this, ShowSurveyActivity.class);
                        i.putExtra("ID", 2);
                        startActivity(i);
                    }
                    else if(position == 2) {
                        ShowSurveyActivity.Surveyitems = Surveyitems;
                        Intent i = new Intent(SurveyActivity.this, ShowSurveyActivity.class);
                        i.putExtra("ID", 3);
                        startActivity(i);
                    }
                }
        }
        });

        // The header value is the literal "Basic " followed by g.authInfo unchanged.
        Call<SurveyAnswer> reqCall = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .SurveyAnswerSet("Basic " + g.authInfo);

        // Every path out of the callback, whether onResponse or onFailure, calls CloseLoading, so
        // the indicator shown here is always dismissed.
        ReusableMethods.Loading(this);
        reqCall.enqueue(new Callback<SurveyAnswer>() {
            @Override
            public void onResponse(Call<SurveyAnswer> call, Response<SurveyAnswer> response) {
                ReusableMethods.CloseLoading();

                if (!response.isSuccessful()) {
                    //If response code not in range 200-299....
                    if (response.code() >= 400 && response.code() < 500) {
                        // If the error body cannot be read, a generic error with the status code
                        // is shown. Status codes outside 400-499 show it too.
                        try {
                            String text =  response.errorBody().string();
                            // The raw error body is shown only when the message extracted from it
                            // is longer than five characters; for example, a 404 whose extracted
                            // message is empty falls back to the generic text with "404".
                            if(ReusableMethods.getMessage(text).length()>5)
                            {
                                ReusableMethods.showError(SurveyActivity.this,"",text);
                            }
                            else {
                                ReusableMethods.ShowErrorMessage(SurveyActivity.this, getString(R.string.General_Error, response.code() + ""));
                            }
                        } catch (Exception e) {
                            //message to developer "response body not parseable"
                            ReusableMethods.ShowErrorMessage(SurveyActivity.this, getString(R.string.General_Error, response.code() + ""));
                        }
                    } else {
                        // Status codes outside 400 to 499, such as 500 or a 3xx, skip body parsing
                        // and show only the generic message with the code.
                        ReusableMethods.ShowErrorMessage(SurveyActivity.this, getString(R.string.General_Error, response.code() + ""));
                    }
                }
                else {
                    // Check if no dataitem Returned
                    if (response.body().getD().getResults().size() == 0) {

                        // On an empty result Surveyitems keeps its previous value, which is null
                        // on first load, so category taps stay disabled.
                        ReusableMethods.ShowNoDataAV(SurveyActivity.this, "No Survey to display");

                    } else {

                        Log.d("items", "" + response.body().getD().getResults().size());
                        // The pretty-printed JSON is built only for the debug log on the next
                        // line.
                        String jsonInString = new GsonBuilder().setPrettyPrinting().create().toJson(response.body().getD().getResults());

                        Log.d("No. of items received:", "" + jsonInString + "");
                        Surveyitems = response.body().getD().getResults();
                    }
                }
            }

            @Override
            public void onFailure(Call<SurveyAnswer> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(SurveyActivity.this, t);
            }
        });
    }


}
