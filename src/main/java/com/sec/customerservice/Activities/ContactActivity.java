/*
 * Contact screen that offers phone numbers to dial, a switch to a contact form within the same
 * screen, and social profile links opened in another app. The language from Globals is applied
 * before the layout is inflated, with an extra configuration update on older platform versions.
 * The seven tappable labels share one click handler chosen by view id. A static reference to the
 * action bar lets other code hide it through hideActionBar while an instance is alive. Leaving
 * with the back key asks for confirmation first.
 */
package com.sec.customerservice.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.sec.customerservice.Utility.ReusableMethods;

import java.util.Locale;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * tv_contact4 hides the first layout and shows the second one.
     */
    LinearLayout ll_contactus, ll_contactform;
    //Access a Guaranteed Singleton
    private Globals g = Globals.getInstance();
    /**
     * Static, so it holds the bar of the most recently created instance, and is cleared when that
     * instance is destroyed.
     */
    private static ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout, title and strings resolve in the chosen
        // language.
        ReusableMethods.changeLang(getBaseContext(), g.lang);
        // Applies only on API level 25 (N_MR1) and below, where the locale and layout direction
        // are also pushed through notifyLangChange.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1)
        {
            notifyLangChange();
        }
        setContentView(R.layout.contactactivity);
        setTitle(getString(R.string.title_activity_contact));
        ll_contactus = findViewById(R.id.ll_contactus);
        ll_contactform= findViewById(R.id.ll_contactform);
        Drawable DrawArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_orangearrow, null);
        if (DrawArrow != null)
        {
            DrawArrow.setAutoMirrored(true);
        }
        TextView tvContact1 = findViewById(R.id.tv_contact1);
        TextView tvContact2 = findViewById(R.id.tv_contact2);
        TextView tvContact3 = findViewById(R.id.tv_contact3);
        TextView tvContact4 = findViewById(R.id.tv_contact4);
        TextView tvContact6 = findViewById(R.id.tv_contact6);
        TextView tvContact7 = findViewById(R.id.tv_contact7);
        TextView tvContact8 = findViewById(R.id.tv_contact8);

        ActionBar ab = getSupportActionBar();
        // Reassigned on every creation, so the most recently created instance owns the static
        // reference.
        actionBar = ab;
        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }
        tvContact1.setOnClickListener(this);
        tvContact2.setOnClickListener(this);
        tvContact3.setOnClickListener(this);
        tvContact4.setOnClickListener(this);
        tvContact6.setOnClickListener(this);
        tvContact7.setOnClickListener(this);
        tvContact8.setOnClickListener(this);
        findViewById(R.id.tv_contact6).setSelected(true);
        findViewById(R.id.tv_contact7).setSelected(true);
    }

    private void notifyLangChange()
    {
        // Any value other than "ar" falls through to English.
        if (g.lang.equals("ar"))
        {
            Configuration conf = getResources().getConfiguration();
            // Setting the layout direction from the Arabic locale makes layouts right-to-left. The
            // locale itself is then applied through a second, fresh Configuration.
            conf.setLayoutDirection(new Locale("ar"));
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
            Locale locale = new Locale("ar");
            Locale.setDefault(locale);
            conf = new Configuration();
            conf.locale = locale;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        }
        else
        {
            Configuration conf = getResources().getConfiguration();
            conf.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
            Locale l = new Locale("en");
            Locale.setDefault(l);
            conf = new Configuration();
            conf.locale = l;
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onClick(View view)
    {
        // All seven labels route here by view id, so a new tappable label needs its own case or it
        // reaches the default branch.
        switch (view.getId())
        {
            case R.id.tv_contact1:
                try
                {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. If no app handles it, startActivity throws, and the error message
                    // shows the exception text.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:555000111"));
                    startActivity(intent);
                }
                catch (Exception e2)
                {
                    ReusableMethods.ShowErrorMessage(this, getString(R.string.General_Error, e2.getMessage()));
                    e2.printStackTrace();
                }
                break;
            case R.id.tv_contact2:
                try
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:555000222"));
                    startActivity(intent);
                }
                catch (Exception e2)
                {
                    ReusableMethods.ShowErrorMessage(this, getString(R.string.General_Error, e2.getMessage()));
                    e2.printStackTrace();
                }
                break;
            case R.id.tv_contact3:
                try
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:555000333"));
                    startActivity(intent);
                }
                catch (Exception e2)
                {
                    ReusableMethods.ShowErrorMessage(this, getString(R.string.General_Error, e2.getMessage()));
                    e2.printStackTrace();
                }
                break;
            case R.id.tv_contact4:
                // Swaps the contact list for the form inside this same activity, without starting
                // a new screen.
                ll_contactus.setVisibility(View.GONE);
                ll_contactform.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_contact6:
                openWebPage("https://twitter.com/examplecare");
                break;
            case R.id.tv_contact7:
                openWebPage("https://twitter.com/examplefriend");
                break;
            case R.id.tv_contact8:
                openWebPage("https://twitter.com/EXAMPLE");
                break;
            default:
                // Reachable only if a view other than the seven registered labels uses this
                // listener.
                throw new IllegalStateException("Unexpected value: " + view);
        }
    }

    private void openWebPage(String url)
    {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // When no installed app can open the link, the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The up arrow calls the superclass back handling directly. It therefore leaves without
        // the confirmation dialog that this class's onBackPressed shows.
        if (id == android.R.id.home)
        {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until a ContactActivity has been created, or after it was destroyed.
     */
    public static void hideActionBar()
    {
        if (actionBar != null)
        {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the reference only if it still holds this instance's bar, so a newer instance's
        // reference is not lost.
        if (actionBar == getSupportActionBar())
        {
            actionBar = null;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Runs on the confirming choice: finishes this activity, then performs the default back
        // handling.
        Runnable okmethod = new Runnable()
        {
            @Override
            public void run()
            {
                ContactActivity.this.finish();
                ContactActivity.super.onBackPressed();
            }
        };

        // Empty, so choosing No keeps the user on this screen.
        Runnable cancelmethod = new Runnable()
        {
            @Override
            public void run()
            {

            }
        };
        // By argument order the NO label is paired with cancelmethod and the YES label with
        // okmethod.
        ReusableMethods.displayMsgDialog(this, getString(R.string.CONFIRM), getString(R.string.LEAVE_SCREEN), getString(R.string.NO), getString(R.string.YES), cancelmethod, okmethod);
    }
}
