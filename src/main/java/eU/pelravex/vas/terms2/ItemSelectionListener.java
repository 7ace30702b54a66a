/*
 * Callback that receives a terms acceptance item together with its new selection state.
 */
package eu.pelravex.vas.terms2;

import eu.pelravex.vas.terms.TermsAcceptance;

public interface ItemSelectionListener {
    void onSelectionChanged(TermsAcceptance item, boolean selected);
}
