/*
 * Holds tab fragments in insertion order for a pager; a pager position is the list index.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments of a tabbed window's tabs, in the order they were added.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fragments = new ArrayList<Fragment>();

	public TabPagerAdapter(FragmentManager fragmentManager) {
		// With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is resumed;
		// the others stay started.
		super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
	}

	public void add(Fragment fragment) {
		fragments.add(fragment);
		// Without this notification the pager keeps its old count and never shows the new tab.
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
