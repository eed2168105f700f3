// Stands in for the Facebook and VK sign-in SDKs (their login screens and access tokens), which
// need the providers' apps and servers. The sign-in step is a dialog asking for the account name;
// the access token is "fb-token:<name>" or "vk-token:<name>", which the backend stand-in accepts.
package stubs.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs in to a provider ("fb" or "vk") and keeps the signed-in account per provider until
 * signOut. The dialog has an account name field and the buttons "Sign in" and "Close"; an empty
 * name ends in onError, "Close" in onCanceled.
 */
public final class SignInStandIn {

    /**
     * Receives the outcome of signIn on the main thread.
     */
    public interface Callback {
        void onSignedIn(String token);

        void onCanceled();

        void onError(String message);
    }

    /**
     * provider -> signed-in account name
     */
    private static final Map<String, String> sessions = new HashMap<>();

    private SignInStandIn() {
    }

    /**
     * Shows the provider's sign-in step over the activity.
     *
     * @param permissions shown to the user as the access asked for; may be empty
     */
    public static void signIn(Activity activity, String provider, Collection<String> permissions, Callback callback) {
        EditText accountName = new EditText(activity);
        accountName.setHint("Account name");
        accountName.setInputType(InputType.TYPE_CLASS_TEXT);
        accountName.setSingleLine(true);
        String message = "Sign in to " + title(provider)
                + (permissions.isEmpty() ? "" : "\nAccess asked for: " + String.join(", ", permissions));
        new AlertDialog.Builder(activity)
                .setTitle(title(provider))
                .setMessage(message)
                .setView(accountName)
                .setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> {
                    String name = accountName.getText().toString().trim();
                    if (name.isEmpty()) {
                        callback.onError(title(provider) + ": enter the account name");
                    } else {
                        sessions.put(provider, name);
                        callback.onSignedIn(provider + "-token:" + name);
                    }
                })
                .setNegativeButton("Close", (dialog, which) -> callback.onCanceled())
                .show();
    }

    public static void signOut(String provider) {
        sessions.remove(provider);
    }

    /**
     * @return the signed-in account name, or null when signed out
     */
    public static String getAccount(String provider) {
        return sessions.get(provider);
    }

    private static String title(String provider) {
        switch (provider) {
            case "fb":
                return "Facebook";
            case "vk":
                return "VK";
            default:
                return provider;
        }
    }
}
