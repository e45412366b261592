/*
 * Runs the real app startup headlessly under Robolectric and reports what the first screen ends up
 * showing. The launcher is found by resolving a MAIN/LAUNCHER intent against the app's own package
 * and is then taken through Robolectric's full activity setup. The main looper is idled repeatedly
 * so background replies reach the UI before the view tree is walked and drawn.
 */
package com.telrevan.train2teacher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not a test: surefire runs it only when named). Starts the server
 * replacement of stubs/server, points the app at it, then starts the app as Android does (App,
 * then the manifest's launcher activity), prints the activity on screen with the texts it shows,
 * and writes that screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        stubserver.Server.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Returns null when the package declares no launcher activity, which makes the next
        // statement fail.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Thirty rounds of 100 ms give background work about three seconds; anything it posts
        // later is not shown.
        for (int i = 0; i < 30; i++) { // the server's answers arrive on the io threads
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("On screen: " + activity.getClass().getName());
        printTexts(root);
        // Returns the first activity start not yet taken, which covers a first screen that moves
        // straight on.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) System.out.println("Started next: " + next.getComponent().getClassName());
        // A decor view with a width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(Object shown) { // no Android type in a signature, as JUnit reads them
        View view = (View) shown;
        // isShown is false when this view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
