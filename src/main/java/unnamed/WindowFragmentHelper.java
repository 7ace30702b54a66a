package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Puts a window (fragment) into a container of an activity under a tag. A window already there
 * under that tag (restored after recreation) is kept, not replaced.
 */
public class WindowFragmentHelper {

	public void addFragment(String tag, Fragment fragment, int containerId, FragmentActivity activity) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		if (fragmentManager.findFragmentByTag(tag) == null) {
			fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
		}
	}
}
