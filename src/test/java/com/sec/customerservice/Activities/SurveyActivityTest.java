/*
 * Robolectric tests for the survey list and a single survey, against a replacement server with a
 * signed-in user. `openFirstSurvey` waits for the list to load, clicks the first survey and builds
 * `ShowSurveyActivity` from the intent that click started. Answers are given through rows the
 * adapter inflates. One test checks that a fully answered survey sends one stored answer per
 * question with the right values. The other checks that an unanswered question blocks sending, and
 * that a wrong password stops the list from loading and shows a message.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SurveyActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    /**
     * Scans shown dialogs from newest to oldest and returns the message of the first appcompat
     * `AlertDialog` still showing, or null if there is none.
     */
    private static String dialogMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog && shown.get(i).isShowing())
                return String.valueOf(((TextView) shown.get(i).findViewById(android.R.id.message)).getText());
        return null;
    }

    private ShowSurveyActivity openFirstSurvey() {
        SurveyActivity surveys = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        // `Surveyitems` is set only when the survey list request succeeds.
        TestServer.await(() -> surveys.Surveyitems != null);
        ListView list = surveys.findViewById(R.id.Survey_listview);
        // A null view is enough for the click listener here; position 0 opens the first survey,
        // whose intent is used to build the next screen.
        list.performItemClick(null, 0, 0);
        return Robolectric.buildActivity(ShowSurveyActivity.class, shadowOf(surveys).getNextStartedActivity()).setup().get();
    }

    private static View question(ShowSurveyActivity survey, int position) {
        // A null `convertView` makes the adapter build a new row on each call. Answers given
        // through these rows are still sent, so the row listeners must store them apart from the
        // view.
        return survey.surveylist.getAdapter().getView(position, null, survey.surveylist);
    }

    @Test
    public void answeredSurveyIsSentAndKept() {
        ShowSurveyActivity survey = openFirstSurvey();
        assertEquals("Feedback on service connection requests", survey.titel_sur.getText().toString());
        assertEquals(3, survey.surveylist.getAdapter().getCount());
        ((RadioGroup) question(survey, 0).findViewById(R.id.rg_answers)).getChildAt(1).performClick();
        ((RadioGroup) question(survey, 1).findViewById(R.id.rg_answers)).getChildAt(0).performClick();
        ((EditText) question(survey, 2).findViewById(R.id.et_answer)).setText("Quick and friendly");
        survey.Send.performClick();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("Thank you for answering the survey", dialogMessage());

        // Three questions give three stored rows, one per question, in question order.
        assertEquals(3, server.table("surveyAnswers").size());
        JsonObject first = server.table("surveyAnswers").get(0).getAsJsonObject();
        assertEquals("2", ReplacementServer.text(first, "AnswerId"));
        assertEquals("Neutral", ReplacementServer.text(first, "AnswerDesc"));
        // Each answer carries the signed-in user's `bpid` as `PartnerNo`.
        assertEquals(Globals.getInstance().bpid, ReplacementServer.text(first, "PartnerNo"));
        // The third question takes free text, which is stored as `ShortText`.
        assertEquals("Quick and friendly", ReplacementServer.text(server.table("surveyAnswers").get(2).getAsJsonObject(), "ShortText"));
    }

    @Test
    public void unansweredQuestionHoldsTheSurveyBackAndAWrongPasswordIsReported() {
        ShowSurveyActivity survey = openFirstSurvey();
        ((RadioGroup) question(survey, 0).findViewById(R.id.rg_answers)).getChildAt(0).performClick();
        survey.Send.performClick();
        // With only question 1 answered, the check refuses before any request, so no answers are
        // stored.
        assertEquals("Please answer every question", dialogMessage());
        assertEquals(0, server.table("surveyAnswers").size());

        // `authInfo` holds Base64 of "id:password"; here the password is wrong, so the next list
        // request is refused.
        Globals.getInstance().authInfo = java.util.Base64.getEncoder().encodeToString("1012345678:wrong".getBytes());
        SurveyActivity surveys = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        TestServer.await(() -> "Wrong user ID or password".equals(dialogMessage()));
        // The refused request leaves `Surveyitems` unset.
        assertTrue(surveys.Surveyitems == null);
    }
}
