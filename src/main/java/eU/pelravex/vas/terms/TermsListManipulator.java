/*
 * Passes a TermsList through an Intent extra under the key "TermsListManipulator.terms_list", and
 * reads it back with fromIntent.
 */
package eu.pelravex.vas.terms;

import android.content.Intent;

import eu.pelravex.vas.extras.ParcelableExtra;

public class TermsListManipulator extends ParcelableExtra<TermsList> {


    public TermsListManipulator(TermsList termsList) {
        super(termsList, "TermsListManipulator.terms_list");
    }

    public static TermsList fromIntent(Intent data) {
        // Uses the same key as the constructor; a non-null value of another type stored under it
        // makes the cast throw ClassCastException.
        return (TermsList) ParcelableExtra.getParcelableExtra(data, "TermsListManipulator.terms_list");
    }
}
