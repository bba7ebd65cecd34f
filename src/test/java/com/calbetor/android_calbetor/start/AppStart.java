/*
 * Builds a starting intent, either the launcher's or a deep link resolved within the app's own
 * package, and opens it with AppTestBase.launch. It then follows at most five further activity
 * starts the application asks for, waiting up to three seconds for each while advancing the main
 * looper. The last activity's decor view is walked to print its visible texts, then drawn into a
 * bitmap and written as a PNG to the path in calbetor.start.png.
 */
package com.calbetor.android_calbetor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbetor.android_calbetor.testing.AppTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README: mvn -B test -Pstart): the app under Robolectric, its host here, pointed at the
 * backend stand-in. It opens the launcher activity, or the deep link given as -Dcalbetor.start.link,
 * follows the screens the app opens, then prints the screen it shows and saves it as a PNG.
 * Not a test: the default test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        String link = System.getProperty("calbetor.start.link");
        Activity activity;
        if (link == null || link.isEmpty()) {
            activity = launchApp();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Setting the package limits resolution to this app's activities; if none handles the
            // link, the component is null and launch fails when it reads the class name.
            intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            activity = launch(intent);
        }
        // Follows the activities the app opens until it settles on one (none asked for in 3 s).
        for (int hops = 0; hops < 5; hops++) {
            Intent next = null;
            for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; ) {
                // Advancing the looper's clock lets delayed posts, such as a splash screen's timed
                // start, come due during the three-second wait.
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                // Reads from the application's shadow, so starts made from any context of the app
                // are seen.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(10);
            }
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);

        // Math.max keeps each side at least 1 pixel, since Bitmap.createBitmap rejects a zero
        // width or height when the view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without the property, the path is relative to the working directory of the run.
        File png = new File(System.getProperty("calbetor.start.png", "target/start-screen.png"));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + png.getAbsolutePath());
    }

    /**
     * Skips the whole subtree of any view that isn't VISIBLE. A TextView prints its text, or its
     * hint in brackets when the text is empty; an empty field with the hint "Email" prints "
     * [Email]".
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
