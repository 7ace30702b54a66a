/*
 * A TrackingHit whose payload is a ScreenView, adding nothing beyond the typed constructor.
 */
package eu.pelravex.vas.analytics;

public class ScreenHit extends TrackingHit<ScreenView> {

	public ScreenHit(ScreenView screenView) {
		super(screenView);
	}
}
