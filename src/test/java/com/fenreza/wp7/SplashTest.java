/*
 * Follows the launch in one run: the launcher intent names Splash, whose image holds a 750 ms
 * Flip3dAnimation after create; after 2500 ms of main-looper time Splash starts a WP7ads intent
 * the package manager resolves and finishes, and WP7ads then shows one content child.
 */
package com.fenreza.wp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.Animation;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherSplashFlipsThenOpensMainScreenAfter2500ms() {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = packageManager.getLaunchIntentForPackage("com.fenreza.wp7");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

		// Only create runs, so the animation found must have been set during onCreate.
		Activity splash = Robolectric.buildActivity(Splash.class, launch).create().get();
		Animation flip = splash.findViewById(R.id.ImageView).getAnimation();
		assertTrue(flip instanceof Flip3dAnimation);
		assertEquals(750, flip.getDuration());

		// 2499 then 1 ms pins the delay to exactly 2500: shorter would fail the null check, longer
		// the start check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(WP7ads.class.getName(), next.getComponent().getClassName());
		// A match shows the manifest declares an activity for this intent.
		assertNotNull(packageManager.resolveActivity(next, 0));
		assertTrue(splash.isFinishing());

		Activity main = Robolectric.buildActivity(WP7ads.class, next).setup().get();
		assertEquals(1, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
	}
}
