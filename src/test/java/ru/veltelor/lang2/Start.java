/*
 * Launches the app under Robolectric with native graphics and prints each screen's toolbar title
 * and the texts Host collects from it. Host launches MainActivity, and the test prints, clicks the
 * continue button and prints again. It then draws the window's decor view into an ARGB bitmap and
 * writes that bitmap out as a PNG. The finally block stops Host whether or not any step throws.
 */
package ru.veltelor.lang2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import ru.veltelor.lang2.ui.activity.MainActivity;

/**
 * The start: App and MainActivity as Android starts them (run with mvn -B test -Dtest=Start).
 * Prints what the first screen shows, presses "continue" and prints the levels screen, and writes
 * a picture of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        Host host = new Host();
        try {
            // Host owns the launched activity; print asks Host for the current one instead of
            // holding on to this reference.
            MainActivity activity = host.launch();
            print("First start", host);
            host.click(activity.findViewById(R.id.login_button_continue));
            print("After \"continue\"", host);
            View window = activity.getWindow().getDecorView();
            // The size comes from the laid-out decor view, and a zero width or height would make
            // createBitmap throw, so this must run after launch has finished layout.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the window: target/screen.png");
        } finally {
            // Stopping in finally tears the activity down even when a click, a draw or the file
            // write fails.
            host.stop();
        }
    }

    /**
     * Looks the toolbar title up on the activity Host holds now, so the same method works before
     * and after the click changes the screen.
     */
    private static void print(String heading, Host host) {
        TextView title = host.activity().findViewById(R.id.toolbar_title);
        System.out.println("== " + heading + ": toolbar title \"" + title.getText() + "\"");
        // Newlines are replaced by spaces so that each collected text prints on a single indented
        // line.
        for (String text : host.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
