/*
 * Converts a LocalItem into a FraudCase built from the item's id and the location that
 * LocalItemsUtils.findLocation derives from the item. The public toItem only delegates.
 */
package eu.pelravex.vas.ticket;

import eu.pelravex.vas.fraudcase.FraudCase;
import eu.pelravex.vas.impl.localitems.LocalItem;

public final class LocalItemMapper {
    public static final FraudCase toItem(LocalItem $receiver) {
        return toItemInternal($receiver);
    }

    private static final FraudCase toItemInternal(LocalItem $receiver) {
        return FraudCase.Companion.create($receiver.getItemId(), LocalItemsUtils.findLocation($receiver));
    }
}
