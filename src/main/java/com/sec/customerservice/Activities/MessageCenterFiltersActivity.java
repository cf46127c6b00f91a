/*
 * Lets the user pick message categories from the loaded results and returns the picks to the
 * caller. The caller sets the static MessageCenterResultlist before starting this screen. filllist
 * turns that list into one unchecked SelectDataItem per distinct trimmed category, then checks
 * those named in the incoming Type extra. Taps toggle items and reset rebuilds everything
 * unchecked. The show button finishes with RESULT_OK, result 1 and the selected names under
 * "Type".
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sec.customerservice.Adapters.SelectListviewAdapter;
import com.sec.customerservice.models.MessageCenterResult;
import com.sec.customerservice.models.SelectDataItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageCenterFiltersActivity extends AppCompatActivity {
    Button btn_show_filter, btn_reset;
    SelectListviewAdapter TypeselectListviewAdapter;
    LinearLayout role_layout;
    ListView selectlistview;
    List<SelectDataItem> Typeitem;
    ArrayList<String> Type=new ArrayList<String>();
    /**
     * This field is static, so every instance shares it. The caller sets it before each launch,
     * and filllist reads it.
     */
    static List<MessageCenterResult> MessageCenterResultlist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center_filters);
        btn_show_filter=(Button)findViewById(R.id.btn_ok);
        btn_reset=(Button)findViewById(R.id.btn_reset);
        role_layout=(LinearLayout)findViewById(R.id.role_layout);
        selectlistview=(ListView)findViewById(R.id.selectlistview);
        setTitle(getString(R.string.MESSAGE_TYPE_Filter));
        // Expects a "Type" list extra, which may be empty; if getExtras returned null, this line
        // would throw.
        Type=getIntent().getExtras().getStringArrayList("Type");
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears this screen's selection. Nothing reaches the caller until the
                // show button is pressed, and backing out keeps the caller's old selection.
                Type=new ArrayList<String>();
                filllist();
                // Detaching and then reattaching makes the ListView redraw with the new adapter
                // that filllist just built.
                selectlistview.setAdapter(null);
                TypeselectListviewAdapter.notifyDataSetChanged();
                selectlistview.setAdapter(TypeselectListviewAdapter);
            }
        });


        selectlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles only while the category adapter is the one attached.
                if (selectlistview.getAdapter().equals(TypeselectListviewAdapter)) {
                    // Flips the flag on the same item object that filllist handed to the adapter,
                    // then asks the adapter to redraw.
                    Typeitem.get(i).checked = !Typeitem.get(i).checked;
                    TypeselectListviewAdapter.notifyDataSetChanged();
                }
            }
        });
        // Must run before setAdapter below, because filllist is what creates
        // TypeselectListviewAdapter.
        filllist();


        selectlistview.setAdapter(TypeselectListviewAdapter);


        btn_show_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inn=new Intent();
                inn.putExtra("result",1);
                // The caller checks for result 1 before reading "Type".
                inn.putStringArrayListExtra("Type",TypeselectListviewAdapter.getSelectedItems());
                setResult(RESULT_OK,inn);
                finish();
            }
        });
    }


    public void filllist() {

        Typeitem = new ArrayList<>();
        if (MessageCenterResultlist != null) {
        for (int i=0;i<MessageCenterResultlist.size();i++) {

                String obj=MessageCenterResultlist.get(i).getMsgCatDesc();
                Log.d("item",""+obj);

                // Categories of one character or less fail the length test, which uses the
                // untrimmed text, while duplicates are compared after trimming. For example,
                // "Billing", "Billing ", "X", "Outage" yield "Billing" and "Outage".
                if (Typeitem.size() == 0 && obj.length()>1) {
                    Typeitem.add(new SelectDataItem(obj.trim(), false));
                    Log.d("item add",""+obj);
                } else {
                    boolean add = false;
                    for (int j = 0; j < Typeitem.size(); j++) {
                        // One match ends the scan with add false. add ends true only when the scan
                        // reaches the end with no match.
                        if (Typeitem.get(j).Name.equals(obj.trim())||obj.length()<=1) {
                            add = false;
                            break;
                        } else {
                            add = true;
                        }
                    }
                    if (add) {
                        Log.d("item add",""+obj);
                        Typeitem.add(new SelectDataItem(obj.trim(), false));
                    }

                }




        }
        }

        // Restores the checks from Type by exact name. A name in Type with no matching category is
        // not shown.
        for(int i=0;i<Typeitem.size();i++)
        {
            if(Type.contains(Typeitem.get(i).Name))
            Typeitem.get(i).checked=true;
            else
                Typeitem.get(i).checked=false;
        }

        // Each call creates a new adapter, which callers must attach themselves.
        TypeselectListviewAdapter = new SelectListviewAdapter(Typeitem, MessageCenterFiltersActivity.this);


    }

    /**
     * Copies the values in list order. A null element throws NullPointerException when unboxed.
     */
    private boolean[] toPrimitiveArray(final List<Boolean> booleanList) {
        final boolean[] primitives = new boolean[booleanList.size()];
        int index = 0;
        for (Boolean object : booleanList) {
            primitives[index++] = object;
        }
        return primitives;
    }

}
