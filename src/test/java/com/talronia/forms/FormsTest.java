/*
 * Checks the resident's forms screens against the seeded Parse server: the yearly overview,
 * picking a self-service form, the photo marks on pages, answering a page, submitting, and the
 * error shown when a form no longer loads. Each test gets a new login, and its SubmittableForm
 * rows come from sendMoveInInspection so that the @After method can delete them and their answers.
 * Screens are opened by building activities from the intents the previous screen recorded. holder
 * lays a list out on a tall surface so its rows exist, and waitWithTime moves the main looper
 * clock while it polls.
 */
package com.talronia.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.Seeded;
import com.talronia.adapters.forms.FormPagesAdapter;
import com.talronia.adapters.forms.QuestionContentItemAdapter;
import com.talronia.adapters.forms.SubmittableFormAdapter;
import com.talronia.adapters.forms.UserInitializedFormAdapter;
import com.talronia.databinding.FormDisplayQuestionItemListBinding;
import com.talronia.databinding.SubmittableFormListItemBinding;
import com.talronia.helpers.forms.FormHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The forms jobs for the seeded resident (stubs/parse-server/seed/forms.json), from the menu's
 * Forms row on. Each test sends itself a fresh Move-in Inspection, the newest row of the overview,
 * and deletes what it made.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Set before each test; it is the submittingUser of every row made here and the owner in the
     * pet queries.
     */
    private ParseUser resident;
    /**
     * Holds only rows saved by sendMoveInInspection; pet registrations are not listed, and their
     * test deletes them itself.
     */
    private final List<ParseObject> made = new ArrayList<>();

    @Before
    public void logIn() {
        resident = Seeded.logIn("resident");
    }

    @After
    public void deleteWhatTheTestMade() throws ParseException {
        // Each row's answers are deleted before the row that holds them.
        for (ParseObject row : made) {
            for (ParseObject answer : row.getRelation("answers").getQuery().find()) {
                answer.delete();
            }
            row.delete();
        }
        ParseUser.logOut();
    }

    @Test
    public void overviewListsTheFormsByYearWithDueDateAndState() throws ParseException {
        // The fresh form is the newest, so it is row 0 of the overview.
        sendMoveInInspection();
        RecyclerView list = openOverview().findViewById(R.id.submittableRecyclerViewId);

        SubmittableFormListItemBinding newest = overviewRow(list, 0);
        // The heading is the year the form was made, which is the current year;
        // Calendar.getInstance uses the JVM's default zone.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), newest.submittableFormYearId.getText().toString());
        assertEquals("Move-in Inspection", newest.submittableFormNameId.getText().toString());
        // The due date comes from the seeded sent form, so only its year is pinned and the text
        // around it may vary.
        assertTrue(newest.submittableFormDueDateId.getText().toString().matches("Due .* 2027 .*"));
        assertEquals("Not started", newest.submittableFormStartedId.getText().toString());
        // A new form has no answers and no submittedDate.
        assertEquals("Not submitted", newest.submittableFormSubmittedId.getText().toString());
        // the seeded copy follows under the same year heading
        assertEquals(View.GONE, overviewRow(list, 1).submittableFormYearId.getVisibility());
    }

    @Test
    public void pickingASelfServiceFormCreatesItOnceOnly() throws ParseException {
        // Leftover open pet registrations are removed first, so the counts below start from zero.
        deleteOpenPetRegistrations();
        FormsByYearActivity overview = openOverview();
        overview.findViewById(R.id.formsFloatingActionButton).performClick();
        ChooseFormsActivity choose = Robolectric.buildActivity(ChooseFormsActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        RecyclerView list = choose.findViewById(R.id.chooseFormRecyclerView);
        // The adapter is set only once the choosable forms have loaded.
        Seeded.waitUntil(() -> list.getAdapter() != null);

        // Pet Registration must be the first choice.
        UserInitializedFormAdapter.BindingHolder pet = (UserInitializedFormAdapter.BindingHolder) holder(list, 0);
        assertEquals("Pet Registration", pet.getBinding().userInitializedFormNameId.getText().toString());
        pet.itemView.performClick();
        // The message is searched for in the window's views, and waitWithTime moves the clock so
        // that a delayed message gets attached.
        waitWithTime(() -> shows(choose, "Successfully created Pet Registration."));
        // An open registration is userGenerated, belongs to the resident and has no submittedDate.
        assertEquals(1, openPetRegistrations().size());

        // A second pick must not create another row; it shows a different message and the count
        // stays at one.
        pet.itemView.performClick();
        waitWithTime(() -> shows(choose, "Pet Registration is already created for you."));
        assertEquals(1, openPetRegistrations().size());
        // The registration is removed with its SentForm, so later runs also start from zero.
        deleteOpenPetRegistrations();
    }

    @Test
    public void pagesAreDoneWhenNoAnswerOnThemStillNeedsAPhoto() throws ParseException {
        ParseObject form = sendMoveInInspection();
        // Only the "Broken" answer can call for a photo here, and none is attached, so its page is
        // marked photo required while the other page is not.
        answer(form, "frmQstSink", "Broken");
        answer(form, "frmQstOven", "Good");
        answer(form, "frmQstWind", "Yes");
        answer(form, "frmQstSmok", "No");

        // Each entry pairs a page name with its photo mark, in the order the pages are listed.
        List<Map.Entry<String, String>> pages = pageMarks(openPages(openOverview()));
        assertEquals("Kitchen", pages.get(0).getKey());
        assertEquals("photo required", pages.get(0).getValue());
        assertEquals("Bedroom", pages.get(1).getKey());
        assertEquals("photo not required", pages.get(1).getValue());
    }

    @Test
    public void answeringAPageSavesItsAnswersAndThePageTurnsDone() throws ParseException {
        ParseObject form = sendMoveInInspection();
        FormPagesActivity pages = openPages(openOverview());
        // Tapping the first page starts the questions screen, with the page name in the "category"
        // extra.
        holder(pages.findViewById(R.id.formPagesRecyclerViewId), 0).itemView.performClick();
        Intent kitchen = shadowOf(pages).getNextStartedActivity();
        assertEquals("Kitchen", kitchen.getStringExtra("category"));
        QuestionsFormActivity questions = Robolectric.buildActivity(QuestionsFormActivity.class, kitchen).setup().get();
        RecyclerView list = questions.findViewById(R.id.questionsRecyclerViewId);
        Seeded.waitUntil(() -> list.getAdapter() != null);

        FormDisplayQuestionItemListBinding first = questionRow(list, 0);
        assertEquals("B", first.threePossibleAnswerTextId.getText().toString());
        // The option chosen needs a photo, so the photo prompt appears.
        first.threeIndividualPossibleAnswerCardView.performClick();
        assertEquals(View.VISIBLE, first.photoRequiredTextId.getVisibility());
        first.attachPhotoButtonId.performClick();
        Uri photo = Uri.parse("content://media/external/images/1");
        // The stream is registered before the result comes back, so reading the Uri yields the
        // three bytes that become the saved photo file.
        shadowOf(questions.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        // The result goes to the intent the attach button started, just as a picker would return
        // it.
        shadowOf(questions).receiveResult(shadowOf(questions).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(photo));
        FormDisplayQuestionItemListBinding second = questionRow(list, 1);
        second.oneIndividualPossibleAnswerCardView.performClick();
        second.commentEditTextId.setText("Clean");
        // Saving finishes the screen once the answers are stored, so isFinishing marks the end of
        // the save.
        questions.findViewById(R.id.saveAnswersButtonId).performClick();
        Seeded.waitUntil(questions::isFinishing);

        // Exactly one answer is stored for each of the two questions touched.
        List<ParseObject> answers = form.getRelation("answers").getQuery().find();
        assertEquals(2, answers.size());
        for (ParseObject answer : answers) {
            if (answer.getString("content").equals("Broken")) {
                assertNotNull(answer.getParseFile("photo"));
            } else {
                assertEquals("Good", answer.getString("content"));
                assertEquals("Clean", answer.getString("comment"));
            }
        }
        // After the save the Kitchen page's photo mark clears; the pages screen shows this once it
        // reloads.
        Seeded.waitUntil(() -> "photo not required".equals(pageMarks(pages).get(0).getValue()));
    }

    @Test
    public void submittingAFormDatesItAndTheOverviewShowsItSubmitted() throws ParseException {
        ParseObject form = sendMoveInInspection();
        FormsByYearActivity overview = openOverview();
        FormPagesActivity pages = openPages(overview);
        View submit = pages.findViewById(R.id.submitFormId);
        // The submit button is hidden until the form's pages have loaded.
        Seeded.waitUntil(() -> submit.getVisibility() == View.VISIBLE);

        submit.performClick();
        // getLatestDialog returns the confirmation that the tap just opened.
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirmation.findViewById(R.id.submitFormMessage)).getText().toString()
                .startsWith("You are about to submit the Move-in Inspection."));
        confirmation.findViewById(R.id.submitFormYes).performClick();

        RecyclerView list = overview.findViewById(R.id.submittableRecyclerViewId);
        // The overview updates in place: row 0 then reads "Submitted " followed by a date.
        waitWithTime(() -> overviewRow(list, 0).submittableFormSubmittedId.getText().toString().startsWith("Submitted "));
        // fetch reloads the row from the server, so submittedDate reflects the save the screen
        // made.
        form.fetch();
        assertNotNull(form.getDate("submittedDate"));
        waitWithTime(pages::isFinishing);
    }

    @Test
    public void aFormThatNoLongerReadsEndsTheLoadingWithAMessage() throws ParseException {
        // answered on a question since taken off the form: its pages no longer read
        ParseObject form = sendMoveInInspection();
        // The answer points at a question id that the form does not contain.
        answer(form, "frmQstGone", "Good");
        FormsByYearActivity overview = openOverview();
        overviewRow(overview.findViewById(R.id.submittableRecyclerViewId), 0).submittableFormCardId.performClick();
        FormPagesActivity pages = Robolectric.buildActivity(FormPagesActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        // Both conditions must hold, so a loading shimmer that never stops also fails the test.
        waitWithTime(() -> pages.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE
                && shows(pages, "Something went wrong. Please try again later."));

        // its sent form since withdrawn: the overview no longer reads
        form.put("sentForm", ParseObject.createWithoutData("SentForm", "frmSentGone"));
        // The row now points at a SentForm that the server does not hold.
        form.save();
        // A new overview is built because the first one loaded before this change.
        FormsByYearActivity again = Robolectric.buildActivity(FormsByYearActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FormsByYearActivity.class)).setup().get();
        waitWithTime(() -> again.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE
                && shows(again, "Something went wrong. Please try again later."));
    }

    /** A Move-in Inspection sent to the resident now. */
    private ParseObject sendMoveInInspection() throws ParseException {
        ParseObject row = new ParseObject("SubmittableForm");
        row.put("submittingUser", resident);
        row.put("sentForm", ParseObject.createWithoutData("SentForm", "frmSentMov"));
        row.put("formId", "frmFormMov");
        // false marks a form sent to the resident, unlike a picked Pet Registration, which is
        // queried with true.
        row.put("userGenerated", false);
        row.save();
        // Only rows that were saved are recorded, so the cleanup deletes only rows the server has.
        made.add(row);
        return row;
    }

    private static void answer(ParseObject form, String questionId, String content) throws ParseException {
        ParseObject answer = new ParseObject("Answer");
        answer.put("content", content);
        answer.put("question", ParseObject.createWithoutData("Question", questionId));
        answer.put("parentForm", form);
        // The answer is saved first so it has an object id when it is added to the relation.
        answer.save();
        form.getRelation("answers").add(answer);
        // Saving the form stores the relation change, and the form then lists the answer.
        form.save();
    }

    private List<ParseObject> openPetRegistrations() throws ParseException {
        return ParseQuery.getQuery("SubmittableForm").whereEqualTo("formId", "frmFormPet")
                .whereEqualTo("userGenerated", true).whereEqualTo("submittingUser", resident)
                .whereDoesNotExist("submittedDate").find();
    }

    private void deleteOpenPetRegistrations() throws ParseException {
        for (ParseObject row : openPetRegistrations()) {
            // The row's SentForm is deleted before the row itself.
            row.getParseObject("sentForm").delete();
            row.delete();
        }
    }

    /** The overview as the menu's Forms row starts it, once its list and the answer cache are in. */
    private static FormsByYearActivity openOverview() {
        // Built as the menu's Forms row builds it: a plain intent with no extras.
        FormsByYearActivity overview = Robolectric.buildActivity(FormsByYearActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FormsByYearActivity.class)).setup().get();
        RecyclerView list = overview.findViewById(R.id.submittableRecyclerViewId);
        // "Broken" in the answer cache is the sign that the cache has loaded, because that option
        // is in the seeded forms.
        Seeded.waitUntil(() -> list.getAdapter() != null && FormHelper.Companion.getListOfMultipleChoiceAnswer().containsKey("Broken"));
        return overview;
    }

    /** The pages of the overview's newest form, as tapping it opens them. */
    private static FormPagesActivity openPages(FormsByYearActivity overview) {
        // Row 0 is the newest form.
        overviewRow(overview.findViewById(R.id.submittableRecyclerViewId), 0).submittableFormCardId.performClick();
        FormPagesActivity pages = Robolectric.buildActivity(FormPagesActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        RecyclerView list = pages.findViewById(R.id.formPagesRecyclerViewId);
        Seeded.waitUntil(() -> list.getAdapter() != null);
        return pages;
    }

    private static List<Map.Entry<String, String>> pageMarks(FormPagesActivity pages) {
        // The adapter's page list holds, in order, the name and photo mark of each page.
        return ((FormPagesAdapter) ((RecyclerView) pages.findViewById(R.id.formPagesRecyclerViewId)).getAdapter())
                .getPagesListFromAdapter();
    }

    private static SubmittableFormListItemBinding overviewRow(RecyclerView list, int position) {
        return ((SubmittableFormAdapter.BindingHolder) holder(list, position)).getBinding();
    }

    private static FormDisplayQuestionItemListBinding questionRow(RecyclerView list, int position) {
        return ((QuestionContentItemAdapter.BindingHolder) holder(list, position)).getBinding();
    }

    /** Lays the list out on a tall screen, so that its rows have holders. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // A surface 1080 by 6000 pixels is tall enough to lay out every row of these short lists;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits as Seeded does, letting the clock run so that delayed posts (dialogs, snackbars) come. */
    private static void waitWithTime(BooleanSupplier condition) {
        Seeded.waitUntil(() -> {
            // Every poll moves the main looper clock 100 ms, so delayed posts become due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static boolean shows(Activity activity, String text) {
        // Searching from the decor view covers all of the activity's own views, including an
        // attached snackbar.
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search for a TextView whose whole text equals the given text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
