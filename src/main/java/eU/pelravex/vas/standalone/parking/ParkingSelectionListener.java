/*
 * Callback that receives a selected schedule as a string.
 */
package eu.pelravex.vas.standalone.parking;

public interface ParkingSelectionListener {
	void onSelected(String schedule);
}
