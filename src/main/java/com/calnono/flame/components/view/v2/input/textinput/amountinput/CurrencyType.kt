/*
 * Chooses how the currency is marked: not at all, by a right or left icon, or by ISO code text.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

enum class CurrencyType {
    None,
    Right,
    Left,
    ISO
}
