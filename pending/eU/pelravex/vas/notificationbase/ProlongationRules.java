/*
 * Decides whether an expiring item offers the prolong action, by combining a stored Boolean
 * "Prolongable" property with the current expiration event.
 */
package eu.pelravex.vas.notificationbase;

import com.dorrebex.android.base.interfaces.ValueGetter;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertyFunctions;

public final class ProlongationRules {
    private static final boolean isFlagSet(LocalItem item, String string) {
        // Looks up a Boolean property by name among the item's properties; when no such property
        // is found, the method returns false.
        ValueGetter property = (Property2) PropertyFunctions.propertyFinder(string, Boolean.class).convert(item.getProperties());
        if (property != null) {
            return (Boolean) property.getValue();
        }
        return false;
    }

    public static final boolean isProlongable(ExpirationProcess.ExpirationEvent expirationEvent, LocalItem localItem) {
        // True only when the flag is set and the event is NORMAL or EXPIRATION_WARNING. For
        // example, EXPIRED with "Prolongable" true returns false, and so does TO_DELETE.
        return (isFlagSet(localItem, "Prolongable") && (expirationEvent == ExpirationProcess.ExpirationEvent.NORMAL || expirationEvent == ExpirationProcess.ExpirationEvent.EXPIRATION_WARNING));
    }
}
