package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import androidx.compose.runtime.Composable
import com.calnono.one.daltedor.ui.feature.configurationbyproduct.DalteDorConfigurationByProductView
import daltedor.state.DalteDorByProductViewState
import alerts.samples.DalteDorProductSample

/**
 * Preview content of the configuration-by-product view with a sample product.
 */
private object ProductItemContent {
    @Composable
    fun Content() {
        // The single sample is used both as the only product and as the selection. getSample() is
        // called separately for each.
        val sampleState = DalteDorByProductViewState(
            products = listOf(DalteDorProductSample.getSample()),
            selectedProduct = DalteDorProductSample.getSample()
        )

        // Every callback is a no-op, so interacting with the preview changes no state.
        DalteDorConfigurationByProductView(
            uiState = sampleState,
            onCurrentIndexChanged = { index -> /* Preview lambda */ },
            onNoAction = { /* Preview lambda */ },
            onDismiss = { /* Preview lambda */ },
            onItemClick = { item -> /* Preview lambda */ }
        )
    }
}
