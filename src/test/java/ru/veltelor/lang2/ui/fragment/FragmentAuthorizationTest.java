/*
 * Drives sign-in from the first screen through the UI, checking each result in the screen's
 * repository and against the token the test server hands out. Before each test a new Host launches
 * MainActivity, and after it the Host is stopped. The helpers open a way from the register button:
 * askCode fills in the phone dialog and reads the SMS code from the last posted notification,
 * typeCode sends a code through the latest dialog, and signInWith fills in a social dialog's
 * account. Logout is checked through the left toolbar icon and its "Yes" confirmation.
 */
package ru.veltelor.lang2.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.socialconnector.AuthorizationBuilderException;
import ru.veltelor.lang2.socialconnector.AuthorizedInit;
import ru.veltelor.lang2.socialconnector.AuthorizerBuilder;
import ru.veltelor.lang2.socialconnector.FBAuthorizer;
import ru.veltelor.lang2.ui.activity.MainActivity;

import stubs.signin.SignInStandIn;

/** Sign-in from the first screen with each of the three ways, a wrong code, a cancelled dialog, logout. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentAuthorizationTest {

    private Host host;
    private MainActivity activity;

    /**
     * Each test gets its own Host and a freshly launched activity, so no sign-in state is carried
     * over from another test.
     */
    @Before
    public void setUp() {
        host = new Host();
        activity = host.launch();
    }

    /**
     * JUnit runs this even when the test fails, so the Host is stopped in every case.
     */
    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void phoneSignInWithWrongCodeThenRightCodeThenLogout() {
        // The user picks the country (Russia, first as the app prefers it) and types the number.
        String code = askCode("9123456789");
        // A wrong code must leave the user on the sign-in screen, not logged in, with the error
        // toast.
        typeCode("000000");
        assertEquals("The verification code entered was invalid", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("Sign in or register"));
        assertFalse(((FragmentAuthorization) host.current()).repo.isUserLogined());

        // Trying again: the new code is the one checked (not the wrong one typed before).
        code = askCode("9123456789");
        typeCode(code);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("Level 1", "Level 2")));
        String apiToken = levels().repo.getToken(null);
        assertNotNull(apiToken);
        // The sign-in id is the picked "+7" joined to the typed number, so "9123456789" becomes
        // "+79123456789".
        assertEquals(host.server.apiTokenFor("firebase-id:+79123456789"), apiToken);

        // Logout: the left toolbar icon of a signed-in user is the exit icon, then "Yes".
        ImageView left = activity.findViewById(R.id.toolbar_icon_left);
        // The Robolectric shadow of the drawable gives the resource it was created from, which is
        // how the exit icon is told apart from other toolbar icons.
        assertEquals(R.drawable.ic_exit, shadowOf(left.getDrawable()).getCreatedFromResId());
        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
        assertTrue(host.texts().contains("Do you want to sign out?"));
        host.click(host.viewWithText("Yes"));
        assertTrue(host.current() instanceof FragmentAuthorization);
        assertTrue(host.texts().contains("Sign in or register"));
        // After logout the stored API token is gone, not just hidden.
        assertNull(((FragmentAuthorization) host.current()).repo.getToken(null));
    }

    @Test
    public void vkAndFacebookSignInAndCancelledPhoneDialog() {
        // Closing the phone dialog without a number must return to the sign-in screen with nobody
        // logged in.
        openWay("Phone number");
        host.click(host.viewWithText("Close"));
        assertTrue(host.current() instanceof FragmentAuthorization);
        assertFalse(((FragmentAuthorization) host.current()).repo.isUserLogined());

        signInWith("Vk", "ivan");
        String vkToken = levels().repo.getToken(null);
        assertEquals(host.server.apiTokenFor("vk-token:ivan"), vkToken);
        // SignInStandIn records the account per way, which lets logout be checked to clear it.
        assertEquals("ivan", SignInStandIn.getAccount("vk"));

        host.click(activity.findViewById(R.id.toolbar_icon_left_layout));
        host.click(host.viewWithText("Yes"));
        // Logout has to clear the "vk" account before the next way is tried.
        assertNull(SignInStandIn.getAccount("vk"));
        signInWith("Facebook", "anna");
        String fbToken = levels().repo.getToken(null);
        assertEquals(host.server.apiTokenFor("fb-token:anna"), fbToken);
        assertNotNull(fbToken);
        // Each way gets its own API token from the server.
        assertFalse(fbToken.equals(vkToken));

        // A builder given no host refuses to build.
        assertThrows(AuthorizationBuilderException.class, () -> new AuthorizerBuilder(null, null, null, result -> { }) {
            @Override
            protected AuthorizedInit innerBuild() {
                return new FBAuthorizer();
            }
        }.build());
    }

    /**
     * way is the visible text of the option in the chooser that the register button opens.
     */
    private void openWay(String way) {
        host.click(activity.findViewById(R.id.login_button_register));
        host.click(host.viewWithText(way));
    }

    private void signInWith(String way, String account) {
        openWay(way);
        // The account goes into the first EditText found in the latest dialog, which is the one
        // the chosen way just opened.
        Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(account);
        host.click(host.viewWithText("Sign in"));
        // The screen texts are the failure message, so a failed sign-in shows what the screen
        // held.
        assertTrue(host.texts().toString(), host.current() instanceof FragmentLevels && host.texts().contains("Level 2"));
    }

    /** Types the number into the phone dialog, continues, and returns the code the SMS brought. */
    private String askCode(String number) {
        openWay("Phone number");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CountryCodePicker picker = Host.find(dialog, CountryCodePicker.class);
        // The country list opens as a new dialog, and settle lets it appear before the list is
        // searched.
        picker.launchCountrySelectionDialog();
        host.settle();
        RecyclerView countries = Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertTrue(host.texts().contains("Russian Federation (RU)"));
        // The first row must be Russia, as the "+7" check on the next line requires.
        host.click(countries.getChildAt(0));
        assertEquals("+7", picker.getSelectedCountryCodeWithPlus());
        // The number field is looked up under the picker's parent, because the number sits next to
        // the picker.
        Host.find((View) picker.getParent(), EditText.class).setText(number);
        host.click(host.viewWithText("Continue"));
        assertTrue(host.texts().toString(), host.texts().contains("Enter the code from the SMS"));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> sms = shadowOf(manager).getAllNotifications();
        // The SMS arrives as a notification, and the last one posted is the newest code.
        String text = sms.get(sms.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.matches("Your code is \\d{6}"));
        // The check above proves the text ends in exactly six digits, so the last six characters
        // are the code.
        return text.substring(text.length() - 6);
    }

    /**
     * The code dialog is the latest dialog at this point, after askCode or an earlier wrong code.
     */
    private void typeCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.find(dialog.getWindow().getDecorView(), EditText.class).setText(code);
        host.click(host.viewWithText("Continue"));
    }

    /**
     * This fails with a ClassCastException if the current screen is not the levels list.
     */
    private FragmentLevels levels() {
        return (FragmentLevels) host.current();
    }
}
