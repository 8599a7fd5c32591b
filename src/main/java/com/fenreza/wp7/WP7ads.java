package com.fenreza.wp7;

import android.app.Activity;
import android.os.Bundle;

// The main screen that Splash opens.
public class WP7ads extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);
	}
}
