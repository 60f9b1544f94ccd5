package com.pelnevio.krecharge;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.pelnevio.krecharge.activity.LoginActivity;
import com.pelnevio.krecharge.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashWithoutSavedUserOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        open(LoginActivity.class);
    }
}
