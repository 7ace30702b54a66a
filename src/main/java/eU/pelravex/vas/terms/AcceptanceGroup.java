package eu.pelravex.vas.terms;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.model.Titled;

/**
 * A titled group of terms that can be counted, parcelled and listed.
 */
public interface AcceptanceGroup extends Titled, Parcelable, DataCollection<TermsAcceptance>, CountProvider {

    /**
     * @return reason text of this group of terms.
     */
    String getReason();
}
