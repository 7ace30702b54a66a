/*
 * A singleton function object with the (LayoutInflater, ViewGroup?, Boolean) signature, usable
 * wherever such a factory is expected; invoking it passes all three arguments straight to the
 * binding's inflate.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnono.one.cards.ui.databinding.ViewCardMaskedPanBinding

// Reference to ViewCardMaskedPanBinding.inflate, used to build the masked PAN view.
internal object CardMaskedPanInflater : (LayoutInflater, ViewGroup?, Boolean) ->
ViewCardMaskedPanBinding {
    override fun invoke(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): ViewCardMaskedPanBinding = ViewCardMaskedPanBinding.inflate(inflater, container, attachToRoot)
}
