/*
 * Dynamic action that also holds a terms list; it adds no members.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.vas.actions.ParcelableDynamicAction;


public interface TermsListParam extends ParcelableDynamicAction, TermsListHolder {

}
