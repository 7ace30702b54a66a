/*
 * Three menu item identifiers, each usable where a MenuMarker is expected.
 */
package com.calnono.one.pl.tellanex.ui.id

import app.menu.MenuMarker

enum class PolandTellaNexItemsIds : MenuMarker {
    LOCATION,
    REPORT_FRAUD_ITEM,
    THEFT_CARD_ITEM
}
