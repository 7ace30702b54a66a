package unnamed;

import eu.pelravex.vas.app.context.AllContexts;

/**
 * Something that carries the marketplace contexts (context id, location, place) it acts in.
 */
public interface ContextsHolder {

    AllContexts getContexts();

}
