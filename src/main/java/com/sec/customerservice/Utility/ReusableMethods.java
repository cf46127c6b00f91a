/*
 * Static helpers shared by the app's activities. They turn failed Retrofit responses and network
 * throwables into localized alert dialogs and toasts, and drive a progress loader and a WebView
 * page loader. They convert server dates of the form "/Date(ms)/" into request or display strings,
 * mostly through GMT+3 calendars, and prepare camera images and picked files as Base64 for upload.
 * Some state lives in static fields across calls: the open ProgressLoading, the WebView and
 * ProgressDialog set by initWebView and used by listenerWebView, and the last age-check result.
 * Language comes from g.lang and g.locale, which changeLang writes and the display-date methods
 * read.
 */
package com.sec.customerservice.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.util.IslamicCalendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.loader.content.CursorLoader;
import androidx.preference.PreferenceManager;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonSyntaxException;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.network.RetroFitClientInstance;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import sa.com.se.alkahraba.R;

/**
 * Every member is static, so callers use the class name and never create an instance.
 */
public class ReusableMethods {
    /**
     * Kept in the same order as mimeTypes, because getExt returns extTypes[i] for a match on
     * mimeTypes[i]; the two arrays must keep the same length and order.
     */
    private static final String[] extTypes = {"doc", "docx", "pdf", "png", "jpg"};
    /**
     * pDialog and webview are set by initWebView and then read inside the client that
     * listenerWebView installs, so initWebView has to run first; loading holds the one
     * ProgressLoading that Loading and CloseLoading act on.
     */
    static ProgressDialog pDialog;
    static ProgressLoading loading;
    static WebView webview;
    private static Globals g = Globals.getInstance();
    /**
     * Returned by validateAge when no date of birth is known yet; it starts true, so an unknown
     * date of birth passes until one is checked.
     */
    private static boolean dobFlag = true;
    /* to select file */
    public static final String[] mimeTypes = {
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/pdf",
            "image/png",
            "image/jpeg"
    };

    /**
     * Image-only subset, equal to the last two entries of mimeTypes.
     */
    public static final String[] mimeTypesImage = {
            "image/png",
            "image/jpeg"
    };

    /**
     * Wraps the single message in a list and shows it through the list form of showError, which
     * titles the dialog with R.string.error; a null context returns without showing anything.
     */
    public static void displayError(Context appContext, String s) {
        List<String> errors = new ArrayList<>();
        if (null == appContext)
            return;
        errors.clear();
        errors.add(s);
        ReusableMethods.showError(appContext, appContext.getString(R.string.error), errors);
    }

    /**
     * Treats the input as a 1-based month number, so "3" becomes the third month name in g.locale.
     * "0", non-numeric text or numbers past the array throw inside the try and return the input
     * unchanged. The empty string skips parsing and comes back as is. getMonths holds 13 entries,
     * so "13" yields the empty thirteenth name rather than an exception.
     */
    public static String getMonth(String Month) {
        if (Month.length() > 0) {
            try {
                Month = new DateFormatSymbols(g.locale).getMonths()[Integer.parseInt(Month) - 1];
            } catch (Exception ignored) {
            }
        }
        return Month;
    }

    public static void displayMsg(Context appContext, String title, String msg) {
        // The literal "timeout" is swapped for the localized ERROR_TIMEOUT text; any other message
        // is shown verbatim under the given title.
        if (msg.equals("timeout")) {
            ReusableMethods.displayMsgDialogOK(appContext, title, appContext.getString(R.string.ERROR_TIMEOUT), appContext.getString(R.string.OK_BUTTON), null);

        } else {
            ReusableMethods.displayMsgDialogOK(appContext, title, msg, appContext.getString(R.string.OK_BUTTON), null);

        }
    }

    /**
     * Maps a failed Response to one alert. HTML bodies go to handleErrorHtml. Otherwise 401, 403
     * and 503 get fixed texts, and 500 uses the parsed server message or a fixed text. Any other
     * code shows a dialog only when ErrorUtils can parse an error from the body. A null context
     * returns before the response is touched.
     */
    public static void handleError(Context context, Response handleErrorRes) {
        Runnable r;
        if (null == context)
            return;

        List<String> errorStngLst = new ArrayList<>();
        // A text/html Content-Type means the body is a page rather than the JSON that
        // ErrorUtils.parseError reads, so that case has its own handler.
        String browserType = handleErrorRes.headers().get("Content-Type");
        if (browserType != null && browserType.contains("text/html")) {
            handleErrorHtml(context, handleErrorRes);
        } else {
            switch (handleErrorRes.code()) {
                case 403:
                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_403));
                    break;
                case 401:
                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_401));
                    break;
                case 503:

                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_503));
                    break;

                case 500:
                    APIError respBodyStr = ErrorUtils.parseError(handleErrorRes);
                    // The message shown is the value nested under error.message in the parsed
                    // body; a body that parses without an error object falls back to the generic
                    // 500 text.
                    if (null!= respBodyStr && null != respBodyStr.getError())
                        errorStngLst.add(respBodyStr.getError().getMessage().getValue());
                    else
                        errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_500));
                    break;
                default:
                    // For codes such as 400 or 404, no parsed error means the method returns
                    // without showing any dialog.
                    APIError respBodyStr1 = ErrorUtils.parseError(handleErrorRes);
                    if (null!= respBodyStr1 && null != respBodyStr1.getError())
                        errorStngLst.add(respBodyStr1.getError().getMessage().getValue());
                    else
                        return;
            }

            // Runs when the user taps OK. Only 401 and 403 act: finishAffinity closes this
            // activity and those below it in the task before LoginActivity starts, so back cannot
            // return to the rejected screen. The cast requires an Activity context.
            r = new Runnable() {
                @Override
                public void run() {
                    if (handleErrorRes.code() < 500) {
                        if (handleErrorRes.code() == 403 || handleErrorRes.code() == 401) {
                            ((Activity) context).finishAffinity();
                            ((Activity) context).startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                }
            };
            // The list holds exactly one entry here, because every switch path that reaches this
            // line added one and the only other path returned.
            displayMsgDialogOK(context, context.getString(R.string.ALERT), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), r);
        }
    }

    /**
     * Login variant of handleError. 401 uses ERROR_401, 500 uses a fixed text without parsing, and
     * unlisted codes fall back to UNABLE_TO_CONNECT, so a dialog is shown on every path. OK
     * finishes the activity only for 403. There is no null-context check.
     */
    public static void handleLoginError(Context context, Response handleErrorRes) {
        Runnable r;
        List<String> errorStngLst = new ArrayList<>();

        String browserType = handleErrorRes.headers().get("Content-Type");
        if (browserType != null && browserType.contains("text/html")) {
            handleLoginErrorHtml(context, handleErrorRes);
        } else {
            switch (handleErrorRes.code()) {
                case 403:
                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_403));
                    break;
                case 401:
                    errorStngLst.add(context.getString(R.string.ERROR_401));
                    break;
                case 503:

                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_503));
                    break;
                case 500:
                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_500));
                    break;
                default:
                    APIError respBodyStr = ErrorUtils.parseError(handleErrorRes);
                    if (null != respBodyStr && null != respBodyStr.getError())
                        errorStngLst.add(respBodyStr.getError().getMessage().getValue());
                    else
                        errorStngLst.add(context.getString(R.string.UNABLE_TO_CONNECT));
                    // Reached only on the default path, so the listed codes are not logged here.
                    Log.e("Login Error", String.valueOf(handleErrorRes.code()));


            }

            r = new Runnable() {
                @Override
                public void run() {
                    if (handleErrorRes.code() < 500) {
                        if (handleErrorRes.code() == 403)
                            ((Activity) context).finish();
                    }
                }
            };
            displayMsgDialogOK(context, context.getString(R.string.ALERT), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), r);
        }
    }


    /**
     * Closes any loader from an earlier call before opening a new one, so at most one
     * ProgressLoading is tracked; the old reference is then replaced.
     */
    public static void Loading(Context appContext) {

        if (loading != null)
            loading.ProgressOpenClose();
        loading = new ProgressLoading(appContext);
        loading.ProgressOpenLoad();

    }

    /**
     * Leaves loading set, so a later Loading call invokes ProgressOpenClose on this same instance
     * again before replacing it.
     */
    public static void CloseLoading() {
        if (loading != null)
            loading.ProgressOpenClose();
    }


    public static void initWebView(Context appContext, WebView webview1, String title, String url) {

        // Stored statically so listenerWebView and its callbacks can reach the same view.
        webview = webview1;
        webview.setVisibility(View.VISIBLE);
        webview.getSettings().setJavaScriptEnabled(true);
        // Zoom controls
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setSupportZoom(true);
        // to zoom out the website content to fit the screen
        webview.getSettings().setLoadWithOverviewMode(true);
        // to fit the content in the given width
        webview.getSettings().setUseWideViewPort(true);
        // The software layer type draws this view without hardware acceleration.
        webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The dialog is only built here; the client from listenerWebView shows it on page start
        // and hides or dismisses it on commit and finish. It is not cancelable, so only those
        // callbacks remove it.
        pDialog = new ProgressDialog(appContext);
        pDialog.setTitle(title);
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        // Loading starts immediately, so the progress callbacks fire only if listenerWebView has
        // installed its client before the page begins.
        webview.loadUrl(url);
    }

    public static void listenerWebView(Context appContext, View v) {

        // Needs initWebView to have run, because webview and pDialog are dereferenced here and in
        // every callback.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                super.onPageStarted(view, url, facIcon);
                Log.d("listenerWebView::", url);
                pDialog.show();
                // The view stays invisible until onPageCommitVisible, so a partly drawn page is
                // not seen while the progress dialog is up.
                webview.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // hide keeps the dialog instance for the next navigation, while onPageFinished
                // dismisses it for good.
                pDialog.hide();
                webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors are only logged; the dialog is still closed by the commit and finish
                // callbacks if they run.
                Log.d("WebView:onReceivedError", error.toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pDialog.dismiss();
            }

        });
    }

    public static void displayWebViewDialog(Context appContext, String urlTitle, String urlVal) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        Log.d("displayWebViewDialog::", urlVal);

        // The later setView(wv) call takes the place of this layout, so the dialog body is the
        // WebView built below.
        builder.setView(R.layout.activity_general_information);
        WebView wv = new WebView(appContext);
        wv.getSettings().setUseWideViewPort(true);
        // The document URL is appended as the url query parameter of a hosted viewer page, so the
        // file is rendered remotely inside the dialog rather than downloaded.
        wv.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + urlVal);
        builder.setTitle(urlTitle)
                .setView(wv)
                .setNeutralButton("OK", null)
                .show();
    }

    /*human-readable file size*/
    public static String readableFileSize(long size) {
        // digitGroups is the whole part of log base 1024 of size. For example 1536 gives 1 and
        // shows "1.5 kB", and 1048576 gives 2 and shows "1 MB". units covers groups 0 to 4, that
        // is sizes below 1024^5 bytes; zero and negative sizes return "0".
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static double getFileSizeinKB(long size) {
        // The result is long division by 1024 widened to double, so fractions are dropped: 2047
        // bytes gives 1.0 and 2048 gives 2.0. The upload checks against 2000 therefore trip only
        // from 2001 × 1024 = 2,049,024 bytes.
        if (size <= 0) return 0;
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return size / 1024;
    }

    public static String getMessage(String s) {
        String errMsg = "";
        try {
            // Expects JSON shaped as {"error":{"message":{"value":...}}}; invalid JSON or any
            // missing key is caught and leaves the empty string.
            JSONObject errObj = new JSONObject(s).getJSONObject("error").getJSONObject("message");
            errMsg = errObj.getString("value");
        } catch (Exception ignored) {

        }
        return errMsg;
    }


    public static void showError(Context appContext, String s, String res_json) {
        // The dialog has an empty title and s is not used; when parsing fails the dialog body is
        // empty.
        ShowErrorMessage(appContext, getMessage(res_json));
    }

    public static void showError(Context appContext, String s, List<String> errors, int errorFlag) {
        String error = "";
        // Each message is followed by a blank line, so ["A","B"] becomes "A\n\nB\n\n"; s and
        // errorFlag do not affect the dialog.
        for (String msg : errors) {
            error = error + msg + "\n\n";
        }
        ShowErrorMessage(appContext, error);
    }

    public static void showErrorHtml(Context appContext, String s, String message) {
        // Custom dialog on R.layout.dialog that renders the message as HTML. The window background
        // is made transparent so the layout's own background shows. It is not cancelable, so only
        // the OK view in the layout closes it.
        final Dialog dialog = new Dialog(appContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// Setting Dialog Title
        TextView txtTitle = (TextView) dialog.findViewById(R.id.dialog_txt_title);
        txtTitle.setText(s);
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);
        ConstraintLayout dialogTop = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
// Setting Dialog Message
        TextView txtMsg = (TextView) dialog.findViewById(R.id.dialog_txt_message);
        // FROM_HTML_MODE_COMPACT needs API 24; older devices use the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtMsg.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtMsg.setText(Html.fromHtml(message));
        }
        txtMsg.setEnabled(false);

// Setting background color
        txtMsg.setBackground(appContext.getResources().getDrawable(R.color.colorWhite));

// closing dialog box
        TextView btnOk = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Joins messages with single newlines and always titles the dialog R.string.error whatever s
     * is; that title is what makes displayMsgDialog pick the error icon.
     */
    public static void showError(Context appContext, String s, List<String> errors) {
        String error = "";
        for (String msg : errors) {
            error = error + msg + "\n";
        }
        displayMsgDialogOK(appContext, appContext.getString(R.string.error), error, appContext.getString(R.string.OK_BUTTON), null);
    }

    public static void showSuccess(Context appContext, String s, List<String> errors, Activity activity) {
        // Success dialog on the same layout as showErrorHtml, with the ic_done image and messages
        // separated by blank lines. OK both dismisses it and finishes the given activity, so the
        // caller must pass the activity to close.
        final Dialog dialog = new Dialog(appContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// Setting Dialog Title
        TextView txtTitle = (TextView) dialog.findViewById(R.id.dialog_txt_title);
        txtTitle.setText(s);
        ConstraintLayout dialogTop = (ConstraintLayout) dialog.findViewById(R.id.dialog_txt_header);
        ImageView dialogImage = (ImageView) dialog.findViewById(R.id.dialog_image);
        dialogImage.setImageResource(R.drawable.ic_done);
// Building Dialog Message
        String error = "";
        for (String msg : errors) {
            error = error + msg + "\n\n";
        }
// Setting Dialog Message
        TextView txtMsg = (TextView) dialog.findViewById(R.id.dialog_txt_message);
        txtMsg.setText(error);
        txtMsg.setBackground(appContext.getResources().getDrawable(R.color.colorWhite));
        // closing dialog box
        TextView btnOk = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }


    public static void displayMsgDialogOK(Context appContext, String title, String msg, String btnLbl, Runnable
            okAction) {
        // btnLbl is not used; the button is always labelled OK_BUTTON. A null negative label
        // selects the single-button branch of displayMsgDialog.
        displayMsgDialog(appContext, title, msg, appContext.getString(R.string.OK_BUTTON), null, okAction, null);
    }

    public static void displayMsgDialog(Context appContext, String title, String msg, String posLbl, String
            negLbl, Runnable posAction, Runnable negAction) {
        // Not cancelable, so the dialog closes only through its buttons. The icon follows the
        // first of the error, ALERT and INFO strings found in the title, checked in that order; 0
        // means no icon. For example, a title containing both the error and ALERT texts gets the
        // error icon.
        AlertDialog.Builder msgDialog = new AlertDialog.Builder(appContext);
        int icon_attention = 0;
        msgDialog.setCancelable(false);
        if (title.contains(appContext.getString(R.string.error))) {
            icon_attention = R.drawable.ic_error_outline;
        } else if (title.contains(appContext.getString(R.string.ALERT))) {
            icon_attention = R.drawable.ic_alert_outline;
        } else if (title.contains(appContext.getString(R.string.INFO))) {
            icon_attention = R.drawable.ic_baseline_info_outline_24;
        }
        if (null == negLbl) {
            msgDialog.setTitle(title)
                    .setIcon(icon_attention)
                    .setMessage(msg)
                    .setNeutralButton(posLbl, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != posAction)
                                posAction.run();
                        }
                    });
            // The cast requires an Activity context. isFinishing skips show so no dialog window is
            // added to an activity that is already closing; in that case neither action ever runs.
            if (!((Activity) appContext).isFinishing()) {
                msgDialog.show();
            }
        } else {
            // The two-button form sets no icon, even when one was chosen above.
            msgDialog.setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(posLbl, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != posAction)
                                posAction.run();
                        }
                    }).setNegativeButton(negLbl, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (null != negAction)
                        negAction.run();
                }
            });
            if (!((Activity) appContext).isFinishing()) {
                msgDialog.show();
            }
        }
    }

    /**
     * Plain notice with only a title; OK does nothing, and the dialog stays cancelable by touching
     * outside or pressing back.
     */
    public static void NoInternetMessage(final Activity appContext) {
        if (null == appContext)
            return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        builder.setTitle(appContext.getString(R.string.NoInternet)).setNeutralButton(appContext.getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        if (!appContext.isFinishing()) {
            builder.show();
        }
    }

    public static void ShowNoDataAV(final Activity context, String message) {
        if (null == context)
            return;

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_error_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Only this builder's dialog is displayed; its OK button finishes the activity, so the
        // user cannot stay on a screen that has no data.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message)
                .setNeutralButton(context.getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.finish();
                    }
                });
        if (!context.isFinishing()) {
            builder.show();
        }
    }

    public static void ShowErrorMessage(Context context, String message) {
        // Untitled message dialog that can be closed only through OK; the Context is cast to
        // Activity for the isFinishing check.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("")
                .setMessage(message)
                .setNeutralButton(context.getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            builder.show();
        }
    }

    /**
     * Shown without an isFinishing check; OK finishes the activity.
     */
    public static void ShowMessage(final Activity context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("")
                .setMessage(message)
                .setNeutralButton(context.getString(R.string.OK_BUTTON), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.finish();
                    }
                }).show();
    }


    public static void setButtonTint(FloatingActionButton button, ColorStateList tint) {
        // API 21 exactly takes the button's own support tint method, and every other level uses
        // ViewCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            button.setSupportBackgroundTintList(tint);
        } else {
            ViewCompat.setBackgroundTintList(button, tint);
        }
    }

    /**
     * True only when count is at least 2 and the screen is at most 1080 px wide: count 3 at 720 px
     * gives true, and count 3 at 1440 px gives false.
     */
    public static boolean calculateNumLines(Context context, int count) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        boolean lines = true;
        if (count <= 1 || width > 1080) {
            lines = false;
            return lines;
        }
        return lines;
    }

    public static void updateGridView(final Context context, final GridView myGrid, int count, int lines) {
        // Column width is a third or a half of the screen width, minus 40, halved. At 1440 px this
        // is (480−40)/2 = 220. Widths of 1080 px and 720 px both come to 160: 1080 takes the
        // thirds branch and 720 the halves branch.
        int d = context.getResources().getDisplayMetrics().widthPixels;
        if (d > 720) {
            myGrid.setColumnWidth((d / 3 - 40) / 2);
        } else {
            myGrid.setColumnWidth((d / 2 - 40) / 2);
        }
        // STRETCH_COLUMN_WIDTH lets the columns widen to share the leftover space, and
        // invalidateViews redraws the existing children with the new width.
        myGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        myGrid.invalidateViews();
    }

    private static void setGridViewParams(GridView myGrid, boolean lines, int h) {

        // getHeight is 0 before the grid has been laid out, so the height set then is 0 whatever h
        // is.
        ViewGroup.LayoutParams params = myGrid.getLayoutParams();
        params.height = h * myGrid.getHeight();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        myGrid.setLayoutParams(params);
    }


    /**
     * Copies the body to the file in 16384-byte chunks (4096 × 4). It returns true after flush and
     * close. An IOException while copying returns false, and a failure while closing in finally is
     * caught by the outer try and also returns false. A failed copy leaves whatever was already
     * written in the file.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, File futureStudioIconFile) {
        try {
            long fileSizeDownloaded = 0;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096 * 4];
                // OkHttp reports -1 when the length is unknown, which only affects the progress
                // log.
                long fileSize = body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("File Download: ", fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                outputStream.close();

                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    public static void openFile(File destinationFile, Context context) {
        if (null == context) {
            return;
        }
        Intent openIntent = new Intent(Intent.ACTION_VIEW);

        try {
            // The authority must match the FileProvider declared for this package, and the file
            // must lie under its configured paths; otherwise getUriForFile throws and the intent
            // carries no data. The type is always application/pdf, whatever the file holds.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", destinationFile);
            openIntent.setDataAndType(uri, "application/pdf");
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Lets the receiving viewer read the content URI without any storage permission of its
        // own.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // When no installed app handles the intent, a toast is shown instead of letting
        // startActivity throw.
        if (openIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(openIntent);
        } else {
            Toast.makeText(context, R.string.ERROR_DOWNLOAD_COMPATIBLE_APP, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false before the pattern is applied.
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static String getDecryptedDetails(final String uid) {
        String decryptedVal = "";
        try {
            // Plain Base64 decoding read as UTF-8 text; malformed input makes Base64.decode throw
            // IllegalArgumentException, which this catch does not handle.
            byte[] data = Base64.decode(uid, Base64.DEFAULT);
            decryptedVal = new String(data, "UTF-8");
            Log.i("Base 64 ", uid);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decryptedVal;
    }

    public static String getEncryptedDetails(final String uid) {
        String encrptVal = "";
        try {
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so "abc"
            // becomes "YWJj\n"; callers comparing or embedding the value must allow for that
            // newline.
            encrptVal = Base64.encodeToString(uid.getBytes("UTF-8"), Base64.DEFAULT);
            Log.i("Base 64 ", encrptVal);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encrptVal;
    }

    public static boolean isETEmpty(EditText et) {
        // True only for "" or a single space: "  " with two spaces counts as filled, and a null
        // EditText returns false.
        if (et != null && (et.getText().toString().equals("") || et.getText().toString().equals(" ")))
            return true;
        return false;
    }

    public static void show(String message, int color, Context context) {

        try {
            // Inflates R.layout.toast, tints its background with color, and pins it to the top
            // across the full width. duration is fixed to "short", so the LENGTH_SHORT branch is
            // always taken. Any failure is logged instead of thrown.
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (li != null) {
                String duration = "short";
                View view2 = li.inflate(R.layout.toast, null);
                TextView tv = (TextView) view2.findViewById(R.id.toast_txt);
                tv.setText(message);
                view2.setBackgroundColor(color);

                // create a new Toast using context
                Toast toast = new Toast(context.getApplicationContext());
                toast.setGravity((Gravity.TOP | Gravity.FILL_HORIZONTAL), 0, 0);
                // set toast duration
                int toastDuration = 0;
                if (duration.equalsIgnoreCase("short")) {
                    toastDuration = Toast.LENGTH_SHORT;
                } else if (duration.equalsIgnoreCase("long")) {
                    toastDuration =  Toast.LENGTH_LONG;
                }
                toast.setDuration(toastDuration);
                toast.setView(view2);
                toast.show();
            }

        } catch (Exception e) {
            Log.d("labelPrinter", e.getMessage());
        }

    }

    /**
     * Removes leading zeros down to two digits, so "0004" becomes "04" and "0100" becomes "100".
     */
    public static String formatInstallmentNumber(String number) {
        // The lookahead needs two digits after the removed zeros, so "000" becomes "00" and a lone
        // "7" is left unchanged.
        return number.replaceFirst("^0+(?=\\d{2})", "");
    }

    public static String getCurrentDate() {
        // Today in GMT+3 as dd-MM-yyyy with English digits. The formatter takes the calendar's
        // zone, so 22:30 UTC already shows the next day, because it is 01:30 there.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
        Date date = cal.getTime();
        System.out.println("Current time => " + date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        dateFormat.setTimeZone(cal.getTimeZone());
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    public static String currentDateInSAPFormat() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
        Date date = cal.getTime();
        System.out.println("Current time => " + date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateFormat.setTimeZone(cal.getTimeZone());
        String formattedDate = dateFormat.format(date);
        // The time part is always midnight, whatever the current time is.
        formattedDate = formattedDate + "T00:00:00";
        return formattedDate;
    }


    public static String getDateInSAPFormatWithTimeForReg(String string) {

        // Null or empty input returns null. Otherwise the "/Date(ms)/" value becomes a GMT+3
        // yyyy-MM-dd plus "T00:00:00". Input of 5 characters or fewer gives just "T00:00:00", and
        // input of 6 to 10 characters gives "nullT00:00:00", since extractDateFromMsString returns
        // null for those.
        if (string == null || string.equals("") || string.isEmpty())//null date, no need to extract
            return null;

        String date = "";
        if (string.length() > 5)
            date = ReusableMethods.extractDateFromMsString(string, "yyyy-MM-dd");

        date = date + "T00:00:00";
        return date;
    }

    public static String getDateInSAPFormatWithTime(String string) {

        // Same steps and results as getDateInSAPFormatWithTimeForReg.
        if (string == null || string.equals("") || string.isEmpty())//null date, no need to extract
            return null;

        String date = "";
        if (string.length() > 5)
            date = ReusableMethods.extractDateFromMsString(string, "yyyy-MM-dd");

        date = date + "T00:00:00";
        return date;
    }

    public static String getDateInSAPFormat(String string) {

        // Produces yyyy-MMM-dd with an English three-letter month between dashes; input of 5
        // characters or fewer returns null.
        if (TextUtils.isEmpty(string))//null date, no need to extract
            return null;

        String date = null;
        if (string.length() > 5)
            date = ReusableMethods.extractDateFromMsString(string, "yyyy-MMM-dd");

        return date;
    }

    public static String getDateInMsFormat(String date) {
        // Parses yyyy-MM-dd as midnight in the device zone and wraps the epoch milliseconds as
        // "/Date(ms)/". On a UTC device "1970-01-02" gives "/Date(86400000)/". A parse failure
        // returns "". Feeding the result to extractDateFromMsString, which reads in GMT+3, keeps
        // the same day only when that device midnight falls on the same GMT+3 day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        df.setTimeZone(TimeZone.getDefault());
        try {
            Date dt = df.parse(date);
            long epoch = dt.getTime();
            String msDate = "/Date(" + String.valueOf(epoch);
            msDate = msDate + ")/";
            Log.d("getDate->(ms)", "" + msDate);
            return msDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @param recvDate To extract date in milliseconds format
     * @param fmt      To extract date in required format
     * @return -- Date in String format
     * @returns Date in required format
     */
    public static String extractDateFromMsString2(String recvDate, String fmt) {
        // Drops seven leading and three trailing characters, one more at each end than
        // extractDateFromMsString, which fits a value with an escape before each slash. There is
        // no empty or length check here.
        String dateEpoch = recvDate.substring(7, recvDate.length() - 3);
        return getDate(Long.parseLong(dateEpoch), fmt);
    }


    /**
     * @param recvDate To extract date in milliseconds format
     * @param fmt      To extract date in required format
     * @return -- Date in String format
     * @returns Date in required format
     */
    public static String extractDateFromMsString(String recvDate, String fmt) {

        // For "/Date(86400000)/" (16 characters) substring(6, 14) yields "86400000", which is
        // formatted in GMT+3. Inputs of 10 characters or fewer return null, and a suffix inside
        // the parentheses such as an offset makes parseLong throw.
        if (TextUtils.isEmpty(recvDate))//null date, no need to extract
            return null;

        String date = null;
        if (recvDate.length() > 10) {
            String dateEpoch = recvDate.substring(6, recvDate.length() - 2);
            Log.d("extractDate->(ms)", "" + dateEpoch);
            date = getDate(Long.parseLong(dateEpoch), fmt);
            Log.d("extractDate->(date)", "" + date);
        }
        return date;
    }

    /**
     * @param recvDate To extract date in milliseconds format
     * @param fmt      To extract date in required format
     * @return -- Date in String format
     * @returns Date in required format
     */
    public static String extractUTCDateFromMsStringforDisp(String recvDate, String fmt) {

        // Same slicing as extractDateFromMsString, but the formatting is done by
        // getUTCDateforDisplay, so the shown fields follow UTC rather than GMT+3.
        if (TextUtils.isEmpty(recvDate))//null date, no need to extract
            return null;

        String date = null;
        if (recvDate.length() > 10) {
            String dateEpoch = recvDate.substring(6, recvDate.length() - 2);
            Log.d("extractDate->(ms)", "" + dateEpoch);
            date = getUTCDateforDisplay(Long.parseLong(dateEpoch), fmt);
            Log.d("extractDate->(date)", "" + date);
        }
        return date;
    }

    private static String getUTCDateforDisplay(long timeStamp, String fmt) {
        SimpleDateFormat format = new SimpleDateFormat(fmt, g.locale);
        // For "ar" the string is built by hand. The date comes from a UTC calendar with the month
        // name in g.locale, followed by the escape separator, the year, the UTC h:mm time and a
        // suffix picked from AM_PM. For example, a timestamp at 00:00 UTC gives the hour "12:00"
        // and the first suffix.
        if (g.lang.equals("ar")) {
            switch (fmt) {
                case "dd MMM, yyyy h:mm a":
                case "dd MMM, yyyy":

                    break;
                default:
                    break;
            }
            String formatted;
            String hour = "00:00";
            try {
                // The hour and minute are taken in UTC. The day, month, year and the AM_PM
                // suffix come from a UTC calendar below.
                Date utcDate = new Date(timeStamp);
                SimpleDateFormat outputFormat = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                formatted = outputFormat.format(utcDate);
                // Parsing and reformatting the same h:mm text gives it back unchanged; hour stays
                // "00:00" only if that parse fails.
                SimpleDateFormat inputFormat = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                Date convertedDate = inputFormat.parse(formatted);
                if (convertedDate != null) {
                    hour = inputFormat.format(convertedDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.setTimeInMillis(timeStamp);
            // Suffix chosen from the UTC AM_PM field: the first escape applies when AM_PM is 0,
            // the second otherwise.
            String am_pm = "\u0635";
            if (cal.get(Calendar.AM_PM) != 0) {
                am_pm = "\u0645";
            }
            SimpleDateFormat timeSdfHHmm = new SimpleDateFormat("h:mm", Locale.ENGLISH);
            return cal.get(Calendar.DATE) + " " + cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, g.locale) + "\u060c " + cal.get(Calendar.YEAR) + " " + hour + " " + am_pm;


        } else {
            Date utcDate = new Date(timeStamp);
            // Formats in UTC, then parses and reformats with a device-zone formatter of the same
            // pattern, which keeps the UTC field values in the text. It returns null when the
            // parse fails, for example with a pattern that cannot read back its own output.
            SimpleDateFormat outputFormat = new SimpleDateFormat(fmt, g.locale);
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formatted = outputFormat.format(utcDate);
            Date convertedDate = null;
            SimpleDateFormat inputFormat = new SimpleDateFormat(fmt, g.locale);
            try {
                convertedDate = inputFormat.parse(formatted);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (convertedDate != null)
                return inputFormat.format(convertedDate);
        }
        return null;
    }


    /*2nd method*/
    public static String extractDateFromMsStringforDisp(String recvDate, String fmt) {

        // If getDateforDisplay throws ParseException, the epoch digits cut from the input are
        // returned instead of a date; inputs of 10 characters or fewer return null.
        if (TextUtils.isEmpty(recvDate))//null date, no need to extract
            return null;

        String date = null;
        if (recvDate.length() > 10) {
            date = recvDate.substring(6, recvDate.length() - 2);
            Log.d("extractDate->(ms)", "" + date);
            try {
                date = getDateforDisplay(Long.parseLong(date), fmt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Log.d("extractDate->(date)", "" + date);
        }
        return date;
    }

    public static String getDateforDisplay(long timeStamp, String fmt) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(fmt, g.locale);
        // For "ar" each known pattern is assembled by hand from a GMT+3 calendar, with the month
        // name in g.locale and the escape separator. Unknown patterns take the date-and-time
        // default. Other languages keep UTC field values instead, so an instant at 21:00 UTC shows
        // the next day in this branch but the same day in the other.
        if (g.lang.equals("ar")) {
            switch (fmt) {
                case "dd MMM, yyyy":
                case "d MMM, yyyy":
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                    cal.setTimeInMillis(timeStamp);
                    return cal.get(Calendar.DATE) + " " + cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, g.locale) + "\u060c " + cal.get(Calendar.YEAR);
                case "dd-MM-yyyy":
                    cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                    cal.setTimeInMillis(timeStamp);
                    // Calendar.MONTH is zero-based
                    return cal.get(Calendar.DATE) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.YEAR);
                case "MMM, yyyy":
                    cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                    cal.setTimeInMillis(timeStamp);
                    return cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, g.locale) + "\u060c " + cal.get(Calendar.YEAR);
                case "MMM d, y":
                case "MMM d, yyyy":
                    cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                    cal.setTimeInMillis(timeStamp);
                    return cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, g.locale) + " " + cal.get(Calendar.DATE) + "\u060c " + cal.get(Calendar.YEAR);
                // This pattern has no case of its own and shares the default branch with every
                // unlisted pattern.
                case "dd MMM, yyyy h:mm a":
                default:
                    Calendar calTemp = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                    calTemp.setTimeInMillis(timeStamp);
                    String am_pm = "\u0635";
                    if (calTemp.get(Calendar.AM_PM) != 0) {
                        am_pm = "\u0645";
                    }
                    // The time is h:mm in GMT+3 with English digits. The suffix comes from the
                    // GMT+3 AM_PM field, which is 0 before noon.
                    SimpleDateFormat timeSdfHHmm = new SimpleDateFormat("h:mm", Locale.ENGLISH);
                    timeSdfHHmm.setTimeZone(calTemp.getTimeZone());
                    return calTemp.get(Calendar.DATE) + " " + calTemp.getDisplayName(Calendar.MONTH, Calendar.SHORT, g.locale) + "\u060c " + calTemp.get(Calendar.YEAR) + " " + timeSdfHHmm.format(calTemp.getTime()) + " " + am_pm;


            }

        } else {
            Date utcDate = new Date(timeStamp);
            // Same UTC round trip as in getUTCDateforDisplay.
            SimpleDateFormat outputFormat = new SimpleDateFormat(fmt, g.locale);
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formatted = outputFormat.format(utcDate);
            Date convertedDate = null;
            SimpleDateFormat inputFormat = new SimpleDateFormat(fmt, g.locale);
            try {
                convertedDate = inputFormat.parse(formatted);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (convertedDate != null)
                return inputFormat.format(convertedDate);
            else {
                // Used only when the round trip fails; it then formats with fmt in GMT+3.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
                cal.setTimeInMillis(timeStamp);
                return format.format(cal.getTime());
            }
        }
    }


    /**
     * @param timeStamp Date in milliseconds
     * @param fmt       To extract date in required format
     * @return -- Date in String format
     * @returns Date in required format
     */
    public static String getDate(long timeStamp, String fmt) {
        // Always English month names and digits in GMT+3, whatever the device locale is; for
        // instance timestamp 0 is 03:00 on the epoch day there.
        SimpleDateFormat format = new SimpleDateFormat(fmt, Locale.ENGLISH);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
        cal.setTimeInMillis(timeStamp);
        return format.format(cal.getTime());
    }


    /*
         * @to convert Hijri date to Gregorian date
         * */
    public static String convertHijri2Gregorian(int year, int month, int day) {

        // month goes straight to both calendar constructors, which count months from 0, so callers
        // pass a 0-based Hijri month while the logged dd/MM/yyyy shows that same number unchanged.
        // API 24 and up converts with android.icu IslamicCalendar, and older devices use
        // UmmalquraCalendar. The yyyy-MM-dd text is formatted in the device zone and always ends
        // in "T00:00:00".
        Calendar uCal = new UmmalquraCalendar(year, month, day);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currDate = "";
        String format = "";

        format = String.format(Locale.ENGLISH, "%02d", day) + "/" + String.format(Locale.ENGLISH, "%02d", month) + "/" + year;
        Log.d("Hijri Recv:", "" + format);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IslamicCalendar iscal = new IslamicCalendar(year, month, day);
            cal.setTime(iscal.getTime());
            Log.d("Hijri2Greg isCal", "" + cal.getTime());
            currDate = simple.format(iscal.getTime()) + "T00:00:00";
        } else {
            cal.setTime(uCal.getTime());
            Log.d("Hijri2Greg uCal", "" + uCal.getTime());
            Log.d("Hijri2Greg First", "" + cal.getTime());
            Log.d("Hijri2Greg Formatter", "" + simple.format(uCal.getTime()));
            currDate = simple.format(uCal.getTime()) + "T00:00:00";
            Log.d("Hijri2Greg", "" + currDate);
        }
        return currDate;
    }

    /**
     * @param date    Date string to parse
     * @param fmt     Pattern of the date string
     * @return -- parsed Date, or null if parsing fails
     */
    public static Date convertStr2Date(String date, String fmt) {
        // Uses the device's default locale, so month names and digits in the input must match that
        // locale for parsing to succeed.
        SimpleDateFormat formatter = new SimpleDateFormat(fmt);
        Date dateInst = null;
        try {
            dateInst = formatter.parse(date);
            Log.d("New Date Before", "" + dateInst);
        } catch (ParseException e) {

        }
        return dateInst;
    }

    /*
         * @to convert a yyyy/MM date to a month and year label for the bar chart
         * */
    public static String convertDateforBarChart(String date, String toFormat) {
        // Parses "yyyy/MM" as the first of that month at device-zone midnight, then reads it back
        // through a GMT+3 calendar. The label is always the short month name in g.locale, a space
        // and the year, for example "Mar" followed by the year in English. On a device east of
        // GMT+3 that midnight falls on the previous day in GMT+3, so the label shows the previous
        // month. Null returns null, and unparseable text is returned unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM");
        Date dateInst;
        String date1;
        if (date == null)
            return null;

        try {
            dateInst = formatter.parse(date);
            Log.d("New Date Before", "" + dateInst);
            SimpleDateFormat formatter1;
            formatter1 = new SimpleDateFormat(toFormat, g.locale);
            date1 = formatter1.format(dateInst);
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
            cal.setTime(dateInst);
            date1 = cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, g.locale) + " " + cal.get(Calendar.YEAR);
            Log.d("New Date Before", "" + date1);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
        return date1;
    }

    /*
     * @to convert a date string from one pattern to another
     * */
    public static String convertDate(String Date, String input, String toFormat) {
        // Both patterns use the device's default locale. Any failure, including a null or
        // unparseable input, returns the input unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat(input);
        Date date = null;
        String date1;
        String dateOrig = Date;
        try {
            date = formatter.parse(Date);
            Log.d("New Date Before", "" + date);
            SimpleDateFormat formatter1 = new SimpleDateFormat(toFormat);
            date1 = formatter1.format(date);
            Log.d("New Date Before", "" + date1);
        } catch (Exception e) {
            return dateOrig;
        }
        return date1;
    }

    public static String getMimeType(String contentUrl) {
        String type = "";
        if (contentUrl.contains("docx")) {
            type = mimeTypes[1];
        } else if (contentUrl.contains("doc")) {
            type = mimeTypes[0];
        } else if (contentUrl.contains("pdf")) {
            type = mimeTypes[2];
        } else if (contentUrl.contains("png")) {
            type = mimeTypes[3];
        } else if (contentUrl.contains("jpg") | contentUrl.contains("jpeg")) {
            type = mimeTypes[4];
        } else {
            type = "*/*";
        }

        Log.d("getMimeType: ", type);
        return type;
    }

    public static String getExt(String contentFile) {
        // The reverse of getMimeType by index: "application/pdf" gives "pdf" and "image/jpeg"
        // gives "jpg". Unknown types return null.
        for (int i = 0; i < mimeTypes.length; i++) {
            if (contentFile.contains(mimeTypes[i])) {
                return extTypes[i];
            }
        }
        return null;
    }

    public static byte[] getBytesFromBitmap(Bitmap bmp) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 70 is lossy and drops any transparency.
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteArray = stream.toByteArray();

        return byteArray;
    }

    public static Bitmap getResizedBitmap(Bitmap image, int bitmapWidth) {
        // Scales so the longer side equals bitmapWidth and keeps the aspect ratio. For example,
        // 4000×3000 with 800 gives 800×600, 3000×4000 gives 600×800 and a square gives 800×800.
        // Smaller images are scaled up.
        int width = image.getWidth();
        int height = image.getHeight();
        float aspectRatio = ((float) width) / ((float) height);
        if (aspectRatio > 1.0f) {
            width = bitmapWidth;
            height = (int) (((float) bitmapWidth) / aspectRatio);
        } else {
            height = bitmapWidth;
            width = (int) (((float) bitmapWidth) * aspectRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static String getMimeTypeOfFile(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header into options without allocating pixels; outMimeType stays null
        // when the file cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        return options.outMimeType;
    }
    public static String BitMapToString(Bitmap userImage1) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality of 60; Base64.DEFAULT inserts line
        // breaks into the result.
        userImage1.compress(Bitmap.CompressFormat.PNG, 60, baos);
        byte[] b = baos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        // loadInBackground runs the query on the calling thread. The path comes from the first
        // row's DATA column, and the cursor is closed even if reading throws.
        CursorLoader loader = new CursorLoader(context, uri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
        } finally {
            cursor.close();
        }
        return result;
    }

    public static String convertImage2Byte(Uri fileUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of each side, so 4000×3000 becomes 500×375. decodeFile takes the
        // Uri's string form as a filesystem path, so the Uri must wrap a plain file path.
        options.inSampleSize = 8;
        final Bitmap bitmap = BitmapFactory.decodeFile(fileUri.toString(), options);

        // Sizes the output buffer at the raw pixel byte count, which is more than the JPEG usually
        // needs, so the stream does not have to grow.
        int size = bitmap.getRowBytes() * bitmap.getHeight();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(size);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray,Base64.DEFAULT);
        return encoded;
    }

    public static String convertImage2Hex(Uri fileUri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Same decoding and JPEG step as convertImage2Byte, but the bytes are returned as
        // uppercase hex rather than Base64.
        options.inSampleSize = 8;
        final Bitmap bitmap = BitmapFactory.decodeFile(fileUri.toString(), options);

        int size = bitmap.getRowBytes() * bitmap.getHeight();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(size);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String hexVal = convertByte2Hex(byteArray);
        return hexVal;
    }

    public static String convertByte2Hex(byte[] byteArray) {
        // The sign argument 1 keeps the value positive, and the width of two digits per byte keeps
        // leading zero bytes: {0x00, 0x0A} gives "000A".
        BigInteger bi = new BigInteger(1, byteArray);
        return String.format("%0" + (byteArray.length << 1) + "X", bi);
    }

    public static void handleErrorHtml(Context context, Response handleErrorRes) {
        if (context == null)
            return;

        final String[] errorBody = new String[1];
        List<String> errorStngLst = new ArrayList<>();
        // 401 gets a fixed text. Other codes read the raw error body, strip its markup with
        // Html.fromHtml and trim it; empty or unreadable text falls back to UNABLE_TO_CONNECT.
        // string() consumes the body, so it cannot be read again afterwards.
        switch (handleErrorRes.code()) {
            case 401:
                errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_401));
                break;
            default:
                try {
                    errorBody[0] = handleErrorRes.errorBody() != null ? handleErrorRes.errorBody().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String text = errorBody[0] != null ? Html.fromHtml(errorBody[0]).toString().trim() : "";
                errorStngLst.add(!text.isEmpty() ? text : context.getString(R.string.UNABLE_TO_CONNECT));
        }

        // For codes below 500, OK finishes the activity; the cast needs an Activity context.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (handleErrorRes.code() < 500) {
                    ((Activity) context).finish();
                }
            }
        };
        displayMsgDialogOK(context, context.getString(R.string.error), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), r);
    }

    public static void handleLoginErrorHtml(Context context, Response handleErrorRes) {


        List<String> errorStngLst = new ArrayList<>();
        // Retrofit leaves body() null on unsuccessful responses, so codes other than 401 usually
        // add nothing and end on the UNABLE_TO_CONNECT dialog below.
        switch (handleErrorRes.code()) {
            case 401:
                Log.e("Login Error", String.valueOf(handleErrorRes.code()));
                errorStngLst.add(context.getString(R.string.ERROR_401));
                break;

            default:
                Log.e("Login Error", String.valueOf(handleErrorRes.code()));
                if (handleErrorRes.body() != null) {
                    try {
                        errorStngLst.add(handleErrorRes.body().toString());
                    } catch (NullPointerException ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }

        }


        // Either dialog is shown with no OK action, so the login screen stays open.
        if (errorStngLst.size() > 0) {
            displayMsgDialogOK(context, context.getString(R.string.error), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), null);
            return;
        }
        displayMsgDialogOK(context, context.getString(R.string.error), context.getString(R.string.UNABLE_TO_CONNECT), context.getString(R.string.OK_BUTTON), null);
    }


    /**
     * @param recvDate To extract Hijri date in milliseconds format
     * @param fmt      To extract Hijri date in required format
     * @return -- Date in String format
     * @returns Date in required format
     */
    public static String extractHijriDateFromMsString(String recvDate, String fmt) {
        // Converts "/Date(ms)/" to an Umm al-Qura date written as month, day and year, in English
        // when g.lang is "en" and in Arabic otherwise. cal only carries the instant, and the
        // fields are read from uCal in its own zone. Empty input returns null, and non-empty input
        // of 10 characters or fewer returns "".
        Calendar uCal = new UmmalquraCalendar();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
        String date = "";
        if (TextUtils.isEmpty(recvDate))//null date, no need to extract
            return null;

        if (recvDate.length() > 10) {
            String dateEpoch = recvDate.substring(6, recvDate.length() - 2);
            Log.d("extractDate->(ms)", "" + dateEpoch);
            cal.setTimeInMillis(Long.parseLong(dateEpoch));
            uCal.setTime(cal.getTime());
            if (g.lang.equals("en")) {
                date = uCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH) + " " + uCal.get(Calendar.DAY_OF_MONTH) + ", " + uCal.get(Calendar.YEAR);
            } else {
                date = uCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, new Locale("ar")) + " " + uCal.get(Calendar.DAY_OF_MONTH) + ", " + uCal.get(Calendar.YEAR);
            }
            Log.d("extractHDate->(date)", "" + date);
        }
        return date;
    }


    public static String getDateInSAPFormatTime(String string) {

        // Same steps and result shape as getDateInSAPFormat.
        if (TextUtils.isEmpty(string))//null date, no need to extract
            return null;

        String date = null;
        if (string.length() > 5)
            date = ReusableMethods.extractDateFromMsString(string, "yyyy-MMM-dd");

        return date;
    }




    /*Open Camera*/
    public static void openCamera(Context context) {

        // Without EXTRA_OUTPUT the camera returns only a small bitmap in the "data" extra, which
        // is what prepareCameraImageForUpload reads. The result reaches the calling activity's
        // onActivityResult with IMAGE_CAPTURE_CODE.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ((Activity) context).startActivityForResult(intent, IMAGE_CAPTURE_CODE);

    }

    /*Pick document from phone*/
    public static void openDocument(Context context) {
        Intent ipick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        ipick.addCategory(Intent.CATEGORY_OPENABLE);
        ipick.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        ipick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        ((Activity) context).startActivityForResult(ipick, READ_REQUEST_CODE);

    }

    /*prepare file from camera for upload*/
    public static String prepareCameraImageForUpload(Context context, Intent imageReturnedIntent) {
        // Encodes the thumbnail as JPEG at quality 100 and checks it against the 2000 KB limit
        // using whole kilobytes. An oversize image shows an error dialog and returns null, so
        // callers must treat null as rejected.
        Bitmap bitmap = (Bitmap) imageReturnedIntent.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        double fileSize = getFileSizeinKB(bytes.size());
        Log.d("fileSize ", fileSize + "");
        String byteStr = null;
        if (fileSize > 2000) { //size limit in KB
            String message = context.getString(R.string.VALIDATION_FILE_SIZE_PART1) + " " + ReusableMethods.readableFileSize(bytes.size()) + context.getString(R.string.VALIDATION_FILE_SIZE_PART2);
            ReusableMethods.displayMsgDialog(context, context.getString(R.string.error), message, context.getString(R.string.OK_BUTTON), null, null, null);
        } else {
            byte[] byteArr = bytes.toByteArray();
            byteStr = Base64.encodeToString(byteArr, Base64.DEFAULT);

            Log.d("Byte Straem", "" + byteStr);
        }

        return byteStr;
    }

    /*prepare file from phone storage for upload*/
    public static String prepareFileForUpload(Context context, Intent returnedIntent) {

        Uri uri = returnedIntent.getData();
        // Keeps only the read and write grant bits, since takePersistableUriPermission accepts
        // only those. Taking it keeps access to the document after the app restarts.
        int takeFlags = returnedIntent.getFlags()
                & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        context.getContentResolver().takePersistableUriPermission(uri, takeFlags);

        String strBuffer = null;
        // The whole file is read into memory in 11264-byte chunks (0xB << 10) before the size
        // check. Oversize files show the error dialog and return null, and I/O failures also
        // return null.
        try (InputStream reader = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] bytes = new byte[0xB << 10];
            int read = 0;
            while ((read = reader.read(bytes)) != -1) {
                bos.write(bytes, 0, read);
            }
            double fileSize = getFileSizeinKB(bos.size());
            Log.d("fileSize ", fileSize + "");
            if (fileSize > 2000) { //size limit in KB
                String message = context.getString(R.string.VALIDATION_FILE_SIZE_PART1) + " " + ReusableMethods.readableFileSize(bos.size()) + context.getString(R.string.VALIDATION_FILE_SIZE_PART2);
                ReusableMethods.displayMsgDialog(context, context.getString(R.string.error), message, context.getString(R.string.OK_BUTTON), null, null, null);
                return strBuffer;
            }
            byte[] b = bos.toByteArray();
            strBuffer = Base64.encodeToString(b, Base64.DEFAULT);
            Log.d("strBuffer ==", "" + strBuffer);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return strBuffer;
    }

    public static android.text.SpannableString underlineText(String str) {
        SpannableString tempstr = new SpannableString(str);
        // Flags of 0 give the span default behaviour; the underline covers the whole string.
        tempstr.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        return tempstr;
    }

    public static String getDateInSAPFormatRequestStatus(String string) {

        // Returns the display form "dd MMM, yyyy" via extractDateFromMsStringforDisp; null or
        // empty input and input of 5 characters or fewer return null.
        if (TextUtils.isEmpty(string))//null date, no need to extract
            return null;

        String date = null;
        if (string.length() > 5)
            date = ReusableMethods.extractDateFromMsStringforDisp(string, "dd MMM, yyyy");

        return date;
    }

    public static void notifyLangChange(Context applicationContext, Context context) {
        Resources resources = applicationContext.getResources();
        // Sets layout direction on the application resources from g.lang, makes that language the
        // JVM default, then updates context's resources with a fresh Configuration holding only
        // that locale.
        Configuration config = resources.getConfiguration();
        config.setLayoutDirection(new Locale(g.lang));
        applicationContext.getResources().updateConfiguration(config, applicationContext.getResources().getDisplayMetrics());
        Locale loc = new Locale(g.lang);
        Locale.setDefault(loc);
        Configuration config1 = new Configuration();
        config1.locale = loc;
        context.getResources().updateConfiguration(config1, context.getResources().getDisplayMetrics());
    }


    public static void changeLang(Context context, String lang) {
        // Empty input changes nothing. "en" becomes a language-only locale, and any other code
        // gets country "SA", for example "ar" becomes ar_SA. g.lang and g.locale are written here
        // and later read by the display-date methods.
        if (lang.equalsIgnoreCase(""))
            return;
        Log.d("Language selected is", "" + lang);
        g.lang = lang;
        if (lang.equals("en")) {
            g.locale = new Locale(lang);
        } else {
            g.locale = new Locale(lang, "SA");
        }
        Locale.setDefault(g.locale);
        Configuration config = new Configuration();
        // setLocale needs API 24; older devices assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(g.locale);
        } else {
            config.locale = g.locale;
        }
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    private static void saveLocale(Context mContext, String lang) {
        // commit writes synchronously, so the "language" value is stored before this returns.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putString("language", lang);
        editor.commit();
    }


    public static boolean validateAge(Context context) {
        // When g.dob is missing the previous result is returned. On the first call this is true,
        // so the check effectively waits until a date of birth is known.
        if (null == g.dob) {//no dob info, retrieve & validate later
            return dobFlag;//return last value
        }
        Date currentDate = new Date();
        double userAge = 20;

        // Only customertype 1 is measured. Any other type keeps userAge at 20 and passes.
        if (g.customertype == 1) {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"));
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);
            // Set time of Current date to 23:59:59
            currentDate = cal.getTime();
            // g.dob is in "/Date(ms)/" form and is sliced like extractDateFromMsString. It is set
            // to the start of its day, while today is set to its last millisecond, so the birthday
            // itself counts as complete.
            cal.setTimeInMillis(Long.parseLong(g.dob.substring(6, g.dob.length() - 2)));
            cal.set(Calendar.HOUR_OF_DAY, 00);
            cal.set(Calendar.MINUTE, 00);
            cal.set(Calendar.SECOND, 00);
            cal.set(Calendar.MILLISECOND, 0);
            // set Time of DOB to 00:00:00
            Date dateSpecified = cal.getTime();
            userAge = getDateDifferenceInYears(currentDate, dateSpecified);
        }
        // Under 18 fails. A gap of 6574 days gives 17.998 and fails, while 6575 days gives 18.001
        // and passes.
        if (userAge < 18) {
            dobFlag = false;
            Runnable okRun = new Runnable() {
                @Override
                public void run() {
                    dobFlag = false;
                }
            };
            // dobFlag is set to false before the dialog is shown, so this call returns false.
            displayMsgDialogOK(context, context.getString(R.string.error), context.getString(R.string.UNDER_AGE_MESSAGE), context.getString(R.string.OK_BUTTON), okRun);

        } else {
            dobFlag = true;
        }
        return dobFlag;
    }

    private static double getDateDifferenceInYears(Date currentDate, Date dobDate) {

        System.out.println("Todays Date => " + currentDate);
        System.out.println("User's DOB => " + dobDate);

        //in milliseconds
        long diff = currentDate.getTime() - dobDate.getTime();
        // Long division first cuts the gap to whole seconds and then whole days, and only then
        // divides by 365.25. Math.abs makes the argument order irrelevant.
        return Math.abs((diff / 1000) / (24 * 60 * 60) / 365.25);
    }

    public static void handlePreloginError(Context context, Response handleErrorRes) {


        List<String> errorStngLst = new ArrayList<>();
        String browserType = handleErrorRes.headers().get("Content-Type");
        // HTML bodies are handled by handlePreloginErrorHtml, which shows its own dialog, so this
        // method returns at once.
        if (browserType != null && browserType.contains("text/html")) {
                handlePreloginErrorHtml(context,handleErrorRes);
                return;
            } else {
            // Before login, 401 and 403 both show UNABLE_TO_CONNECT. 500 uses the parsed message
            // or a fixed text. Other codes show a dialog only when the body parses to an error and
            // otherwise return silently.
            switch (handleErrorRes.code()) {
                case 403:
                    errorStngLst.add(context.getString(R.string.UNABLE_TO_CONNECT));
                    break;
                case 401:
                    errorStngLst.add(context.getString(R.string.UNABLE_TO_CONNECT));

                    break;
                case 503:

                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_503));
                    break;

                case 500:
                    APIError respBodyStr = ErrorUtils.parseError(handleErrorRes);
                    if (null != respBodyStr && null != respBodyStr.getError())
                        errorStngLst.add(respBodyStr.getError().getMessage().getValue());
                    else
                        errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_500));
                    break;
                default:
                    APIError respBodyStr1 = ErrorUtils.parseError(handleErrorRes);
                    if (null != respBodyStr1 && null != respBodyStr1.getError()) {
                        errorStngLst.add(respBodyStr1.getError().getMessage().getValue());
                        Log.e("Login Error", String.valueOf(handleErrorRes.code()));
                    } else
                        return;
            }
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Activity.toString starts with the class name, so screens whose class name
                // contains QuickServicesActivity or SignUpActivity stay open. Elsewhere, OK
                // finishes the activity for 403, or for a 400 that reached here through a parsed
                // error.
                if (context.toString().contains("QuickServicesActivity")
                        || context.toString().contains("SignUpActivity"))
                    return;
                if (handleErrorRes.code() < 500) {
                    if (handleErrorRes.code() == 403 || handleErrorRes.code() == 400) {
                        ((Activity) context).finish();
                    }
                }
            }
        };
        // 500 is titled with the error text and has no OK action; every other code gets the ALERT
        // title and the finishing action r.
        if(handleErrorRes.code()==500)
            displayMsgDialogOK(context, context.getString(R.string.error), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), null);
            else
                displayMsgDialogOK(context, context.getString(R.string.ALERT), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), r);
    }

    private static void handlePreloginErrorHtml(Context context, Response response) {

        List<String> errorStngLst = new ArrayList<>();

        // Every path adds exactly one message, so the get(0) below always succeeds. Retrofit's
        // body() is null for unsuccessful responses, so non-401 codes normally show
        // UNABLE_TO_CONNECT as well.
        switch (response.code()) {
            case 401:
                Log.e("Login Error", String.valueOf(response.code()));
                errorStngLst.add(context.getString(R.string.UNABLE_TO_CONNECT));
                break;

            default:
                Log.e("Login Error", String.valueOf(response.code()));
                if (response.body() != null) {
                    errorStngLst.add(response.body().toString());
                } else {
                    errorStngLst.add(context.getString(R.string.UNABLE_TO_CONNECT));
                }


        }


        displayMsgDialogOK(context, context.getString(R.string.error), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), null);
    }

    public static void handleRegError(Context context, Response handleErrorRes) {
        // Same message mapping as handlePreloginError. Here every code, 500 included, gets the
        // ALERT title, and OK finishes the activity only for 403, with no exception by class name.
        List<String> errorStngLst = new ArrayList<>();
        String browserType = handleErrorRes.headers().get("Content-Type");
        if (browserType != null && browserType.contains("text/html")) {
            handlePreloginErrorHtml(context,handleErrorRes);
            return;
        } else {
            switch (handleErrorRes.code()) {
                case 403:
                    errorStngLst.add(context.getString(R.string.UNABLE_TO_CONNECT));
                    break;
                case 401:
                    errorStngLst.add(context.getString(R.string.UNABLE_TO_CONNECT));

                    break;
                case 503:

                    errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_503));
                    break;

                case 500:
                    APIError respBodyStr = ErrorUtils.parseError(handleErrorRes);
                    if (null != respBodyStr && null != respBodyStr.getError())
                        errorStngLst.add(respBodyStr.getError().getMessage().getValue());
                    else
                        errorStngLst.add(context.getString(R.string.ERROR_POSTLOGIN_500));
                    break;
                default:
                    APIError respBodyStr1 = ErrorUtils.parseError(handleErrorRes);
                    if (null != respBodyStr1 && null != respBodyStr1.getError()) {
                        errorStngLst.add(respBodyStr1.getError().getMessage().getValue());
                        Log.e("Login Error", String.valueOf(handleErrorRes.code()));
                    } else
                        return;
            }
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (handleErrorRes.code() < 500) {
                    if (handleErrorRes.code() == 403) {
                        ((Activity) context).finish();
                    }
                }
            }
        };
        displayMsgDialogOK(context, context.getString(R.string.ALERT), errorStngLst.get(0), context.getString(R.string.OK_BUTTON), r);
    }

    /**
     * @param input -- Original String
     * @returns String wrapped in single quotes
     */
    public static String wrapInSingleQuotes(String input) {
        // No escaping is done, so "a'b" becomes "'a'b'" and null becomes "'null'".
        return String.format("'%s'", input);
    }

    public static String getMobileNo(Context context) {
        // Private preferences file "MobileNoAKFN" with key "MobilePhone". An unset value reads as
        // "", and setMobileNo writes it synchronously with commit.
        SharedPreferences prefs = context.getSharedPreferences(
                "MobileNoAKFN", Context.MODE_PRIVATE);
        String mobno = prefs.getString("MobilePhone", "");
        return mobno;
    }

    public static void setMobileNo(Context context, String MobileNumber) {
        SharedPreferences prefs = context.getSharedPreferences(
                "MobileNoAKFN", Context.MODE_PRIVATE);
        prefs.edit().putString("MobilePhone", MobileNumber).commit();
    }


    public static void startSmsTask(Context context) {
        SmsRetrieverClient client = SmsRetriever.getClient(context);

        // A null sender means any sender's message can trigger the consent prompt. The outcome is
        // delivered to smsVerificationReceiver, which the caller must register for
        // SMS_RETRIEVED_ACTION.
        Task<Void> task = client.startSmsUserConsent(null);
        // Listen for success/failure of the start Task
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                // Task completed successfully
                Log.d("okhttp:", "SMS User Consent Success");
            } else {
                // Task failed with an exception
                task1.getException().printStackTrace();
            }
        });
    }

    /**
     * On SUCCESS it launches the consent intent only when that intent resolves to the Play
     * services consent activity, so no other component taken from the broadcast extras is started.
     * The result returns with SMS_CONSENT_REQUEST. TIMEOUT shows a toast, and other status codes
     * do nothing. The cast needs the receiver registered with an Activity context.
     */
    public static final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (smsRetrieverStatus.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        ComponentName componentName = consentIntent.resolveActivity(context.getPackageManager());
                        if (componentName.getPackageName().equals("com.google.android.gms")
                                && componentName.getClassName()
                                .equals("com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity")) {
                            try {
                                // Start activity to show consent dialog to user
                                ((Activity) context).startActivityForResult(consentIntent, SMS_CONSENT_REQUEST);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        // Time out occurred
                        Toast.makeText(context, context.getString(R.string.sms_consent_not_received), Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        }
    };

    /**
     * Gets the last one time code in the message containing exactly four numeric digits.
     *
     * @param message The message from which to obtain the verification code (OTP).
     */
    public static String parseOneTimeCode(String message) {
        String oneTimeCode = "";
        // Word boundaries stop a match inside longer numbers, so "12345" gives nothing. The loop
        // keeps the last hit, so "Code 1234, ref 5678" returns "5678". No match returns "".
        String regex = "\\b\\d{4}\\b";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(message);
        while (matcher.find()) {
            oneTimeCode = matcher.group(0);
        }
        return oneTimeCode;
    }

    public static void handleFailure(Context context, Throwable t) {
        String message = "";
        t.printStackTrace();
        // SocketTimeoutException, UnknownHostException and ConnectException are all IOExceptions,
        // so they are tested before the generic IOException branch, which would otherwise catch
        // them. A null context leaves message empty, and nothing is shown.
        if (t instanceof SocketTimeoutException) {
            if (context != null)
                message = context.getString(R.string.ERROR_TIMEOUT);
        } else if (t instanceof UnknownHostException) {
            if (context != null)
                message = context.getString(R.string.ERROR_NO_INTERNET);
        } else if (t instanceof ConnectException) {
            if (context != null)
                message = context.getString(R.string.ERROR_POSTLOGIN_500);
        } else if (t instanceof JSONException || t instanceof JsonSyntaxException) {
            // JSON parse failures get a non-cancelable dialog that includes
            // RetroFitClientInstance.supportID instead of a toast, and message stays empty, so no
            // toast follows.
            if (context == null)
                return;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.ERROR_TECH));
            builder.setCancelable(false);

            builder.setMessage(context.getString(R.string.ERROR_TECH_SUPPID, RetroFitClientInstance.supportID));
            builder.setNegativeButton(context.getString(R.string.OK_BUTTON),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.show();
        } else if (t instanceof IOException) {
            if (context != null)
                message = t.getMessage();
        } else {
            if (context != null)
                message = context.getString(R.string.UNABLE_TO_CONNECT);
        }

        if (context != null && message != null && !message.equals(""))
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String getBetweenStrings(
            String text,
            String textFrom,
            String textTo) {

        String result = "";

        // For "a[b]c" with "[" and "]" the result is "b". A missing textFrom gives indexOf of -1,
        // so the cut starts at textFrom.length() − 1; a one-character textFrom keeps the whole
        // text. A missing textTo makes the second substring throw, and the catch keeps everything
        // after textFrom. Empty text returns "".
        if (text.length() > 0) {

            // Cut the beginning of the text to not occasionally meet a
            // 'textTo' value in it:
            result =
                    text.substring(
                            text.indexOf(textFrom) + textFrom.length(),
                            text.length());


            if (!result.isEmpty()) {
                try {
                    // Cut the excessive ending of the text:
                    result =
                            result.substring(
                                    0,
                                    result.indexOf(textTo));
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Request codes returned to onActivityResult or the permission callback. Their values must
     * stay distinct so each result can be matched to the call that started it.
     */
    public static final int READ_REQUEST_CODE = 42;
    public static final int PERMISSION_CODE = 1000;
    public static final int PICK_IMAGE = 1002;
    public static final int IMAGE_CAPTURE_CODE = 1001;
    public static final int UPDATE_REQUEST_CODE = 3000;
    public static final int PERMISSION_CODE_READ = 2000;
    public static final int SMS_CONSENT_REQUEST = 4000;
}
