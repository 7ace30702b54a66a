package eu.pelravex.vas.navigation;

import android.os.Bundle;

import eu.pelravex.vas.action2.ChainedActionCreator;

/**
 * WindowDescriptorImpl equality compares the root flag, intent args and key, but not the
 * current-context flag.
 */
public interface WindowDescriptor extends Keyed, ChainedActionCreator {
	/**
	 * @return whether this descriptor marks a root window
	 */
	boolean isRootWindow();

	/**
	 * @return true when the current context should be used instead of a context of its own
	 */
	boolean isInCurrentContext();

	/**
	 * @return extra intent arguments, or null when none were set
	 */
	Bundle getIntentArgs();
}
