package eu.pelravex.android.finance.qrcode.scanner.status;

public enum CameraStatus {
	
	/**
	 * The camera can be used. The other values give the reason it cannot.
	 */
	AVAILABLE,
	
	/**
	 * Camera is not available. Could be no such device.
	 */
	UNAVAILABLE,
	
	/**
	 * Camera is locked by other app which take it priority.
	 */
	LOCKED_BY_OTHER_APP
	
}
