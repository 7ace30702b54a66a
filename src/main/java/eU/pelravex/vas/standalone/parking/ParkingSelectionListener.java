package eu.pelravex.vas.standalone.parking;

/**
 * Callback that receives the selected schedule as a string.
 */
interface ParkingSelectionListener {
	void onSelected(String schedule);
}
