package eu.pelravex.base.mobilebanking.ui.base;

import eu.pelravex.android.finance.base.window.SimpleActivity;

/**
 * Banking activity: a window activity that closes for a stated reason.
 */
public abstract class eActivity extends SimpleActivity {

	/**
	 * Why a window was closed; the window's presenter passes it on to whoever waits for the window.
	 */
	public enum eCloseReason {
		Not_Defined,
		Back_Button_Clicked,
		Closed_By_Developer,
		Close_By_Child_Result,
		After_Communication_Ok_Status,
		Without_Refresh,
		Activity_Without_Controller
	}
}
