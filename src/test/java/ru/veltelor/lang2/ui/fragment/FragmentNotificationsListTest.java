/*
 * Checks the notifications screen against the test server: notifications published after the
 * levels screen's first fetch arrive on a later resume and appear as an unread count on the bell's
 * badge. Opening one shows its full text in FragmentText and marks it read. A swipe deletes the
 * row and the stored notification, and the snackbar's redo action restores both at the same
 * position. The swipe goes straight to the list's ItemTouchHelper callback, taken by reflection,
 * because Robolectric gives no real touch gesture. The helpers read the badge and the repository's
 * stored titles so that screen and storage can be compared.
 */
package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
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
import ru.veltelor.lang2.domain.RealmNotification;
import ru.veltelor.lang2.ui.activity.MainActivity;

/** Job 11: notifications from notification_all, read on opening, swipe-delete with undo. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentNotificationsListTest {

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

    /**
     * On these screens the left toolbar icon acts as back.
     */
    private void toolbarLeft() {
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
    }

    /**
     * The right toolbar icon on the levels screen is the bell, which opens the notifications list.
     */
    private void bell() {
        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
    }

    /**
     * A hidden badge counts as no unread notifications and reads as "".
     */
    private String badge() {
        TextView badge = activity.findViewById(R.id.toolbar_notification_badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /**
     * These are the stored notifications in creation order, which the list's positions are
     * compared against.
     */
    private List<String> storedTitles() {
        List<String> out = new ArrayList<>();
        for (RealmNotification n : host.current().repo.findAllNotificationsOrderByCreatedAt()) {
            out.add(n.getTitle());
        }
        return out;
    }

    @Test
    public void listReadSwipeDeleteAndUndo() throws Exception {
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        assertEquals("", badge());
        // Published after the first notification_all was served; fetched on the next levels resume.
        for (int i = 0; i < 10 && host.server.requests().stream().noneMatch(r -> r.startsWith("GET /notification_all")); i++) {
            host.settle();
        }
        host.server.publishNotification("Spring sale", "All levels half price.");
        host.server.publishNotification("Tip of the day", "The suffix -er makes a person:\nteach - teacher.");
        // Going to the list and back makes the levels screen resume, and that resume fetches the
        // new notifications.
        bell();
        toolbarLeft();
        assertTrue(host.current() instanceof FragmentLevels);
        // The fetch is asynchronous, so the badge is polled for up to ten settles.
        for (int i = 0; i < 10 && badge().isEmpty(); i++) {
            host.settle();
        }
        // Both new notifications are unread.
        assertEquals("2", badge());

        bell();
        assertTrue(host.current() instanceof FragmentNotificationsList);
        List<String> list = host.texts();
        assertTrue(list.toString(), list.containsAll(Arrays.asList("Notifications", "Spring sale", "All levels half price.",
                "Tip of the day")));

        // Opening one shows it in full and marks it read: the bell's badge drops to 1.
        View row = host.viewWithText("Tip of the day");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        host.click(row);
        // Opening a row leads to FragmentText with the title and the multi-line body.
        assertTrue(host.current() instanceof FragmentText);
        String body = ((TextView) activity.findViewById(R.id.body)).getText().toString();
        assertTrue(body, body.contains("Tip of the day") && body.contains("The suffix -er makes a person:")
                && body.contains("teach - teacher."));
        // Two backs go from the text to the list and then to levels, where the badge now counts
        // one unread.
        toolbarLeft();
        toolbarLeft();
        assertEquals("1", badge());

        // A swipe (through the list's ItemTouchHelper callback, as the touch would end) deletes the
        // row and the stored notification; the snackbar's action puts both back in place.
        bell();
        List<String> order = storedTitles();
        RecyclerView recycler = activity.findViewById(R.id.recycler_view);
        ItemTouchHelper.Callback callback = null;
        // ItemTouchHelper attaches to the RecyclerView as an item decoration, so it is found among
        // the decorations, and its private mCallback field is read by reflection. If none is
        // found, callback stays null and onSwiped below fails.
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            if (recycler.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
                field.setAccessible(true);
                callback = (ItemTouchHelper.Callback) field.get(recycler.getItemDecorationAt(i));
            }
        }
        // The stored order and the adapter's positions are taken to match, so position 1 holds the
        // second stored title.
        String swiped = order.get(1);
        callback.onSwiped(recycler.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        // Less than the snackbar's LENGTH_LONG, so it is still up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(host.texts().contains(swiped));
        // The swipe removes the stored notification, not only the row.
        assertEquals(Arrays.asList(order.get(0)), storedTitles());
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertTrue(host.texts().contains("Delete notification: " + swiped));
        host.click(host.viewWithText(activity.getString(R.string.redo)));
        // Redo restores the stored row and puts it back at adapter position 1, not at the end.
        assertEquals(order, storedTitles());
        assertEquals(2, recycler.getAdapter().getItemCount());
        TextView back = recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.notification_title);
        assertEquals(swiped, back.getText().toString());
    }
}
