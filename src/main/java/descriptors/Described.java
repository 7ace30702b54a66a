package descriptors;

import eu.pelravex.vas.content.ContentType;

/**
 * Something whose content is of a known type (the type picks how it is opened or shown).
 */
public interface Described {

    ContentType getType();
}
