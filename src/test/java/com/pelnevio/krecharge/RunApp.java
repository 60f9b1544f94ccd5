/*
 * Follows the chain of screens the app opens, starting at the splash and running against a local
 * BackendStub, and prints each screen's visible texts without asserting anything. run starts the
 * backend and points the app at it through a system property. It initialises Firebase once, then
 * repeats: print the screen, advance the looper, and build whichever activity was started next.
 * The backend is stopped in finally, even when building a screen throws.
 */
package com.pelnevio.krecharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStub;
import com.google.firebase.FirebaseApp;
import com.pelnevio.krecharge.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;

/**
 * Starts the app as its host would: the backend stand-in, then SplashActivity, following each
 * screen the app opens and printing its texts. Not a test (surefire skips the name); run it with
 * {@code mvn -B test -Dtest=RunApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Integer.getInteger returns 0 when krecharge.port is not set.
        BackendStub backend = BackendStub.start(Integer.getInteger("krecharge.port", 0));
        // The property is set before the first activity is built, so the app's requests go to this
        // backend.
        System.setProperty("krecharge.base_url", backend.baseUrl());
        // Initialising the default FirebaseApp a second time would throw, so it is only done when
        // none exists yet.
        if (FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        }
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The limit of 10 screens stops a cycle of screens that start each other from running
            // forever. The loop also ends when a screen starts nothing.
            for (int shown = 0; screen != null && shown < 10; shown++) {
                print(screen);
                // Advancing the clock by three seconds lets delayed posts, such as a splash timer,
                // run before the next start is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The next activity is built with the same intent that started it, so its extras
                // arrive. asSubclass throws if the named class is not an Activity.
                screen = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            backend.stop();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is checked first because it is also a TextView. Its hint is printed in
        // brackets, followed by its text, which may be empty.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
