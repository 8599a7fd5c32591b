package com.fenreza.wp7;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class DisplayNextView implements Animation.AnimationListener {
	private final boolean mCurrentView;
	private final ImageView image1;
	private final ImageView image2;

	// currentView is true while image1 is the one showing
	public DisplayNextView(boolean currentView, ImageView image1, ImageView image2) {
		mCurrentView = currentView;
		this.image1 = image1;
		this.image2 = image2;
	}

	public void onAnimationStart(Animation animation) {
	}

	// -- Displays the next view: the one hidden first, so a view handed in twice stays shown --
	public void onAnimationEnd(Animation animation) {
		if (mCurrentView) {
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
