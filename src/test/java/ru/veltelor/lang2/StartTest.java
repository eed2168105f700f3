/*
 * Checks the first launch end to end. The sign-in screen offers to continue without an account,
 * and clicking continue leads to a screen listing Level 1 and Level 2.
 */
package ru.veltelor.lang2;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.veltelor.lang2.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    /**
     * Each test gets a fresh Host, made in setUp and stopped in tearDown, so no launched activity
     * outlives its test.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void firstStartShowsSignInThenContinueShowsLevels() {
        MainActivity activity = host.launch();
        // The texts are matched whole, so the button label has to equal this string exactly.
        assertTrue(host.texts().contains("Continue without an account"));
        host.click(activity.findViewById(R.id.login_button_continue));
        // The text list itself is the failure message, so a miss shows what the screen did hold.
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("Level 1", "Level 2")));
    }
}
