package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.ui.activity.MainActivity;

/** Job 5: the lessons of a level, their status texts and stars, the progress entry, settings, locked lessons. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentLessonsTest {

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
    public void lessonsShowStatusAndStarsWithProgressLastAndLockedOnesAskToBuy() {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        host.clickItem("Level 1");
        assertEquals("Level 1", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Level 1 is free: both lessons open and new; the progress entry comes last.
        assertEquals(Arrays.asList("Lesson 1/Start/-", "Test 1/Start/0.0", "My progress/Check/-"), rows());

        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
        assertTrue(host.current() instanceof FragmentSettings);
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
        host.clickItem("My progress");
        assertTrue(host.current() instanceof FragmentProgressList);
        assertEquals(1, host.current().getArguments().getInt("id"));
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));

        // An owner's purchase is restored (the bought flag) while Level 2's lessons are still stored
        // locked from the first sync: the level opens, its lessons read Locked and ask to buy.
        ((FragmentLevels) host.current()).repo.setIsBought(true);
        host.clickItem("Level 2");
        assertEquals(Arrays.asList("Lesson 1/Locked/-", "Test 1/Locked/-", "My progress/Check/-"), rows());
        host.clickItem("Test 1");
        assertTrue(host.current() instanceof FragmentLessons);
        assertTrue(host.texts().contains("This lesson is locked. Buy the full course on the levels screen to open it."));
    }

    /** Each row as "title/status/rating" ("-" when no stars show). */
    private List<String> rows() {
        RecyclerView list = host.current().getView().findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            SimpleRatingBar star = row.findViewById(R.id.rating_star);
            rows.add(((TextView) row.findViewById(R.id.lesson_title)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.lesson_status_title)).getText() + "/"
                    + (star.getVisibility() == View.VISIBLE ? String.valueOf(star.getRating()) : "-"));
        }
        return rows;
    }
}
