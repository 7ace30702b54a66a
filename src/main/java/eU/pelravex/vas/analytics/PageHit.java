/*
 * A TrackingHit whose payload is a Page, adding nothing beyond the typed constructor.
 */
package eu.pelravex.vas.analytics;

public class PageHit extends TrackingHit<Page> {

	public PageHit(Page page) {
		super(page);
	}
}
