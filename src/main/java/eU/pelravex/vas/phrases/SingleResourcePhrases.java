package eu.pelravex.vas.phrases;

import android.content.res.Resources;
import android.os.Parcelable;
import android.support.annotation.StringRes;

/**
 * Parcelable so it can be passed between components. A null result means this source has no
 * translation, and CompilePhrases then tries its own lookup.
 */
public interface SingleResourcePhrases extends Parcelable {

    /**
     * Gives a <b>translation</b> in the current language for a <code>id</code> from the default resources.
     *
     * @param resources for lookup the resource name
     * @param id identifier
     *
     * @return the translated value
     *
     * @see #getFormattedPhrase(int, Resources, Object...)
     */
    String getPhrase(@StringRes int id, Resources resources);

    /**
     * Gives a <b>translation</b> in the current language for a <code>id</code> from the default resources.
     * <p>
     * Also substitutes the format arguments.
     *
     * @param resources resources used for the lookup
     * @param id string resource identifier
     * @param formatArgs format arguments
     *
     * @return the translated value
     *
     * @see Resources#getString(int, Object...)
     */
    String getFormattedPhrase(@StringRes int id, Resources resources, Object... formatArgs);

}
