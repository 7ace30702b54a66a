/*
 * Hosts a VasStartFragment: on creation it builds a bare FrameLayout with the content_id id as the
 * whole screen, clears the title, and has the injected helper add the fragment into that container
 * under the HELPER tag.
 */
package pl.britero.britero24.vasapi.startactivity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleActivity;

import pl.britero.britero24.R;

import unnamed.WindowFragmentHelper;

public class VasStartActivity extends SimpleActivity{

	public static final String FRAGMENT_TAG = "HELPER";

	@Inject
	WindowFragmentHelper helper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout f = new FrameLayout(this);
		f.setId(R.id.content_id);
		setContentView(f);
		setTitle(null);
		helper.addFragment(FRAGMENT_TAG, new VasStartFragment(), R.id.content_id, this);
	}

}
