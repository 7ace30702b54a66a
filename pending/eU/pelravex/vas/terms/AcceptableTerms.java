package eu.pelravex.vas.terms;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.DataCollection;
import unnamed.Emptyable;
import com.dorrebex.android.toolkit.model.Titled;

/**
 * Terms or groups of terms which contain a list of {@link Acceptance}s.
 */
public interface AcceptableTerms extends Parcelable, Titled, CountProvider, DataCollection<Acceptance>, Emptyable {
    /**
     * A reason of accepting terms.
     *
     * @return A reason or empty or null.
     */
    String getReason();
}
