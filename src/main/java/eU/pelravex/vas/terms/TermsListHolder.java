/*
 * Exposes a TermsList; TermsBoxContract extends it, and TermsBox implements it.
 */
package eu.pelravex.vas.terms;

public interface TermsListHolder {

    TermsList getTermsList();
}
