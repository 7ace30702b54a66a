package com.calnono.flame.components.view.v2.badge

/**
 * Formats the receiver [Int] into a text value respecting the [BadgeDecoration.TextFormat].
 * @param textFormat The format of the string.
 */
internal fun Int.format(textFormat: BadgeDecoration.TextFormat) : String = when(textFormat) {
    BadgeDecoration.TextFormat.HUNDRED -> {
        // Anything below 100 prints as it is, negatives included: 99 gives "99" and 100 gives
        // "99+".
        if(this < 100) {
            this.toString()
        } else {
            "99+"
        }
    }
    BadgeDecoration.TextFormat.THOUSANDS -> {
        if(this < 1000) {
            this.toString()
        } else {
            "999+"
        }
    }
    // "+" is always appended, even for zero, so 0 gives "0+".
    BadgeDecoration.TextFormat.MORE_ITEMS -> {
        "$this+"
    }
}
