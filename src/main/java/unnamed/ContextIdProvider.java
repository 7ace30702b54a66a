package unnamed;

import eu.pelravex.vas.app.context.ContextId;

/**
 * Something that carries the marketplace context id it was opened in.
 */
public interface ContextIdProvider {

    ContextId getContextId();

}
