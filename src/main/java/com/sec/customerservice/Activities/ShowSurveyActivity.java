/*
 * Shows one questionnaire, chosen by the "ID" intent extra, from the flat answer rows in the
 * static Surveyitems list, then posts the user's answers. onCreate groups the matching rows into
 * one SurveyItem per question number, in the order each question first appears, and gives them to
 * SurveyAdapter. Send checks that every question whose category is not "06" has a selection,
 * builds SurveyRes entries inside a SurveyRoot wrapped in a SurveyPost, and calls GetToken.
 * GetToken stores the CSRF token and cookie in Globals before SurveySet reads them back from there
 * for the post.
 */
package com.sec.customerservice.Activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sec.customerservice.Adapters.SurveyAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.SurveyAnswerResult;
import com.sec.customerservice.models.SurveyItem;
import com.sec.customerservice.models.SurveyPost;
import com.sec.customerservice.models.SurveyRes;
import com.sec.customerservice.models.SurveyRoot;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowSurveyActivity extends AppCompatActivity {
    ListView surveylist;
    TextView titel_sur;
    Button Send;
    public List<SurveyItem> dataSet;
    /**
     * Static and read in onCreate without a null check, so it must be assigned before this
     * activity starts; it holds one row per answer across all questionnaires.
     */
    public static List<SurveyAnswerResult> Surveyitems;
    /**
     * Overwritten in onCreate; if the extra is missing it becomes -1, and then only rows with
     * questionnaire ID -1 match.
     */
    int id=1;
    /**
     * Ends up holding the description from the last matching row, or stays empty when no row
     * matches, which gives an empty title.
     */
    String QueDesc="";
    /**
     * Question numbers that already have an item, so that rows after the first for a question do
     * not create duplicates.
     */
    public  List<Integer> QID=new ArrayList<>();
    private Globals g = Globals.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_survey);
        surveylist=findViewById(R.id.surveylist);
        titel_sur=findViewById(R.id.titel_sur);
        Send=findViewById(R.id.Send);
        dataSet = new ArrayList<>();
        id=getIntent().getIntExtra("ID",-1);
        // Example: matching rows (q1, answer 10), (q1, 11), (q2, 20) give an item for q1 with IDs
        // [10, 11] when i = 0. The second row is skipped because q1 is already in QID, and i = 2
        // adds q2 with IDs [20].
        for(int i=0;i<Surveyitems.size();i++){
            if(Surveyitems.get(i).getQuestionnaireId() ==id){

                if(!QID.contains(Surveyitems.get(i).getQuestionNo())) {
                    QueDesc = Surveyitems.get(i).getQuestionnaireDesc();
                    QID.add(Surveyitems.get(i).getQuestionNo());
                    int qNum = Surveyitems.get(i).getQuestionNo();
                    String QueText = Surveyitems.get(i).getQuestionDesc();
                    List<Integer> Ids = new ArrayList<>();
                    List<String> Text = new ArrayList<>();

                    // Collect every answer belonging to this question
                    for (int j = 0; j < Surveyitems.size(); j++) {
                        if (Surveyitems.get(j).getQuestionnaireId() == id && Surveyitems.get(j).getQuestionNo() == qNum) {
                            Ids.add(Surveyitems.get(j).getAnswerId());
                            // The category is taken from row i, the question's first row, so for a
                            // "06" question every collected text is blank, one per matching row.
                            if(Surveyitems.get(i).getAnsCategory().equals("06")){
                                Text.add("");
                            }
                            else {
                                Text.add(Surveyitems.get(j).getAnswerDesc());
                            }
                        }
                    }
                    Log.d("items", qNum + "-" + Ids.size());
                    SurveyItem Sur = new SurveyItem(
                            qNum, QueText, Ids, Text,Surveyitems.get(i).getAnsCategory()
                    );
                    dataSet.add(Sur);
                }
            }
        }

        titel_sur.setText(QueDesc);
        setTitle(QueDesc);

        surveylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("items", i + "-");
            }
        });

        SurveyAdapter adapter = new SurveyAdapter(dataSet, this);
        surveylist.setAdapter(adapter);
        Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SurveyAdapter adapter = (SurveyAdapter) surveylist.getAdapter();
                boolean empty = false;
                // The loop does not stop early, so every item is logged, and any non-"06" item
                // whose selectAnd is -2 marks the form as incomplete.
                for (int i = 0; i < adapter.getCount(); i++) {
                    Log.d("items", i + "+++" + adapter.getDataSet().get(i).selectAnd + "-----" + adapter.getDataSet().get(i).Type);
                    if (!adapter.getDataSet().get(i).Type.equals("06")) {
                        if (adapter.getDataSet().get(i).selectAnd == -2) {
                            empty = true;
                        }
                    }
                }
                if (empty)
                    ReusableMethods.ShowErrorMessage(ShowSurveyActivity.this, getString(R.string.Survey_Q_Msg));
                else {
                    Log.d("items", "" + g.deviceId);
                    SurveyPost Sp = new SurveyPost();
                    SurveyRoot Sr = new SurveyRoot();
                    Sr.setDeviceType("01");
                    // The app version comes from the package info; if the package cannot be found,
                    // a fixed version string is sent instead.
                    try {
                        PackageInfo pinfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                        Sr.setAppVersion(pinfo.versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        Sr.setAppVersion("1.1.0");
                    }
                    // Concatenating with "" turns the device ID into a string, and a null value
                    // becomes the text "null".
                    Sr.setDeviceID(g.deviceId+"");
                    Sr.setPartnerNo(g.bpid);
                    List<SurveyRes> Res = new ArrayList<>();
                    for (int i = 0; i < adapter.getDataSet().size(); i++) {
                        SurveyRes Re = new SurveyRes();
                        if (!adapter.getDataSet().get(i).Type.equals("06")) {
                            Re.setQuestionNo(adapter.getDataSet().get(i).QueID);
                            Re.setQuestionnaireId(id);
                            Re.setQuestionnaireDesc(QueDesc);
                            Re.setShortText("");
                            Re.setAnswerId(adapter.getDataSet().get(i).selectAnd);
                            // Starts at the list size as a not-found value, then finds the index
                            // of the selected answer ID. For example, AnsID [10, 11, 12] with
                            // selectAnd 11 gives position 1, and AnsText at index 1 becomes the
                            // answer description.
                            int position = adapter.getDataSet().get(i).AnsID.size();
                            for (int n = 0; n < adapter.getDataSet().get(i).AnsID.size(); n++) {

                                if (adapter.getDataSet().get(i).AnsID.get(n) == adapter.getDataSet().get(i).selectAnd) {
                                    position = n;
                                    break;
                                }
                            }
                            Re.setAnswerDesc(adapter.getDataSet().get(i).AnsText.get(position));
                            Re.setAnswerType("");
                            Res.add(Re);
                        } else {
                                // For a "06" question, the first answer ID is sent, the text at
                                // AnsText index 0 goes in ShortText, and only this branch also
                                // sets the question description.
                                Re.setQuestionNo(adapter.getDataSet().get(i).QueID);
                                Re.setQuestionnaireId(id);
                                Re.setQuestionnaireDesc(QueDesc);
                                Re.setShortText((adapter.getDataSet().get(i).AnsText.get(0)));
                                Re.setAnswerId(adapter.getDataSet().get(i).AnsID.get(0));
                                Re.setQuestionDesc(adapter.getDataSet().get(i).Que);
                                Re.setAnswerType("");
                                Res.add(Re);

                        }
                        Log.d("items QID", "" + Re.getQuestionNo());
                        Log.d("items Ans", "" + Re.getAnswerDesc());
                        Log.d("items QuestionnaireId", "" + Re.getQuestionnaireId());
                        Log.d("items QuestionnaireDesc", "" + Re.getQuestionnaireDesc());
                        Log.d("items AnswerId", "" + Re.getAnswerId());
                    }
                    Sr.setComments("");
                    Sr.setSurveyAnswer(Res);
                    Sp.setD(Sr);

                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                    String prettyJson = gson.toJson(Sp);
                    Log.d("No. of items received:", "" + prettyJson);

                    // The payload goes through GetToken, which posts it only after a successful
                    // token response.
                    GetToken(Sp);
                }
            }
        });
    }

    /**
     * Requests a token with the "Fetch" header value through the fetch Retrofit instance. On
     * success it overwrites the token and cookie held in Globals, so any later reader of those
     * fields sees the newest values. On a non-success status or a transport failure, no post is
     * made.
     */
    public void GetToken(SurveyPost Sp) {
        Call<JSONObject> call = RetroFitClientInstance.getRetrofitInstanceFetch().create(MyApiEndpointInterface.class).TawasulRequestGT("Basic " + g.authInfo, "Fetch");
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ReusableMethods.CloseLoading();
                if (!response.isSuccessful()) {
                    ReusableMethods.ShowErrorMessage(ShowSurveyActivity.this, getString(R.string.General_Error, "" + response.code()));
                    return;
                }
                // The headers are stored and used only when this response succeeded.
                g.csrfToken = response.headers().get("x-csrf-token");
                g.cookieVal = response.headers().get("set-cookie");
                SurveySet(g.csrfToken, g.cookieVal, Sp);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ShowSurveyActivity.this, t);
            }
        });
    }

    /**
     * Posts the survey. The token and cookie are read from Globals, not from the parameters, so
     * GetToken must have run first. Any failure shows a message.
     */
    public void SurveySet(String crftoken, String cookie, SurveyPost Sp) {
        Call<JsonObject> call = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class).SurveySet("Basic " + g.authInfo, g.csrfToken, g.cookieVal, Sp);
        ReusableMethods.Loading(this);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ReusableMethods.CloseLoading();
                if (response.isSuccessful()) {
                    ReusableMethods.ShowMessage(ShowSurveyActivity.this, getString(R.string.Survey_Msg));
                }
                else
                {
                    // For 4xx statuses, the raw error body is shown when the message parsed from
                    // it is longer than 5 characters. Otherwise, including when reading the body
                    // throws, and for every other status, the general error with the code is
                    // shown.
                    if (response.code() >= 400 && response.code() < 500) {
                        try {
                            String Error = response.errorBody().string();
                            if (ReusableMethods.getMessage(Error).length() > 5)
                                ReusableMethods.showError(ShowSurveyActivity.this,"",Error);
                            else
                                ReusableMethods.ShowErrorMessage(ShowSurveyActivity.this, getString(R.string.General_Error, "" + response.code()));
                        } catch (Exception e) {
                            ReusableMethods.ShowErrorMessage(ShowSurveyActivity.this, getString(R.string.General_Error, "" + response.code()));
                        }
                    } else {
                        ReusableMethods.ShowErrorMessage(ShowSurveyActivity.this, getString(R.string.General_Error, "" + response.code()));
                    }
                }
            }

            // A transport failure closes the loading dialog and is reported through handleFailure,
            // without retrying.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ReusableMethods.CloseLoading();
                ReusableMethods.handleFailure(ShowSurveyActivity.this, t);
            }
        });
    }
}
