/*
 * Action request carrying the list of command ids it applies to.
 */
package eu.pelravex.vas.cache;

import eu.pelravex.vas.action2.ChainedActionCreator;

import java.util.List;

public interface CommandCacheRequest extends ChainedActionCreator {
    List<String> getCommandIds();
}
