/*
 * Three tab kinds, each carrying a fixed integer type from 0 to 2.
 */
package com.calnono.one.torladex.ui.feature.talvador

enum class TorlaDexTalvadorTabType(val type: Int) {
    EXPENSES(0),
    INCOME(1),
    UNCOUNTED(2)
}
