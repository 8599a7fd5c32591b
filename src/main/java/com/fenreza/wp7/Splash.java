package com.fenreza.wp7;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

public class Splash extends Activity {
        
		// Display time, in milliseconds
		private static final int SPLASH_DISPLAY_TIME = 2500;
		private ImageView image1;
		private boolean isFirstImage = true;
		
		
		@Override
		public void onCreate(Bundle icicle) {
		    super.onCreate(icicle);
		    
		    setContentView(R.layout.splash);
			image1 = (ImageView) findViewById(R.id.ImageView);

			// -- Start of flipper animation --
		    if (isFirstImage) {
		        applyRotation(90, 0);
		    } else {
		        applyRotation(0, 0);
		        isFirstImage = !isFirstImage;
		    }
		    
		    // -- This is the end of the splash screen --
			new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					Intent mainIntent = new Intent(Splash.this, WP7ads.class);
					Splash.this.startActivity(mainIntent);
					// Finishing removes the splash from the back stack.
					Splash.this.finish();
				}
			}, SPLASH_DISPLAY_TIME);
		}
		
			// -- Start of the rotation animation code section --
		    private void applyRotation(float start, float end) {
		        // Find the center of image
		        final float centerX = image1.getWidth() / 2.0f;
		        // Called from onCreate before layout, so width and height are still 0 and the
		        // pivot falls on the image's top-left corner.
		        final float centerY = image1.getHeight() / 2.0f;

		        // Create a new 3D rotation with the supplied parameters
		        final Flip3dAnimation rotation = new Flip3dAnimation(start, end, centerX, centerY);
		        // The 750 ms flip from 90 to 0 degrees ends well inside the 2500 ms splash.
		        rotation.setDuration(750);
		        // Holds the final 0-degree frame once the animation ends.
		        rotation.setFillAfter(true);
		        rotation.setInterpolator(new AccelerateInterpolator());
		        rotation.setAnimationListener(new DisplayNextView(isFirstImage, image1, image1));
   
		        if (isFirstImage) {
		            image1.startAnimation(rotation);
		        }
		    }
}
