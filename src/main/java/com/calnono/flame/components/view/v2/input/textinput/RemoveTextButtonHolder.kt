/*
 * Carries an optional removeTextButtonOnClick callback, which stays null when none is supplied.
 */
package com.calnono.flame.components.view.v2.input.textinput

internal class RemoveTextButtonHolder(
   val removeTextButtonOnClick: (() -> Unit)? = null
)
