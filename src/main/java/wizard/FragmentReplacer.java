/*
 * Lets the wizard controller swap the visible fragment and read the one currently shown.
 */
package wizard;

import androidx.fragment.app.Fragment;

public interface FragmentReplacer {
	public void showFragment(Fragment f);

	public Fragment getFragment();
}
