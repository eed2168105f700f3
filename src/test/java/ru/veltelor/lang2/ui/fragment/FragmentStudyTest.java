/*
 * Steps through the study cards of Level 1 Lesson 1 with the arrow buttons and with synthetic
 * flings sent to the card's touch listener. It checks each card's title, definitions, text colour
 * and progress bar, and a round trip to the dictionary and back. Passing the last card shows the
 * finish dialog and marks the lesson REDO. Finally it stores a word list with an id that has no
 * word and checks that this id is passed over.
 */
package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.domain.LessonStatus;
import ru.veltelor.lang2.domain.RealmLesson;
import ru.veltelor.lang2.ui.activity.MainActivity;

/** Job 6: study cards, moved by the buttons and by swipes (OnSwipeTouchListener); the last one marks the lesson REDO. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentStudyTest {

    private Host host;
    private MainActivity activity;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void cardsMoveByButtonsAndSwipesAndPassingTheLastMarksTheLessonRedo() {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        host.clickItem("Level 1");
        host.clickItem("Lesson 1");
        assertEquals("Level 1: Lesson 1", text(R.id.toolbar_title));
        assertEquals("employ", text(R.id.study_title));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("to give somebody a job and pay them for it\n"));
        assertEquals(ContextCompat.getColor(activity, R.color.textBlack), // the App.Text style
                ((TextView) host.viewWithText("to give somebody a job and pay them for it\n")).getCurrentTextColor());
        assertTrue(texts.contains("employer a person or company that pays people to work for them"));
        assertTrue(texts.contains("unemployment the state of not having a job"));
        // Child words that are hidden must not reach the visible text that host.texts() collects.
        assertFalse("a hidden child word shows", texts.toString().contains("employees"));
        // The left arrow is invisible on the first card, since there is no card before it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.study_button_left).getVisibility());

        View card = activity.findViewById(R.id.card_view_layout);
        host.click(activity.findViewById(R.id.study_button_right_layout));
        assertEquals("act", text(R.id.study_title));
        // A leftward fling of 300 px with little vertical movement counts as a swipe to the next
        // card.
        fling(card, -300, 20);
        assertEquals("teach", text(R.id.study_title));
        ProgressBar bar = activity.findViewById(R.id.progress_bar);
        // The bar is at the card's zero-based index: employ is 0, act is 1, teach is 2. Its max of
        // 4 is five cards minus one.
        assertEquals(2, bar.getProgress());
        assertEquals(4, bar.getMax());
        // A rightward fling goes back one card.
        fling(card, 300, -20);
        assertEquals("act", text(R.id.study_title));
        // The vertical move of 400 px is larger than the horizontal 150 px, so it does not count
        // as a swipe.
        fling(card, -150, 400); // mostly vertical: no swipe
        // A 60 px move is too short to count as a swipe.
        fling(card, -60, 0); // too short: no swipe
        assertEquals("act", text(R.id.study_title));
        host.click(activity.findViewById(R.id.study_button_left_layout));
        host.click(activity.findViewById(R.id.study_button_left_layout));
        assertEquals("employ", text(R.id.study_title));

        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
        assertTrue(host.current() instanceof FragmentDictionary);
        // The dictionary opens on the current card's word, id 1, passed as "id".
        assertEquals(1, host.current().getArguments().getInt("id"));
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
        assertEquals("employ", text(R.id.study_title));
        // After returning, the bar keeps the full count of five cards.
        assertEquals(4, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getMax());

        // Five cards: the fifth word came with the server's sync.
        for (int i = 0; i < 4; i++) {
            host.click(activity.findViewById(R.id.study_button_right_layout));
        }
        assertEquals("friend", text(R.id.study_title));
        host.click(activity.findViewById(R.id.study_button_right_layout));
        assertTrue(host.texts().contains("You have finished Level 1: Lesson 1"));
        host.click(host.viewWithText("Continue"));
        assertTrue(host.current() instanceof FragmentLessons);
        // The status label sits in the row, two levels above the title text.
        assertEquals("Redo", ((TextView) ((View) host.viewWithText("Lesson 1").getParent().getParent())
                .findViewById(R.id.lesson_status_title)).getText().toString());
        Repository repo = ((FragmentLessons) host.current()).repo;
        RealmLesson lesson = repo.findLessonById(1);
        assertEquals(LessonStatus.REDO, lesson.getStatusEnum());

        // A word id with no stored word (77) is passed over: five cards, then the end.
        lesson.setWordsIds("1,2,77,3,4,9");
        repo.save(lesson);
        host.clickItem("Lesson 1");
        for (int i = 0; i < 5; i++) {
            host.click(activity.findViewById(R.id.study_button_right_layout));
        }
        assertTrue(host.texts().contains("You have finished Level 1: Lesson 1"));
    }

    /** A fling of (dx, dy) px in 40 ms, through the view's touch listener. */
    private void fling(View view, float dx, float dy) {
        View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        float x = 400;
        float y = 400;
        // Down at (400, 400), a move halfway at 20 ms and up at the full distance at 40 ms. A 300
        // px fling is therefore 7500 px/s.
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        listener.onTouch(view, MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Settles so the card change the swipe posted is applied before the caller checks it.
        host.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
