/*
 * Builds the ordered list of limit entrance items for the limits screen. The transfer limits entry
 * is always added first. The single card, cards and BLIK entries follow in that fixed order, each
 * only when its flag is set. For example, passing true, false, true and null yields three items:
 * transfer, inactive single card and BLIK.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.entrances

import com.calnono.one.pl.quadazo.ui.feature.edit.entrances.model.LimitsEntranceType
import resources3.DrawableIds
import FC.LimitsEntranceItem
import app.resources5.ResourceIds2
import sharedicons.SharedIcons

/**
 * The three add flags only decide which entries appear. isSingleCardActive matters only when
 * addSingleCardLimitsEntrance is true, and is ignored otherwise.
 */
fun buildEntrances(
    addSingleCardLimitsEntrance: Boolean,
    addCardsLimitsEntrance: Boolean,
    addBlikLimitsEntrance: Boolean,
    isSingleCardActive: Boolean?,
): List<LimitsEntranceItem> = buildList {
    add(
        LimitsEntranceItem(
            type = LimitsEntranceType.TRANSFER_LIMITS,
            iconKey = DrawableIds.transferIcon,
            descriptionResId = ResourceIds2.limitsTransferEntrance
        )
    )
    if (addSingleCardLimitsEntrance) {
        add(
            if (isSingleCardActive == true) {
                LimitsEntranceItem(

                    type = LimitsEntranceType.SINGLE_CARD_LIMITS,
                    iconKey = DrawableIds.cardIcon,
                    descriptionResId = ResourceIds2.limitsSingleCardEntrance
                )
            } else {
                LimitsEntranceItem(
                    type = LimitsEntranceType.SINGLE_INACTIVE_CARD_LIMITS,
                    iconKey = DrawableIds.cardIcon,
                    descriptionResId = ResourceIds2.limitsSingleCardEntrance
                )
            }
        )
    }
    // This is the only entry here built with an extra description line.
    if (addCardsLimitsEntrance) {
        add(
            LimitsEntranceItem(
                type = LimitsEntranceType.CARDS_LIMITS,
                iconKey = DrawableIds.cardIcon,
                descriptionResId = ResourceIds2.limitsCardsEntrance,
                extraDescriptionResId = ResourceIds2.limitsCardsEntranceDescription
            )
        )
    }
    // BLIK takes its icon from SharedIcons, while the other entries take theirs from DrawableIds.
    if (addBlikLimitsEntrance) {
        add(
            LimitsEntranceItem(
                type = LimitsEntranceType.BLIK_LIMITS,
                iconKey = SharedIcons.blikIcon,
                descriptionResId = ResourceIds2.limitsBlikEntrance
            )
        )
    }
}
