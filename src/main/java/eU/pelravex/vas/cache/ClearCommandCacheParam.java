/*
 * Declares an app action that carries a list of command ids, read through getCommandsIds.
 */
package eu.pelravex.vas.cache;

import eu.pelravex.vas.actions.AppIdParam;

import java.util.List;

public interface ClearCommandCacheParam extends AppIdParam {
	List<String> getCommandsIds();
}
