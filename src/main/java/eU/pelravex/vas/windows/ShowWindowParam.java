package eu.pelravex.vas.windows;

import android.os.Bundle;

import eu.pelravex.vas.actions.AppIdParam;

import unnamed.TicketWindow;

/**
 * Parameter for actions to show application window indicated by {@code windowName}<br>
 * 
 */
public interface ShowWindowParam extends AppIdParam, TicketWindow {
	/**
	 * @return true, if the window should be opened in current application context
	 */
	boolean isCurrentContext();

	/**
	 * @return optional key-value intent parameters to be used for opening given activity
	 */
	Bundle getIntentArgs();

	/**
	 * @return true if the new root window should be opened, destroying back stack
	 */
	boolean isRootWindow();
}
