package eu.pelravex.vas.phrases;

import android.content.res.Resources;
import android.support.annotation.PluralsRes;

/**
 * Adds plural lookup; CompilePhrases resolves plurals through its id mapping and Resources only,
 * without the fallback.
 */
public interface Phrases extends SingleResourcePhrases {

    /**
     * Gives a <b>translation</b> in the current language for a <i>plural</i> <code>id</code> from the default resources.
     * <p>
     * Also substitutes the format arguments.
     *
     * @param id plural resource identifier
     * @param quantity - number of items, to select the proper <i>plural</i> format
     * @param formatArgs format arguments
     *
     * @return the translated value
     *
     * @see Resources#getQuantityString(int, int, Object...)
     */
    String getQuantityPhrase(@PluralsRes int id, Resources resources, int quantity, Object... formatArgs);
}
