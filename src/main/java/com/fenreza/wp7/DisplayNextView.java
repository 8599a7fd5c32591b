/*
 * An animation listener that, when the animation ends, hides one of two image views and shows the
 * other, with the boolean given at construction picking the direction; start and repeat events do
 * nothing.
 */
package com.fenreza.wp7;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class DisplayNextView implements Animation.AnimationListener {
	private final boolean mIsFirstImage;
	private final ImageView image1;
	private final ImageView image2;

	public DisplayNextView(boolean isFirstImage, ImageView image1, ImageView image2) {
		mIsFirstImage = isFirstImage;
		this.image1 = image1;
		this.image2 = image2;
	}

	public void onAnimationStart(Animation animation) {
	}

	// -- Displays the next view: the one hidden first, so a view handed in twice stays shown --
	public void onAnimationEnd(Animation animation) {
		// True hides image1 and shows image2; false does the reverse.
		if (mIsFirstImage) {
			image1.setVisibility(View.GONE);
			image2.setVisibility(View.VISIBLE);
		} else {
			image2.setVisibility(View.GONE);
			image1.setVisibility(View.VISIBLE);
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
