package pl.britero.britero24.ui.login.login.action;

import android.app.Activity;

/**
 * 
 * Uproszczenie, bazuje na android.app.Activity result.
 *
 */
public enum LoginResult {

	OK,
	
	CANCELED,
	
	ABORTED;
	
	/**
	 * Zamienia kod wyniku android.app.Activity na LoginResult
	 */
	public static LoginResult getFromActivityResultCode(int activityCode){
		
		// Any code other than RESULT_OK, RESULT_CANCELED or 4 throws a RuntimeException with no
		// message.
		switch(activityCode){
			case Activity.RESULT_OK :
				return OK;
				
			case Activity.RESULT_CANCELED:
				return CANCELED;
				
			case 4:			
				return ABORTED;
			
			default:
				throw new RuntimeException(); 
		}
	}		
}
