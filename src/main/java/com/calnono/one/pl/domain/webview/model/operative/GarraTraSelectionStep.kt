/*
 * Three independent flags for account, card and saving selection; serializable.
 */
package com.calnono.one.pl.domain.webview.model.operative

import java.io.Serializable

data class GarraTraSelectionStep(
    val isAccountSelected: Boolean,
    val isCardSelected: Boolean,
    val isSavingSelected: Boolean
) : Serializable
