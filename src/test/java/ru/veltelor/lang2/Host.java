package ru.veltelor.lang2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ru.veltelor.lang2.ui.activity.MainActivity;
import ru.veltelor.lang2.ui.fragment.BaseFragment;

import stubs.host.BackendServer;
import stubs.host.PlayBillingStandIn;

/**
 * Does the host's part, as Android and the services would: starts the backend stand-in and points
 * the app at it, creates the app and Firebase's init provider, binds the Play billing stand-in and
 * launches MainActivity; then lets the main looper and the background requests settle.
 * The test class must carry @LazyApplication(LazyLoad.ON), so the app is created here, after the
 * address is set.
 */
public class Host {

    public final BackendServer server;
    public final App app;
    public ActivityController<MainActivity> controller;

    /** Background tasks (the requests) running at this moment. */
    private static final AtomicInteger running = new AtomicInteger();

    public Host() {
        this(new PlayBillingStandIn());
    }

    public Host(PlayBillingStandIn billing) {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            boolean background = Looper.myLooper() != Looper.getMainLooper();
            if (background) {
                running.incrementAndGet();
            }
            try {
                task.run();
            } finally {
                if (background) {
                    running.decrementAndGet();
                }
            }
        });
        server = BackendServer.start();
        System.setProperty("lang2.api", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "ru.veltelor.lang2.firebaseinitprovider");
        PlayBillingStandIn.bind(app, billing);
        // The device's media player knows the app's two sounds.
        for (int raw : new int[] {R.raw.ok, R.raw.wrong}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    public MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    public MainActivity activity() {
        return controller.get();
    }

    /** Runs the main looper, with its clock, while the background requests finish. */
    public void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
                for (int wait = 0; wait < 500 && running.get() > 0; wait++) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void click(View view) {
        view.performClick();
        settle();
    }

    /** The screen shown in the content frame. */
    public BaseFragment current() {
        return (BaseFragment) activity().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the list item (a RecyclerView's child) that shows the text. */
    public void clickItem(String text) {
        View view = viewWithText(text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The texts of the snackbars shown from now on; they come and go while the looper settles. */
    public List<String> snackbars() {
        List<String> shown = new ArrayList<>();
        ViewGroup parent = activity().findViewById(android.R.id.content);
        parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                TextView text = child.findViewById(com.google.android.material.R.id.snackbar_text);
                if (text != null) {
                    shown.add(text.getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return shown;
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible views of the window and of every dialog that is showing. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out;
    }

    /** The visible view (window first, then dialogs) whose text is the given one. */
    public View viewWithText(String text) {
        List<View> found = new ArrayList<>();
        find(activity().getWindow().getDecorView(), text, found);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                find(dialog.getWindow().getDecorView(), text, found);
            }
        }
        if (found.isEmpty()) {
            throw new AssertionError("No visible \"" + text + "\" in " + texts());
        }
        return found.get(found.size() - 1);
    }

    public void stop() {
        server.stop();
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found);
            }
        }
    }
}
