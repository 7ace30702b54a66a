/*
 * A semantics lambda that sets a fixed content description on the node it is applied to.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSetter(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        applyDescription(receiver)
    }
    
    /**
     * Overwrites any description already set on the same receiver.
     */
    fun applyDescription(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}
