/*
 * Robolectric tests of a 90-to-0 flip on a 100 by 40 view and of DisplayNextView's visibility
 * swap, with a shadow Camera whose matrix only scales x by the cosine of its summed angle.
 */
package com.fenreza.wp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Splash's flip: the 3D turn and the listener that shows the next view when it ends.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FlipTest.TurningCamera.class)
public class FlipTest {

	// Robolectric leaves android.graphics.Camera's natives empty: this one turns about Y, without perspective.
	@Implements(Camera.class)
	public static class TurningCamera {
		private float degrees;

		@Implementation
		protected void rotateY(float deg) {
			// Angles add up and save and restore are left alone, but each flipAt makes a new
			// animation and so a new Camera starting at zero.
			degrees += deg;
		}

		@Implementation
		protected void getMatrix(Matrix matrix) {
			matrix.setScale((float) Math.cos(Math.toRadians(degrees)), 1f);
		}
	}

	private static Transformation flipAt(float interpolatedTime) {
		Flip3dAnimation flip = new Flip3dAnimation(90, 0, 50, 20);
		flip.initialize(100, 40, 100, 40);
		Transformation t = new Transformation();
		flip.applyTransformation(interpolatedTime, t);
		return t;
	}

	@Test
	public void flipStartsEdgeOnAboutThePivotAndEndsFlat() {
		float[] corners = {0, 0, 100, 0, 0, 40, 100, 40};
		flipAt(0f).getMatrix().mapPoints(corners);
		for (int i = 0; i < corners.length; i += 2) {
			// At time 0 the scale is cos 90, near zero, and x maps to 0 * (x - 50) + 50, so every
			// corner lands on the pivot at 50.
			assertEquals(50f, corners[i], 0.01f);
		}
		// At time 1 the angle is 0, cos is exactly 1, and the two translations cancel.
		assertTrue(flipAt(1f).getMatrix().isIdentity());
	}

	@Test
	public void endOfFlipShowsTheNextView() {
		ImageView first = new ImageView(RuntimeEnvironment.getApplication());
		ImageView second = new ImageView(RuntimeEnvironment.getApplication());

		new DisplayNextView(true, first, second).onAnimationEnd(null);
		assertEquals(View.GONE, first.getVisibility());
		assertEquals(View.VISIBLE, second.getVisibility());

		new DisplayNextView(false, first, second).onAnimationEnd(null);
		assertEquals(View.VISIBLE, first.getVisibility());
		assertEquals(View.GONE, second.getVisibility());

		// With one view in both roles, GONE then VISIBLE leaves it shown.
		new DisplayNextView(true, first, first).onAnimationEnd(null);
		assertEquals(View.VISIBLE, first.getVisibility());
	}
}
