/*
 * Implemented by anything that can supply a BottomSheetMenu through getDetails.
 */
package eu.pelravex.vas.menu3;

public interface DetailsSource {
	BottomSheetMenu getDetails();
}
