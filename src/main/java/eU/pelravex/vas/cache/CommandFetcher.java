/*
 * Fetches the named commands within an app context, and can also be cleared.
 */
package eu.pelravex.vas.cache;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.matchers.Clearable;

import java.util.Collection;

public interface CommandFetcher extends Clearable {

    void fetch(Collection<String> commands, AppContext context);

}
