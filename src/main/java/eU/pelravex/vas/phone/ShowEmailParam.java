/*
 * A parcelable dynamic action that carries an email receiver address and a subject.
 */
package eu.pelravex.vas.phone;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

public interface ShowEmailParam extends ParcelableDynamicAction {
    public String getReceiverAddress();

    public String getSubject();
}
