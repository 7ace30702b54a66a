/*
 * Hosts one content fragment: after the base class attaches its own fragments, the fragment from
 * createContentFragment is added under the tag from getContentTag, which defaults to null.
 */
package eu.pelravex.vas.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;

public abstract class AbstractSingleFragmentScreen extends BaseNavigationActivity {

	protected String getContentTag() {
		return null;
	}

	@Override
	protected void attachFragment(FragmentTransaction transaction) {
		super.attachFragment(transaction);
		addFragment(transaction, createContentFragment(), getContentTag());
	}
	
	protected abstract Fragment createContentFragment();
}
