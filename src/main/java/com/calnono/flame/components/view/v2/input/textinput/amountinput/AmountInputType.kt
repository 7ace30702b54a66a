/*
 * Lists the amount input variants; only Normal is defined.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

enum class AmountInputType {
    Normal
}
