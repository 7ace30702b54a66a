/*
 * Account display model whose fields all default to empty or false; amount takes any CharSequence.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

data class OriginAccountComposeModel(
    val name: String = "",
    val contract: String = "",
    val favorite: Boolean = false,
    val amount: CharSequence = ""
)
