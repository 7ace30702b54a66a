package com.calnono.flame.components.view.v2.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

// Once the collected flag turns false, notifies the interaction if the open state changed since the last notification.
internal fun foldToggleCollector(
    interaction: ProductCardInteraction,
    lastNotifiedOpen: MutableState<Boolean>,
    isOpen: State<Boolean>
): FlowCollector<Boolean> = FlowCollector { value ->
    if (!value && lastNotifiedOpen.value != isOpen.value) {
        if (isOpen.value) {
            interaction.onToggle()
        } else {
            interaction.onToggle()
        }
        // Records the state just reported. Further false emissions with an unchanged open state
        // then do nothing.
        lastNotifiedOpen.value = isOpen.value
    }
}
