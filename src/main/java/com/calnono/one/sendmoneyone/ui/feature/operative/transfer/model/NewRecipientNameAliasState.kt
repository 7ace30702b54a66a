/*
 * Holds the new recipient's name, alias and favourite-saving flags. By default the alias length
 * bound is 20, the name's is 70, and no text input controller is attached.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder

data class NewRecipientNameAliasState(
    val showSaveFavouriteRecipient: Boolean = false,
    val saveFavouriteRecipient: Boolean = false,
    val recipientAlias: String? = null,
    var aliasMaxLength: Int = 20,
    val operativeRegex: String = "",
    val recipientRegex: String = "",
    val recipientName: String? = null,
    val recipientNameMaxLength: Int = 70,
    val textInputController: TextInputStateHolder? = null,
)
