package eu.pelravex.vas.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import eu.pelravex.vas.actions.BaseNavigationActivity;

/**
 * Convenience class that allows executing fragment to provide activity content.
 * Subclass should implement {@link #createFragment()} method to provide fragment that will be shown.
 *
 */
public abstract class SingleFragmentScreen extends BaseNavigationActivity{

	@Override
	protected void attachFragment(FragmentTransaction transaction) {
		super.attachFragment(transaction);
		// A new fragment is created on every attach. With the default null tag it cannot be looked
		// up by tag later.
		addFragment(transaction,createFragment(),getFragmentTag());
	}
	/**
	 * Returns fragment instance that should be shown.
	 */
	protected abstract Fragment createFragment();
	
	/**
	 * @return tag to attach current fragment with. Override to provide unique tag
	 */
	protected String getFragmentTag(){
		return null;
	}

}
