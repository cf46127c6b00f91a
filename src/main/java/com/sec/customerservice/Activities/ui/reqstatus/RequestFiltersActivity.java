/*
 * Shows a checklist of the distinct process descriptions found in the static
 * RequestListResultslist and returns the checked ones to the caller. onCreate reads the earlier
 * selection from the "Type" extra. filllist then builds SelectDataItem rows, checks those whose
 * name is in Type, and wraps them in a SelectListviewAdapter. Tapping a row flips its checked
 * flag, and reset empties Type and rebuilds every row unchecked. The OK button sends the adapter's
 * selected items back under "Type" with RESULT_OK and finishes; RequestListResultslist must be set
 * before filllist runs, or no adapter is built.
 */
package com.sec.customerservice.Activities.ui.reqstatus;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Adapters.SelectListviewAdapter;
import com.sec.customerservice.models.RequestListResults;
import com.sec.customerservice.models.SelectDataItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RequestFiltersActivity extends AppCompatActivity {

    LinearLayout role_layout;
    Button btn_show_filter;
    Button btn_reset;


    /**
     * Names selected before this screen opened; onCreate replaces it with the intent extra, reset
     * empties it, and filllist reads it to decide which rows start checked.
     */
    ArrayList<String> Type = new ArrayList<>();

    List<SelectDataItem> Typeitem;
    /**
     * Static, so it is shared by all instances and set from outside this activity; while it is
     * null, filllist leaves Typeitem and the adapter untouched.
     */
    static List<RequestListResults> RequestListResultslist;
    SelectListviewAdapter TypeselectListviewAdapter;
    ListView selectlistview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_filters);

        btn_show_filter = (Button) findViewById(R.id.btn_ok);
        btn_reset = (Button) findViewById(R.id.btn_reset);

        role_layout=(LinearLayout)findViewById(R.id.role_layout);
        selectlistview = (ListView) findViewById(R.id.selectlistview);

        setTitle(getString(R.string.REQUEST_STATUS_Filter));

        // Must run before filllist below, because filllist checks each row against Type.
        Type = getIntent().getExtras().getStringArrayList("Type");


        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing Type first makes filllist build a fresh list with every row unchecked.
                Type=new ArrayList<>();
                filllist();
                // Detaching and then reattaching the adapter makes the ListView redraw from the
                // newly built one.
                selectlistview.setAdapter(null);
                if (TypeselectListviewAdapter != null) {
                    TypeselectListviewAdapter.notifyDataSetChanged();
                }
                selectlistview.setAdapter(TypeselectListviewAdapter);

            }
        });


        selectlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the flag in Typeitem, the list the adapter was built on, so position
                // indexes the same row.
                if (selectlistview.getAdapter().equals(TypeselectListviewAdapter)) {
                    Typeitem.get(position).checked = !Typeitem.get(position).checked;
                    TypeselectListviewAdapter.notifyDataSetChanged();
                }
            }
        });

        filllist();
        selectlistview.setAdapter(TypeselectListviewAdapter);


        btn_show_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("result", 1);
                // If no adapter was built because no results were loaded, the incoming selection
                // is sent back unchanged.
                intent.putStringArrayListExtra("Type", TypeselectListviewAdapter != null ? TypeselectListviewAdapter.getSelectedItems() : Type);
                setResult(RESULT_OK, intent);
                finish();

            }
        });


    }

    // Collects the distinct process descriptions and marks those already selected.
    public void filllist(){
        if(RequestListResultslist!=null) {
            Typeitem = new ArrayList<>();
            for (int i = 0; i < RequestListResultslist.size(); i++) {
                String item = GetProcessDescription(RequestListResultslist.get(i).getProcessType());

                Log.d("item",item+"");
                // Rows are kept distinct by trimmed name. A description of length one or less
                // never gets a row: with an empty list it reaches the inner loop with isCheck
                // false, and with a non-empty list the loop clears isCheck on its first pass.
                // Example: "A x", "A x " and "B" give a single "A x" row and no row for "B".
                if (Typeitem.size() != 0 || item.length() <=1) {
                    boolean isCheck = Typeitem.size() != 0;
                    for (int m = 0; m < Typeitem.size(); m++) {
                        if (Typeitem.get(m).Name.equals(item.trim()) || item.length()<=1) {
                            isCheck = false;
                            break;
                        }
                    }
                    if (isCheck) {
                        Log.d("item add",item+"");
                        Typeitem.add(new SelectDataItem(item.trim(), false));
                    }

                } else {
                    Typeitem.add(new SelectDataItem(item.trim(), false));
                    Log.d("item add",item+"");
                }

            }
            // A row is checked only when its trimmed name is exactly in Type, so a selection
            // survives a rebuild as long as the names match.
            for (int i = 0; i < Typeitem.size(); i++) {

                if(Type.contains(Typeitem.get(i).Name)){
                    Typeitem.get(i).checked=true;
                }else {
                    Typeitem.get(i).checked=false;
                }

            }

            // A new adapter is made on each call, so a reference held to the old one no longer
            // reflects later clicks.
            TypeselectListviewAdapter = new SelectListviewAdapter(Typeitem, RequestFiltersActivity.this);

        }

    }

    /**
     * Maps a process type code to its localized label. BPP and EBPP share one label, and an
     * unknown code is returned as given, so it appears in the filter under the raw code.
     */
    public String GetProcessDescription(String Type) {

        if (Type.equals("BPP") || Type.equals("EBPP")) {
            return getString(R.string.REQUEST_STATUS_BPP);
        } else if (Type.equals("COO")) {
            return  getString(R.string.REQUEST_STATUS_COO);
        } else if (Type.equals("MOIN")) {
            return  getString(R.string.REQUEST_STATUS_MOIN);
        } else if (Type.equals("MOUT")) {
            return  getString(R.string.REQUEST_STATUS_MOUT);

        } else if (Type.equals("PDEC")) {
            return  getString(R.string.REQUEST_STATUS_PDEC);

        } else if (Type.equals("PDIS")) {
            return  getString(R.string.REQUEST_STATUS_PDIS);


        } else if (Type.equals("WREF")) {
            return  getString(R.string.REQUEST_STATUS_WREF);


        } else if (Type.equals("TAWC")) {
            return  getString(R.string.REQUEST_STATUS_TAWC);

        } else if (Type.equals("TAWR")) {
            return  getString(R.string.REQUEST_STATUS_TAWR);

        } else if (Type.equals("FFMS")) {
            return  getString(R.string.REQUEST_STATUS_FFMS);

        } else if (Type.equals("SERV")) {
            return  getString(R.string.REQUEST_STATUS_SERV);

        } else if (Type.equals("INSC")) {
            return  getString(R.string.REQUEST_STATUS_INSC);

        }else {
            return Type;
        }

    }

    /**
     * Unboxes the list into an array of the same size, in iteration order.
     */
    private boolean[] toPrimitiveArray(final List<Boolean> booleanList) {
        final boolean[] primitives = new boolean[booleanList.size()];
        Iterator<Boolean> iterator = booleanList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            primitives[index++] = iterator.next();
        }
        return primitives;
    }



}
