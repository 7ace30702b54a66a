/*
 * Immutable screen state; every field has a default, so MagicViewState() is empty.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

data class MagicViewState(
    val nik: String = "",
    val magicValue: String = "",
    val base64Image: String? = null,
    val error: Int? = null
)
