/*
 * Holds a phone input's plain, success and error helper messages.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

data class HelperText(
    val text: String = "",
    val successText: String = "",
    val errorText: String = ""
)
