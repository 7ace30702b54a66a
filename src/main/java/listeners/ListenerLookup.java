package listeners;

import androidx.fragment.app.Fragment;

/**
 * Finds the object that should receive a fragment's callbacks: the target fragment, then each
 * parent fragment going up, then the hosting activity; the first one of the wanted type wins.
 */
public final class ListenerLookup {

	private ListenerLookup() {
	}

	@SuppressWarnings("deprecation")
	public static <T> T find(Fragment fragment, Class<T> type) {
		Fragment target = fragment.getTargetFragment();
		if (type.isInstance(target)) {
			return type.cast(target);
		}
		for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
			if (type.isInstance(parent)) {
				return type.cast(parent);
			}
		}
		Object activity = fragment.getActivity();
		if (type.isInstance(activity)) {
			return type.cast(activity);
		}
		return null;
	}
}
