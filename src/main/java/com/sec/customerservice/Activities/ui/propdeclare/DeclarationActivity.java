/*
 * Runs the property-declaration screen. On first creation it sets
 * ContractAdapter.propdecActivityFlag and adds a DeclarationFragment on the back stack. A search
 * dialog picks a field and a value, which setupContractsRecyclerView turns into an OData filter
 * limited to bpRole and g.bpid; it then fetches matching contract accounts through Retrofit and
 * shows them in contractListView with a ContractAdapter. Attachments follow their own chain:
 * onItemClick checks permissions and opens the camera or document picker,
 * onRequestPermissionsResult retries once access is granted, and onActivityResult encodes the
 * result and passes it to ContractAdapter.prepPostDeclarationAttachmentsAPI. Back asks for
 * confirmation before the screen closes.
 */
package com.sec.customerservice.Activities.ui.propdeclare;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.sec.customerservice.Activities.ActionBottomDialogFragment;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.TabAdapter;
import com.sec.customerservice.ContractAdapter;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.APIError;
import com.sec.customerservice.Utility.ErrorUtils;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.BuildingPropertys;
import com.sec.customerservice.models.BuildingToAttachment;
import com.sec.customerservice.models.BuildingToAttachmentResp;
import com.sec.customerservice.models.BuildingToPropertyDecl;
import com.sec.customerservice.models.BuildingToPropertyDeclAddtnl;
import com.sec.customerservice.models.MCContractAccounts;
import com.sec.customerservice.models.MCContractsRespAdapter;
import com.sec.customerservice.models.PayLoadTawasulAttachment;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Receives the text of the tapped bottom-sheet item through onItemClick, which is how camera and
 * gallery requests reach this activity.
 */
public class DeclarationActivity extends AppCompatActivity implements View.OnClickListener, ActionBottomDialogFragment.ItemClickListener {

    /**
     * Static and written by each onCreate; onDestroy clears it only while it still holds that
     * instance's bar, so hideActionBar acts on the newest live screen.
     */
    private static ActionBar actionBar;
    private RecyclerView.LayoutManager layoutManager,layoutManager1;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private RecyclerView contractListView;
    private RecyclerView declareListView;
    private LinearLayout reltypeView;
    private LinearLayout addSearchView;
    private TextView viewById;
    private ImageView viewByIdImage;
    private FloatingActionButton fabAddContract;
    private FloatingActionButton fabDecContract;
    private  String searchFilter;
    /**
     * Static, so the mode outlives this instance and is shared by every DeclarationActivity;
     * switchFABmode flips it between 0 and 1.
     */
    private static int floatingActionButtonMode = 0;//0 - to add contract,1-to declare contract
    /**
     * Reset to an empty list when a search starts and replaced by the server's list when the
     * search succeeds; populateBldgProps reads its first element.
     */
    private List<MCContractAccounts> result;
    private Intent fileReturnedIntent;
    private int requestCode,resultCode;


    /**
     * Static and not assigned in this class; its value goes into every search filter and into the
     * role of each declaration built below.
     */
    public static String bpRole;
    Globals g = Globals.getInstance();//Global Class Object
    private String responsestr="",cookieVal="",csrfToken,token;
    private int statuscode=0;
    private Button indbtn;
    private Button bizbtn;
    private TabAdapter adapter;
    private int[] tabIcons = {
            R.mipmap.saudipost,
            R.mipmap.postalcode,
            R.mipmap.qrcode
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.declarationlayout);
       setTitle(getString(R.string.propdeclare));

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        contractListView = findViewById(R.id.contractlist);
        declareListView = findViewById(R.id.declarelist);

        fabAddContract = findViewById(R.id.fab_addcontract);
        fabDecContract = findViewById(R.id.fab_declare);

        viewById = findViewById(R.id.empty_view);
        viewByIdImage = findViewById(R.id.empty_view_img);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            //For propdec (New tab) - must be set to true
            ContractAdapter.propdecActivityFlag = true;
            DeclarationFragment declarationFragment = new DeclarationFragment();
            declarationFragment.setArguments(bundle);
            // The fragment is added rather than replaced and is recorded on the back stack, so a
            // back-stack pop removes it.
            getSupportFragmentManager().beginTransaction().addToBackStack(null)
                    .add(R.id.declaration_container, declarationFragment)
                    .commit();
        }
    }

    /**
     * Uses the ActionBar stored by the most recent onCreate, if that instance has not been
     * destroyed.
     */
    public static void hideActionBar() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy() {
        // Only clears the static field while it still belongs to this instance, so destroying an
        // older instance does not wipe a newer one's bar.
        if (actionBar == getSupportActionBar()) {
            actionBar = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Runnable accessyes = new Runnable() {
            @Override
            public void run() {
                //Action for "Yes".
                DeclarationActivity.this.finish();
                // Calls the superclass back handling directly so the confirmation dialog is not
                // opened again.
                DeclarationActivity.super.onBackPressed();

            }
        };

        Runnable accessno = new Runnable() {
            @Override
            public void run() {
                //Action for "No"
            }
        };

        ReusableMethods.displayMsgDialog(DeclarationActivity.this,getString(R.string.CONFIRM), getString(R.string.LEAVE_SCREEN),getString(R.string.NO),getString(R.string.YES),accessno,accessyes);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Calls the superclass back handling directly, so the Up button leaves without the
                // confirmation dialog that Back shows.
                super.onBackPressed();
                navigateUpTo(new Intent(this, DeclarationActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills buildingProps for a single declaration. It sets partner g.bpid, an empty reference
     * number, an empty additional list, an attachment list holding one blank BuildingToAttachment,
     * and one BuildingToPropertyDecl copied from result.get(0). result must hold at least one
     * element, or get(0) throws IndexOutOfBoundsException.
     */
    private void populateBldgProps(BuildingPropertys buildingProps){



        // Sized for three, but only one declaration is added below.
        List<BuildingToPropertyDecl> bldgPD = new ArrayList<>(3);
        ArrayList<BuildingToPropertyDeclAddtnl> bldgPRDA = new ArrayList<>();

        List<BuildingToAttachment> blgAttList = new ArrayList<>();

        // battRes wraps the same list object that buildingProps receives, so the blank attachment
        // added next is visible through both.
        BuildingToAttachmentResp battRes = new BuildingToAttachmentResp();
        battRes.setResults(blgAttList);
        blgAttList.add(new BuildingToAttachment());

        buildingProps.setCcPartnerId(g.bpid);
        buildingProps.setRefNo("");
        buildingProps.setBuildingToPropertyDeclAddtnl(bldgPRDA);
        buildingProps.setBuildingToAttachment(blgAttList);

        int i = 0;
        // i is always 0 here, so the log shows position and index 0 together with the state stored
        // for 0 in ContractAdapter.itemStateArray.
        Log.d("Position/Index/Flag :: ",i + "/" + "0" + "/" + ContractAdapter.itemStateArray.get(0));

        BuildingToPropertyDecl bldgProp = new BuildingToPropertyDecl();

        bldgProp.setAnlage(result.get(0).getMcInstallation());
        bldgProp.setBegru(result.get(0).getBegru());
        // Sequence "0" matches the single entry placed in the list.
        bldgProp.setBldSeqNo(String.valueOf(0));
        bldgProp.setCbCapVal(result.get(0).getBrCapValue());

        bldgProp.setCcPartner(result.get(0).getCcPartnerId());
        bldgProp.setInstType(result.get(0).getInstType());
        bldgProp.setInstTypeDesc(result.get(0).getInstTypeDesc());
        bldgProp.setMcPartner(result.get(0).getMcPartnerId());


        bldgProp.setMcSdAmount(result.get(0).getMcSdAmount());
        bldgProp.setMcVkont(result.get(0).getMcContractAccount());
        bldgProp.setMeterNumber(result.get(0).getEgerrInfo());


        bldgProp.setOpenCredits(String.valueOf(result.get(0).getOpenCredits()));
        bldgProp.setOpenDebits(String.valueOf(result.get(0).getOpenDebits()));
        bldgProp.setAdvAmt(String.valueOf(result.get(0).getAdvAmt()));
        bldgProp.setParentAnlage(result.get(0).getParentAnlage());
        // The role comes from the static bpRole, not from the selected contract.
        bldgProp.setRole(bpRole);
        bldgProp.setSubscriptionNo(result.get(0).getZexvko());
        bldgProp.setVertrag(result.get(0).getMcContract());

        bldgProp.setOwnerCa(result.get(0).getOwnerCa());
        bldgProp.setOwnerBp(result.get(0).getOwnerBp());
        bldgProp.setTenantBp(result.get(0).getTenantBp());
        bldgProp.setAutoOwner(result.get(0).isAutoOwner());

        bldgPD.add(bldgProp);

        buildingProps.setBuildingToPropertyDecl(bldgPD);

    }

    /**
     * Builds and shows the search dialog: a spinner picks the field, a text box takes the value,
     * and the OK button starts the search and closes the dialog. The dialog is cancelable, so the
     * back key dismisses it without searching.
     */
    public void showSearchContractDialog(){

        getString(R.string.congrats_msg);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the layout's own drawn shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView headertxt = dialog.findViewById(R.id.dialog_txt_title);
        headertxt.setText(getString(R.string.PDECL_Search_Contract));

        ConstraintLayout headerlyout = dialog.findViewById(R.id.dialog_txt_header);
        headerlyout.setBackgroundResource(R.drawable.succesdialogue);

        ImageView scandone = dialog.findViewById(R.id.dialog_image);
        scandone.setImageResource(R.drawable.ic_done);


        Spinner spinner = (Spinner) dialog.findViewById(R.id.search_spinner);
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(DeclarationActivity.this,
                R.array.searchcontracts_array, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        spinner.setVisibility(View.VISIBLE);

        // Spinner reports its initial selection, so position 0 sets searchFilter without a tap.
        // Positions beyond 2 leave the previous value in place. searchFilter holds the field that
        // the search matches: contract account, subscription number or meter number.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        searchFilter = "McContractAccount";
                        break;
                    case 1:
                        searchFilter = "Zexvko";
                        break;
                    case 2:
                        searchFilter = "EgerrInfo";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        EditText message = (EditText) dialog.findViewById(R.id.dialog_txt_message);

        // Despite its name, this view is the dialog's OK button. Its click reads the typed value
        // and runs the search with whatever searchFilter the spinner last set.
        TextView openTawasul = dialog.findViewById(R.id.dialog_btn_ok);
        openTawasul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty box still runs a search, matching the chosen field against an empty
                // string.
                String searchVal = message.getText().toString();
                setupContractsRecyclerView(searchFilter,searchVal);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Set up the recycler view.
     * @param searchVal
     */
    private void setupContractsRecyclerView(String filterField, String searchVal) {

        // Single quotes are doubled so the value cannot break out of the OData string literal
        String filterQuery = "(" + filterField + " eq '" + searchVal.replace("'", "''") + "' and CcBpRole eq '" + bpRole + "' and CcPartnerId eq '" + g.bpid +"')";
        // Example: field "Zexvko" and value "12'34" give the filter "(Zexvko eq '12''34' and
        // CcBpRole eq '<bpRole>' and CcPartnerId eq '<g.bpid>')". The result field is emptied
        // before the request goes out.
        result = new ArrayList<>();

        Retrofit retrofit = RetroFitClientInstance.getRetrofitInstance();
        MyApiEndpointInterface apiService =
                retrofit.create(MyApiEndpointInterface.class);
        // The literal "Fetch" and the Basic credentials built from g.authInfo are passed to
        // getMCContractAccounts along with the filter.
        Call<MCContractsRespAdapter> call = apiService.getMCContractAccounts("Fetch", "Basic " + g.authInfo, filterQuery);
        Log.d("filterQuery:::", "" + filterQuery);
        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, which is why they can update views directly.
        call.enqueue(new Callback<MCContractsRespAdapter>() {
            @Override
            public void onResponse(Call<MCContractsRespAdapter> call, Response<MCContractsRespAdapter> response) {
                if(response.isSuccessful()){
                // A successful status is taken to carry a body whose adapter holds the results
                // list.
                result = response.body().getResponseAdapter().getResults();
                Log.d("No. of items received:",""+result.size());
                Log.d("MCContractsRespAdapter",""+String.valueOf(result));
                // A non-empty list hides the empty-state text and image and shows a fresh
                // ContractAdapter. An empty list only raises a toast and leaves whatever the list
                // showed before.
                if(result.size() > 0 ){
                    viewById.setVisibility(View.GONE);
                    viewByIdImage.setVisibility(View.GONE);
                    contractListView.setVisibility(View.VISIBLE);
                    // A new adapter is built over the new list for each search, with null as its
                    // third argument.
                    ContractAdapter contractAdapter = new ContractAdapter(result,
                        DeclarationActivity.this, null);
                    contractListView.setAdapter(contractAdapter);
                    contractAdapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getApplicationContext(), "No Contract Accounts found", Toast.LENGTH_SHORT).show();
                }

                }else {

                    // An error status is parsed into an APIError, whose message value is shown in
                    // an error dialog and logged.
                    APIError error = ErrorUtils.parseError(response);
                    List<String> err = new ArrayList<>();
                    err.add(error.getError().getMessage().getValue());

                    ReusableMethods.showError(DeclarationActivity.this,"Error",err);
                    Log.e("setupContracts::",error.getError().getMessage().getValue());
                    Log.d("MCContractsRes Error:: ", "" + response.errorBody());
                }

            }

            @Override
            public void onFailure(Call<MCContractsRespAdapter> call, Throwable t) {
                // Network and conversion failures land here and are handed to
                // ReusableMethods.handleFailure.
                ReusableMethods.handleFailure(DeclarationActivity.this,t);

            }
        });
    }

    /**
     * Toggles the static mode: 0 becomes 1, with fabAddContract tinted orange and a "Tap to
     * declare" toast, and 1 becomes 0, with a blue tint and "Tap to add". Any other stored value
     * matches neither case and changes nothing.
     */
    public void switchFABmode() {
        switch (floatingActionButtonMode){
            case 0 :

                ReusableMethods.setButtonTint(fabAddContract,getResources().getColorStateList(R.color.colorSecOrange));
                floatingActionButtonMode = 1;
                Toast.makeText(this,"Tap to declare",Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ReusableMethods.setButtonTint(fabAddContract,getResources().getColorStateList(R.color.colorSecBlue));
                Toast.makeText(this,"Tap to add", Toast.LENGTH_SHORT).show();
                floatingActionButtonMode = 0;
                break;
        }

    }


    /**
     * Returns contractCnt records that all carry the same fixed account, sector and meter values;
     * a count of zero or less gives an empty list.
     */
    private List<MCContractAccounts> addContract(int contractCnt) {
        List<MCContractAccounts> newdata = new ArrayList<>();
        for(int i=1;i<=contractCnt;i++){

            MCContractAccounts contract = new MCContractAccounts();
            contract.setMcContractAccount("10000112765");
            contract.setIndSector("Residential Unit");
            contract.setEgerrInfo("340945");
            newdata.add(contract);
        }
        return newdata;
    }


    /**
     * Builds the same fixed records as addContract; the local list shadows the result field, so
     * the field is left unchanged.
     */
    private List<MCContractAccounts> createList(int contractCnt) {
        List<MCContractAccounts> result = new ArrayList<>();
        for(int i=1;i<=contractCnt;i++){

            MCContractAccounts contract = new MCContractAccounts();
            contract.setMcContractAccount("10000112765");
            contract.setIndSector("Residential Unit");
            contract.setEgerrInfo("340945");
            result.add(contract);
        }
        return result;
    }

    /**
     * No view id is matched, so every click falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    /**
     * Codes 1000 and 2000 match the requests made in onItemClick. Only the first grant result is
     * checked, so for the camera request CAMERA alone decides whatever WRITE_EXTERNAL_STORAGE
     * returns. An empty result array, as when the request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){

            case 1000: // camera permission request
                if((grantResults.length >0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ReusableMethods.openCamera(this);
                }else{
                    Toast.makeText(this,R.string.PERMISSION_DENIED,Toast.LENGTH_SHORT).show();
                }
                break;
            case 2000: // gallery permission request
                if((grantResults.length >0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ReusableMethods.openDocument(this);
                }else{
                    Toast.makeText(this,R.string.PERMISSION_DENIED,Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent fileReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, fileReturnedIntent);
        String encodedImageString;
        // IMAGE_CAPTURE_CODE is handled as a camera capture, always uploaded as image/jpeg. READ_REQUEST_CODE is handled as a
        // picked file, typed by the content resolver. A null encoding uploads nothing.
        if (requestCode == ReusableMethods.IMAGE_CAPTURE_CODE && resultCode == RESULT_OK) {

            // The capture is encoded first, and only a non-null string is wrapped in an attachment
            // and posted.
            encodedImageString = ReusableMethods.prepareCameraImageForUpload(this, fileReturnedIntent);
            if(encodedImageString!=null){
                Log.d("onActivityResult ==", "[image/jpeg]" + encodedImageString );
                PayLoadTawasulAttachment bAttachment = new PayLoadTawasulAttachment();
                bAttachment.setFileContent(encodedImageString);
                ContractAdapter.prepPostDeclarationAttachmentsAPI(bAttachment,"image/jpeg");
            }
        }else if (requestCode == ReusableMethods.READ_REQUEST_CODE  && resultCode == RESULT_OK) {
            encodedImageString = ReusableMethods.prepareFileForUpload(this, fileReturnedIntent);
            if(encodedImageString!=null) {
                PayLoadTawasulAttachment bAttachment = new PayLoadTawasulAttachment();
                // requireNonNull throws NullPointerException if the returned intent carries no
                // data URI. getType returns null for an unknown type, and that null is passed on
                // as the MIME type.
                String imgtype = getContentResolver().getType(Objects.requireNonNull(fileReturnedIntent.getData()));
                bAttachment.setFileContent(encodedImageString);
                ContractAdapter.prepPostDeclarationAttachmentsAPI(bAttachment,imgtype);

            }
        }
    }

    /**
     * Items are matched by substring with Camera checked first, so text containing both words
     * takes the camera path. Below API 23 neither branch does anything, since both sit inside the
     * version check.
     */
    @Override
    public void onItemClick(String item) {

        // Request the needed permission if it is missing, otherwise open the camera or document picker.

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with no detections enabled replaces the process-wide VM policy, so any VM
        // checks set earlier, such as file URI exposure detection, no longer apply.
        StrictMode.setVmPolicy(builder.build());
        if(item.contains("Camera")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    // The camera request also asks for WRITE_EXTERNAL_STORAGE, and code 1000
                    // routes the answer to the camera case of onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                }else{
                    ReusableMethods.openCamera(this);
                }
            }

        }else
        if(item.contains("Gallery")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    // Code 2000 routes the answer to the gallery case of
                    // onRequestPermissionsResult, which opens the document picker once access is
                    // granted.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
                }else{
                    ReusableMethods.openDocument(this);
                }
            }

        }

    }
}
