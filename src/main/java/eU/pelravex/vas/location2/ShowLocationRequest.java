/*
 * Marker type for requests that ShowLocationActionCreator handles; it adds nothing to
 * ChainedActionCreator.
 */
package eu.pelravex.vas.location2;

import eu.pelravex.vas.action2.ChainedActionCreator;

public interface ShowLocationRequest extends ChainedActionCreator {
}
