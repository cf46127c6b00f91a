/*
 * Fetches the address search set when the find button is pressed and presents the results in an
 * ActionBottomDialogFragment. The request is sent with an empty search argument and Basic
 * authorization from Globals, and it runs synchronously through execute() inside the click
 * handler. On success the results go into the static addresses field, and asType is set to
 * "AddrList" before the dialog is created and shown with this fragment's child fragment manager.
 */
package com.sec.customerservice.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Utility.ReusableMethods;
import com.sec.customerservice.models.AddressModel;
import com.sec.customerservice.models.AddressModelRespAdapter;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Tab2Fragment extends Fragment implements ActionBottomDialogFragment.ItemClickListener {
    /**
     * Static, so it is shared by all instances and holds the results of the last successful
     * search; each success replaces it.
     */
    public static List<AddressModel> addresses;
    Button findBtn;
    /**
     * Kept as a field and overwritten on every click; only the latest reply is held.
     */
    Response<AddressModelRespAdapter> response;

    private Globals g = Globals.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tab2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();
        findBtn = view.findViewById(R.id.findbtn);

        findBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("Find Address clicked", "");
                Call<AddressModelRespAdapter> reqCall = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                        .getAddressSearchSet("Basic " + g.authInfo, "");

                try {
                    // execute() blocks until the reply arrives. An IOException skips the dialog
                    // and only prints the stack trace.
                    response = reqCall.execute();
                    // An unsuccessful reply has no body; its error is shown instead of the list.
                    if (!response.isSuccessful()) {
                        ReusableMethods.handleError(getContext(), response);
                        return;
                    }
                    addresses = response.body().getResponseAdapter().getResults();
                    Log.d("No. of addr received:", "" + addresses.size() + "");
                    // Set before newInstance so the dialog is already marked for an address list
                    // when it is built.
                    ActionBottomDialogFragment.asType = "AddrList";
                    ActionBottomDialogFragment.newInstance(1).show(Tab2Fragment.this.getChildFragmentManager(), "ActionBottomDialog");
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });



    }




    /**
     * Required by ActionBottomDialogFragment.ItemClickListener; a selected item is ignored here.
     */
    @Override
    public void onItemClick(String item) {

    }

}
