/*
 * Exposes a single method returning this source's ParcelableTarget.
 */
package eu.pelravex.vas.action2;

public interface ActionSource {
	ParcelableTarget getAction();
}
