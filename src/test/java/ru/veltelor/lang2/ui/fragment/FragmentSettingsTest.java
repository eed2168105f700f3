/*
 * Checks the settings screen, opened from the lessons toolbar, through the Host helper: the sound
 * switch, promo code, restore purchases, share, rate, feedback and About. It also opens the policy
 * text from the sign-in screen. players counts the MediaPlayers created, so a wrong test answer
 * shows whether sound is on. clickAndSee steps the main looper a little at a time, because a
 * snackbar message is gone once a full settle has run. The second test signs in and checks that
 * the server refuses a promo code and that the dialog stays open.
 */
package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.ui.activity.MainActivity;

/** Job 12: settings, opened from the lessons toolbar; and FragmentText from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentSettingsTest {

    private Host host;
    private MainActivity activity;
    /**
     * Raised by the create listener each time the app builds a MediaPlayer.
     */
    private int players;

    @Before
    public void setUp() {
        host = new Host();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players++);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void click(int id) {
        host.click(activity.findViewById(id));
    }

    private void clickRow(String text) {
        View view = host.viewWithText(text);
        // The label itself may have no click listener, so the walk climbs to the nearest ancestor
        // that has one. The cast assumes such an ancestor exists below the window root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        host.click(view);
    }

    /**
     * Clicks, then runs the looper in small steps until the message shows: a snackbar is gone
     * after a full Host.settle().
     */
    private boolean clickAndSee(View view, String message) {
        view.performClick();
        // At most 300 rounds of 10 ms of looper time, which is 3 s of simulated time. The 20 ms
        // real sleep gives work on other threads wall-clock time to finish.
        for (int i = 0; i < 300 && !host.texts().contains(message); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Puts the interrupt flag back so the interruption is not lost.
                Thread.currentThread().interrupt();
            }
        }
        // Checked again after the loop, so the result is false if the message never appeared.
        return host.texts().contains(message);
    }

    private String body() {
        return ((TextView) activity.findViewById(R.id.body)).getText().toString();
    }

    /** Types a wrong answer to the first sentence of Test 1 and leaves the test. */
    private void answerTestOnce() {
        clickRow("Test 1");
        assertTrue(host.current() instanceof FragmentTest);
        ((EditText) activity.findViewById(R.id.test_edit_input)).setText("xyz");
        click(R.id.study_button_right_layout);
        click(R.id.toolbar_icon_left_layout);
        // The label comes from the string resource, so the check does not depend on fixed text for
        // the leave button.
        host.click(host.viewWithText(activity.getString(R.string.leave_now)));
        assertTrue(host.current() instanceof FragmentLessons);
    }

    @Test
    public void policySoundSwitchIntentsRestoreAboutAndPromoWithoutSignIn() {
        activity = host.launch();
        click(R.id.login_button_policy);
        assertTrue(host.current() instanceof FragmentText);
        assertTrue(body(), body().startsWith("Word Formation keeps your progress on this device.")
                && body().contains("We do not sell your data"));
        click(R.id.toolbar_icon_left_layout);
        click(R.id.login_button_continue);
        clickRow("Level 1");
        // Sound is off at first: a wrong answer plays nothing.
        answerTestOnce();
        // Sound starts off, so the wrong answer created no player.
        assertEquals(0, players);

        click(R.id.toolbar_icon_right_layout);
        assertTrue(host.current() instanceof FragmentSettings);
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("Settings", "Sound", "Enter promo code",
                "Restore purchases", "Share the app", "Rate the app", "Send feedback", "About")));
        TextView switcher = activity.findViewById(R.id.switcher);
        assertEquals("OFF", switcher.getText().toString());
        host.click(switcher);
        assertEquals("ON", switcher.getText().toString());
        // Flipping the switch writes through to the repository straight away.
        assertTrue(host.current().repo.getSound());

        // The user continued without signing in, so the promo code row answers with a message
        // asking them to sign in.
        assertTrue(clickAndSee(activity.findViewById(R.id.settings_enter_promocode), "Sign in to activate a promo code."));
        // Restore purchases goes through MainActivity's inventory, which reports back here.
        assertTrue(clickAndSee(activity.findViewById(R.id.settings_restore_purchases_layout), "Purchases updated"));

        // In settings, the right study button is the share action. It starts a chooser that wraps
        // a plain-text send intent.
        click(R.id.study_button_right);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send to", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.settings_rate_app_layout);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=ru.veltelor.lang2", rate.getDataString());

        // Feedback: nothing without a mail app; with one, a mail to the support address.
        click(R.id.settings_send_feedback_layout);
        // No activity handles mailto yet, so nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // Registers an activity with a default-category SENDTO filter for mailto, so the feedback
        // intent can now resolve.
        packages.addIntentFilterForActivity(mail, filter);
        click(R.id.settings_send_feedback_layout);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        assertEquals("support@example.com", feedback.getData().getSchemeSpecificPart());
        // The address is also passed as a single string in EXTRA_EMAIL, not only in the mailto
        // data.
        assertEquals("support@example.com", feedback.getStringExtra(Intent.EXTRA_EMAIL));

        click(R.id.settings_user_information_layout);
        assertTrue(host.current() instanceof FragmentText);
        assertTrue(body(), body().contains("A course in English word formation")
                && body().contains("Questions and ideas: support@example.com"));

        // Back in settings the switch still reads ON; the test screen now plays its sound.
        click(R.id.toolbar_icon_left_layout);
        // The setting survives leaving and reopening the screens: the switch still reads ON.
        assertEquals("ON", ((TextView) activity.findViewById(R.id.switcher)).getText().toString());
        click(R.id.toolbar_icon_left_layout);
        answerTestOnce();
        // With sound on, the same wrong answer now creates exactly one player.
        assertEquals(1, players);
    }

    @Test
    public void promoCodeSignedInIsRefusedByTheServer() {
        activity = host.launch();
        click(R.id.login_button_register);
        host.click(host.viewWithText("Facebook"));
        // The name field is found by searching the dialog's root view for the first EditText.
        findEditText(host.viewWithText("Sign in").getRootView()).setText("anna");
        host.click(host.viewWithText("Sign in"));
        // Sign-in finishes after a server round trip, so up to ten settles are run until
        // FragmentLevels is current.
        for (int i = 0; i < 10 && !(host.current() instanceof FragmentLevels); i++) {
            host.settle();
        }
        assertTrue(host.current().repo.isUserLogined());

        clickRow("Level 1");
        click(R.id.toolbar_icon_right_layout);
        click(R.id.settings_enter_promocode);
        View activate = host.viewWithText("Activate");
        findEditText(activate.getRootView()).setText("ABCD1234");
        // The refusal comes from the server's check endpoint, and the request log confirms that
        // endpoint was called.
        assertTrue(clickAndSee(activate, "Promo code ABCD1234 is not valid"));
        assertTrue(host.server.requests().contains("POST /promocodes/check"));
        // Refused: the dialog stays for another try, nothing is unlocked.
        assertTrue(activate.isShown());
        assertFalse(host.current().repo.isBought());
        // Nothing is bought, so the promo code row stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_enter_promocode).getVisibility());
    }

    /**
     * A depth-first search that returns the first EditText in child order, or null when the tree
     * has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
