/*
 * Walks the app from its launcher intent, one activity per pass: each is built and set up, its
 * main looper runs a second, its content view tree is printed and its decor view saved as a PNG,
 * then two more seconds pass and the next started activity, if any, becomes the next pass.
 */
package com.fenreza.wp7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The start: Robolectric hosts the app as a phone would. Run by the README's start command only.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.fenreza.wp7");
		for (int screen = 1; intent != null; screen++) {
			// asSubclass throws if the launched class is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			View decor = activity.getWindow().getDecorView();
			// The first second lets work posted within it run, so the print and screenshot show
			// that moment.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			System.out.println("Screen " + screen + ": " + type.getName());
			print(activity.findViewById(android.R.id.content), "  ");
			File png = new File("target/screens/" + screen + "-" + type.getSimpleName() + ".png");
			png.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(png)) {
				draw(decor).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("  screenshot: " + png);
			// Three seconds per screen in all, so a start delayed up to that long after setup is
			// caught; the 2500 ms splash delay fits.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			// Null when nothing was started, which ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static void print(View view, String indent) {
		// Ids print as their short entry name, such as id/ImageView.
		String id = view.getId() == View.NO_ID ? "" : " id/" + view.getResources().getResourceEntryName(view.getId());
		// Anything neither VISIBLE nor GONE prints as invisible.
		String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.GONE ? "gone" : "invisible";
		Animation animation = view.getAnimation();
		System.out.println(indent + view.getClass().getSimpleName() + id + " " + visibility
				+ (animation == null ? "" : " animation " + animation.getClass().getSimpleName() + " " + animation.getDuration() + " ms"));
		if (view instanceof ViewGroup group) {
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
