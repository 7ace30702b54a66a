package app.lifecycle4;

import android.os.Bundle;

import eu.pelravex.android.lifecycle.StateHolder;

/**
 * StateHolder saved into and restored from the host's bundle under the given name.
 */
public class NamedLifecycleHandler extends StateHolder {

	public NamedLifecycleHandler(String name) {
		super(name);
	}

	public void restoreState(Bundle savedInstanceState) {
		reloadFromBundle(savedInstanceState);
	}

	public void saveState(Bundle outState) {
		saveTo(outState);
	}
}
