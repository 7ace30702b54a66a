/*
 * Window fragment that, once the superclass setup has run, registers a new VasStartAction with its
 * fragment registry.
 */
package pl.britero.britero24.vasapi.startactivity;

import android.os.Bundle;

import eu.pelravex.android.finance.base.window.SimpleWindow;

import unnamed.VasStartAction;

public class VasStartFragment extends SimpleWindow {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getFragmentRegistry().register(new VasStartAction());
	}

}
