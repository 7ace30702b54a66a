/*
 * Test host that fills the screen with an empty FrameLayout, has the injected helper add a plain
 * SimpleWindow into it under the HELPER tag, and lets callers fetch that window back.
 */
package pl.britero.britero24.vasapi;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;
import eu.pelravex.android.finance.base.window.SimpleWindow;

import pl.britero.britero24.R;

import unnamed.WindowFragmentHelper;

public class TestHelpActivity extends SimpleActivity {

	public static final String FRAGMENT_TAG = "HELPER";
	@Inject
	WindowFragmentHelper helper;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout f = new FrameLayout(this);
		f.setId(R.id.content_id);
		setContentView(f);

		helper.addFragment(FRAGMENT_TAG, new SimpleWindow(), R.id.content_id, this);
	}
	
	/**
	 * Looks up the fragment by the tag used in onCreate; returns null until the helper has added
	 * it.
	 */
	public SimpleWindow findWindow(){
		return (SimpleWindow) this.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
	}
	

}
