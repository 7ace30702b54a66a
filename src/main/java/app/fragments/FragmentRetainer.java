package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.collect.Factory;

/**
 * Finds the fragment added under a tag, or adds the one the factory creates.
 */
public final class FragmentRetainer {

	private FragmentRetainer() {
	}

	@SuppressWarnings("unchecked")
	public static <F extends Fragment> F getOrCreate(FragmentManager fm, String tag, Factory<F, Void> factory) {
		F fragment = (F) fm.findFragmentByTag(tag);
		if (fragment == null) {
			fragment = factory.create(null);
			fm.beginTransaction().add(fragment, tag).commit();
		}
		return fragment;
	}
}
