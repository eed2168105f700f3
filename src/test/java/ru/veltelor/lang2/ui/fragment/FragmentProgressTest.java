/*
 * Drives the app through Robolectric with the Host helper: it takes Test 1 through the real
 * screens, then checks the progress detail, deleting a result with and without a reachable server,
 * when the rate dialog appears, progress screens opened without their level or lesson, and the
 * mistakes screens. Each test gets a new Host in setUp and stops it in tearDown. A MediaPlayer
 * create listener records every player the app builds, so a test can tell whether any sound
 * played. takeTest1, next and back press the same buttons a user would. texts and collect read the
 * visible text of a view tree in screen order.
 */
package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.domain.RealmSentence;
import ru.veltelor.lang2.ui.activity.MainActivity;

/** Jobs 8 and 9: the progress list and detail (counts, score, time), deleting a result, the rate dialog; mistakes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentProgressTest {

    /**
     * Tests look for this exact text in host.texts() to learn whether the rate dialog is on
     * screen.
     */
    private static final String RATE = "Do you like the course? Please rate it in the store.";

    private Host host;
    private MainActivity activity;
    /**
     * The create listener fills this list with one shadow per MediaPlayer the app creates, so an
     * empty list means no sound was started.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        host = new Host();
        // Registered before host.launch() so that players created while the app starts up are
        // recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so the next test never shares a
        // Host.
        host.stop();
    }

    @Test
    public void detailShowsTheResultAndDeleteGoesToTheServerElseMarksDeleted() {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_register));
        host.click(host.viewWithText("Facebook"));
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("anna");
        host.click(host.viewWithText("Sign in"));
        Repository repo = ((FragmentLevels) host.current()).repo;
        // The token is the key for host.server.progressOf, which returns what the server stored
        // for this user.
        String token = repo.getToken(null);

        host.clickItem("Level 1");
        // With 'teacher' right and 'employ' wrong, the other three of the five sentences are
        // skipped, so the detail reads 1 correct, 1 incorrect, 3 skipped, 1 mistake and a score of
        // 1/5 (20%).
        takeTest1("teacher", "employ");
        host.clickItem("Test 1");
        assertTrue(host.current() instanceof FragmentProgress);
        assertEquals(Arrays.asList("Test 1", "1", "1", "3", "1", "1/5 (20%)"), Arrays.asList(text(R.id.progress_title),
                text(R.id.progress_correct), text(R.id.progress_incorrect), text(R.id.progress_skipped),
                text(R.id.progress_mistakes), text(R.id.progress_score)));
        // The time is read back from the saved record for lesson 2 and shown as mm:ss. For
        // example, 75 seconds gives 75 / 60 = 1 and 75 % 60 = 15, so "01:15".
        int seconds = repo.findLastByIdProgressForLessonId(2).getTime();
        assertTrue(seconds > 0);
        assertEquals(String.format("%02d:%02d", seconds / 60, seconds % 60), text(R.id.progress_time));
        back();
        // The rate prompt belongs to Level 2 Test 1, as the next test shows, so it must not appear
        // here.
        assertFalse("no rating asked after Level 1 / Test 1", host.texts().contains(RATE));

        // Back on the levels the result is uploaded; deleting it then removes it on the server too.
        back();
        // Three backs go from the detail to the list, then the lessons, then the levels, where the
        // upload has happened by the time of the next assertion.
        back();
        // The server keeps progress per lesson id. Lesson 2 holds the uploaded result with its one
        // correct answer.
        assertEquals(1, host.server.progressOf(token).get(2).get("correct_answers").getAsInt());
        host.clickItem("Level 1");
        host.clickItem("My progress");
        host.clickItem("Test 1");
        // On the progress detail, the right study button deletes the result and returns to the
        // list.
        host.click(activity.findViewById(R.id.study_button_right));
        assertTrue(host.current() instanceof FragmentProgressList);
        // With the server reachable, the result is gone everywhere: the server's map is empty and
        // no local record is left for lesson 2.
        assertTrue(host.server.progressOf(token).isEmpty());
        assertNull(repo.findLastByIdProgressForLessonId(2));
        assertFalse(host.texts().contains("Test 1"));

        // With the server out of reach, the uploaded result is only marked deleted.
        back();
        // Called with no answers, so all five sentences are skipped.
        takeTest1();
        back();
        back();
        host.clickItem("Level 1");
        host.clickItem("My progress");
        host.clickItem("Test 1");
        // The server is stopped only after the detail has opened, so only the delete request finds
        // it unreachable.
        host.server.stop();
        host.click(activity.findViewById(R.id.study_button_right));
        assertTrue(host.current() instanceof FragmentProgressList);
        RealmProgress progress = repo.findLastByIdProgressForLessonId(2);
        // The local record is kept with both the synced and deleted flags set, but the list no
        // longer shows it.
        assertTrue(progress.isSynced() && progress.isDeleted());
        assertFalse(host.texts().contains("Test 1"));
    }

    @Test
    public void rateDialogShowsOnceAfterLevel2Test1() {
        activity = host.launch();
        // A user whose promo code was activated earlier: Level 2 is open.
        ((FragmentAuthorization) host.current()).repo.setPromoCodeActivated(true);
        host.click(activity.findViewById(R.id.login_button_continue));
        host.clickItem("Level 2");
        takeTest1();
        host.clickItem("Test 1");
        back();
        // Leaving the Level 2 Test 1 detail brings up the rate dialog.
        assertTrue(host.texts().contains(RATE));
        host.click(host.viewWithText("Rate"));
        // Rate starts a view activity whose data is the store details URI for the app's package.
        assertEquals("market://details?id=ru.veltelor.lang2",
                shadowOf(activity.getApplication()).getNextStartedActivity().getData().toString());
        host.clickItem("Test 1");
        back();
        // The second visit to the same detail shows no prompt, so the dialog appears once only.
        assertFalse(host.texts().contains(RATE));
    }

    /** A progress list without its level, while the rate dialog is due, and a result whose lesson is gone. */
    @Test
    public void progressScreensWithoutTheirLevelOrLessonStillOpen() {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        Repository repo = ((FragmentLevels) host.current()).repo;
        // "L2T1" marks the rate dialog as due, so the list opened below runs with that flag set.
        repo.setShowRateDialogOnce("L2T1");
        // The list is opened with an empty Bundle and no level. The assertion after settle expects
        // FragmentLevels to be the current screen.
        activity.addFragment(FragmentProgressList.class, new Bundle());
        host.settle();
        assertTrue(host.current() instanceof FragmentLevels);

        RealmProgress progress = new RealmProgress();
        progress.setId(repo.getNextProgressId());
        // No lesson with id 99 is stored, so the detail has no lesson to look up.
        progress.setLessonId(99);
        progress.setCorrectAnswers(2);
        progress.setIncorrectAnswers(0);
        progress.setSkipped(1);
        progress.setTime(5);
        repo.save(progress);
        Bundle args = new Bundle();
        // FragmentProgress finds its record through the "id" argument.
        args.putInt("id", progress.getId());
        activity.addFragment(FragmentProgress.class, args);
        host.settle();
        // Even with no lesson, the counts come from the record itself: 2 correct, 0 incorrect, 1
        // skipped.
        assertEquals(Arrays.asList("2", "0", "1"), Arrays.asList(text(R.id.progress_correct),
                text(R.id.progress_incorrect), text(R.id.progress_skipped)));
    }

    /** Job 9: FragmentMistakesList and FragmentMistake, and a result without a user deleted here only. */
    @Test
    public void mistakesListTheWrongAnswersAndEachShowsItsSentence() {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        host.clickItem("Level 1");
        // 'teachers' and 'agreeing' are wrong and 'unemployment' is right, giving the two mistakes
        // checked below.
        takeTest1("teachers", "unemployment", "agreeing");
        // Sound was never switched on in this test, so no MediaPlayer may exist.
        assertTrue("sound is off by default", players.isEmpty());
        host.clickItem("Test 1");
        assertEquals("2", text(R.id.progress_mistakes));
        Repository repo = ((FragmentProgress) host.current()).repo;
        RealmSentence sentence = repo.findSentenceById(3);
        // Sentence 3 gets a gap marker with no text after it and empty option ids, to check that
        // the mistake screen still renders.
        sentence.setTitle("After hours of talks, they reached an {}"); // nothing after the gap
        sentence.setOptionIds("");
        repo.save(sentence);

        host.click(activity.findViewById(R.id.progress_mistakes_layout));
        assertTrue(host.current() instanceof FragmentMistakesList);
        assertEquals("Test 1", text(R.id.title));
        // The list holds one row for each wrong answer: sentences 1 and 3.
        assertEquals(Arrays.asList("Sentence 1", "Sentence 3"), texts(R.id.recycler_view));
        host.clickItem("Sentence 3");
        assertTrue(host.current() instanceof FragmentMistake);
        // Each word of the sentence is its own view, the wrong answer fills the gap, and a last
        // line gives the correct answer.
        assertEquals(Arrays.asList("After", "hours", "of", "talks,", "they", "reached", "an", "agreeing",
                "Correct answer: agreement"), texts(R.id.content));
        back();
        host.clickItem("Sentence 1");
        // Here the word after the gap and the hint are expected as a single text,
        // "school.(teach)".
        assertEquals(Arrays.asList("My", "father", "is", "a", "teachers", "at", "a", "local", "school.(teach)",
                "Correct answer: teacher"), texts(R.id.content));

        // Without a user the result is deleted here only.
        back();
        // Two backs go from the mistake list to the progress detail, where the right button
        // deletes. The user never signed in, so only the local record is removed.
        back();
        host.click(activity.findViewById(R.id.study_button_right));
        assertTrue(host.current() instanceof FragmentProgressList);
        assertNull(repo.findLastByIdProgressForLessonId(2));
        assertFalse(host.texts().contains("Test 1"));
    }

    /** Opens Test 1 of the shown level, gives the answers, skips the rest, continues. */
    private void takeTest1(String... answers) {
        host.clickItem("Test 1");
        EditText input = activity.findViewById(R.id.test_edit_input);
        // The total reads like "/5", so substring(1) leaves "5".
        int count = Integer.parseInt(text(R.id.questions_number_text_view).substring(1));
        for (int i = 0; i < count; i++) {
            input.setText(i < answers.length ? answers[i] : "");
            next();
            // A typed answer hides the input while feedback shows, so a second press is needed to
            // move on. An empty input skips at once and keeps the input visible.
            if (input.getVisibility() != View.VISIBLE) {
                next();
            }
        }
        // After the last sentence, one more press brings up the finish dialog, and its Continue
        // opens the progress list.
        next();
        host.click(host.viewWithText("Continue"));
        assertTrue(host.current() instanceof FragmentProgressList);
    }

    private void next() {
        host.click(activity.findViewById(R.id.study_button_right_layout));
    }

    private void back() {
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
    }

    /** The texts shown inside the view with the id, in order. */
    private List<String> texts(int id) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(id), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing, so the list holds only the words that are shown.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the loop condition stops the walk at views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
