/*
 * Marks a parcelable target that holds a TermsList; TermsBox.equals accepts any implementation.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.vas.action2.ParcelableTarget;

public interface TermsBoxContract extends TermsListHolder, ParcelableTarget {
}
