package eu.pelravex.vas.terms;

import android.os.Parcelable;

import unnamed.Countable;
import unnamed.DataHolder;
import unnamed.Emptyable;
import com.dorrebex.android.toolkit.model.Titled;

/**
 * Terms or groups of terms which contain a list of {@link Acceptance}s.
 */
public interface AcceptableTerms extends Parcelable, Titled, Countable, DataHolder<Acceptance>, Emptyable {
    /**
     * A reason of accepting terms.
     *
     * @return A reason or empty or null.
     */
    String getReason();
}
