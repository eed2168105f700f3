/*
 * Takes Level 1 Test 1 with sound switched on. It checks the leave confirmation reached from the
 * toolbar and from system back, then answers that are right, wrong and skipped. It also checks the
 * answer flying into its gap, the Done key, and the characters the input drops. Finishing saves a
 * progress record, and the test checks its counts, mistakes, score and lesson status, the sounds
 * played and the star rating on the lessons list. The ShadowMediaPlayer create listener records
 * every player, so the played sounds can be compared in order.
 */
package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmProgress;
import ru.veltelor.lang2.ui.activity.MainActivity;

/** Job 7: a test's sentences, typed answers right / wrong / skipped, sounds, leaving, and the saved progress. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentTestTest {

    /**
     * Any of these praise lines may be picked after a right answer, so the checks only ask that
     * the shown text is one of them.
     */
    private static final List<String> PRAISE = Arrays.asList(
            "Well done!", "Good job!", "That’s correct!", "On target!", "Good answer!");

    private Host host;
    private MainActivity activity;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        host = new Host();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void answersAreCheckedWithSoundAndTheEndSavesProgressAndOpensIt() {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        host.clickItem("Level 1");
        // Sound is switched on first, so every checked answer creates a player that records its
        // sound.
        host.click(activity.findViewById(R.id.toolbar_icon_right_layout)); // settings: sound on
        host.click(activity.findViewById(R.id.switcher));
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));

        // Leaving asks first: Continue stays, Leave now leaves without saving.
        host.clickItem("Test 1");
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
        assertTrue(host.texts().contains("Leave the test? Your answers in this test will be lost."));
        host.click(host.viewWithText("Continue"));
        assertTrue(host.current() instanceof FragmentTest);
        // The system back press goes through the same leave confirmation as the toolbar.
        activity.onBackPressed();
        host.settle();
        host.click(host.viewWithText("Leave now"));
        assertTrue(host.current() instanceof FragmentLessons);
        Repository repo = ((FragmentLessons) host.current()).repo;
        // Leaving the test saved no progress record for lesson 2.
        assertNull(repo.findLastByIdProgressForLessonId(2));

        host.clickItem("Test 1");
        assertEquals("1", text(R.id.current_number_text_view));
        assertEquals("/5", text(R.id.questions_number_text_view));
        assertTrue(host.texts().containsAll(Arrays.asList("My", "father", "at", "school.", "(teach)")));

        // The answer is compared after trimming and ignoring case, so " Teacher " counts as right.
        answer(" Teacher "); // case and outer spaces do not matter
        assertTrue(text(R.id.test_well_done), PRAISE.contains(text(R.id.test_well_done)));
        // The answer flew into the gap (which holds the answer's width, in the gap's own colour).
        int[] flying = new int[2];
        int[] gap = new int[2];
        activity.findViewById(R.id.test_flying_view).getLocationInWindow(flying);
        ViewGroup sentence = activity.findViewById(R.id.linear_layout);
        // Child 4 is the gap, after the four words My, father, is, a. The two positions may differ
        // by at most 2 px.
        sentence.getChildAt(4).getLocationInWindow(gap);
        assertEquals("teacher", ((TextView) sentence.getChildAt(4)).getText().toString());
        assertEquals(gap[0], flying[0], 2);
        assertEquals(gap[1], flying[1], 2);
        next();
        assertEquals("2", text(R.id.current_number_text_view));
        EditText input = activity.findViewById(R.id.test_edit_input);
        input.setText("employment");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE); // the keyboard's Done answers too
        host.settle();
        assertEquals("Correct answer: unemployment", text(R.id.test_well_done));
        next();
        // Commas and the pipe are removed as they are typed, so the input holds "agreement".
        input.setText("agree,ment|"); // the separators of the mistakes record are dropped
        assertEquals("agreement", input.getText().toString());
        next();
        assertTrue(PRAISE.contains(text(R.id.test_well_done)));
        next();
        assertEquals("4", text(R.id.current_number_text_view));
        // An empty answer is a skip: no feedback layout is shown and the next sentence comes at
        // once.
        next(); // empty: skipped, straight to the next sentence
        assertEquals("5", text(R.id.current_number_text_view));
        assertEquals(View.GONE, activity.findViewById(R.id.test_well_done_layout).getVisibility());
        answer("friendship");
        next();
        assertTrue(host.texts().contains("You have finished Level 1: Test 1"));
        host.click(host.viewWithText("Continue"));

        assertTrue(host.current() instanceof FragmentProgressList);
        // teacher, agreement and friendship are right, employment is wrong and sentence 4 was
        // skipped, so the counts are 3, 1 and 1.
        assertTrue(host.texts().containsAll(Arrays.asList("Test 1", "Correct: 3  Incorrect: 1  Skipped: 1")));
        RealmProgress progress = repo.findLastByIdProgressForLessonId(2);
        assertEquals(host.current().getArguments().getInt("showId"), progress.getId().intValue());
        // The mistake is stored as the wrong answer and sentence id 2 joined by '|', which is why
        // typed separators are dropped.
        assertEquals("employment|2", progress.getSentencesMistakesTitles());
        assertEquals("2", progress.getSentencesMistakesIds());
        // 3 right of 5 gives 3 * 100 / 5 = 60.
        assertEquals(60, progress.getScore().intValue()); // 3 of 5, in percent
        assertEquals(LessonStatus.REDO, repo.findLessonById(2).getStatusEnum());
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            sounds.add(player.getSourceResId());
        }
        // Four checked answers give four sounds in order: right, wrong, right, right. The skip
        // plays nothing.
        assertEquals(Arrays.asList(R.raw.ok, R.raw.wrong, R.raw.ok, R.raw.ok), sounds);

        // Back on the lessons: the test is done, its stars show 3 of 5 right.
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
        View row = (View) host.viewWithText("Test 1").getParent().getParent();
        assertEquals("Redo", ((TextView) row.findViewById(R.id.lesson_status_title)).getText().toString());
        // The stars show the score as a fraction, 60% as 0.6.
        assertEquals(0.6f, ((SimpleRatingBar) row.findViewById(R.id.rating_star)).getRating(), 0.001f);
    }

    private void answer(String text) {
        ((EditText) activity.findViewById(R.id.test_edit_input)).setText(text);
        next();
    }

    private void next() {
        host.click(activity.findViewById(R.id.study_button_right_layout));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
