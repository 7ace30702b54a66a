/*
 * Enumerates three back-key modes: NORMAL, EXIT_APP and BACK_TO_LASTWINDOW.
 */
package eu.pelravex.base.mobilebanking.ui.base.common;

public enum BackKeyMode {
	NORMAL, EXIT_APP, BACK_TO_LASTWINDOW
}
