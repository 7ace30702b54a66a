/*
 * Holds sixteen parameterless composable lambdas, each created once when the object is first used
 * and then shared by every caller, so a screen can pass the same instance on every recomposition.
 * Each lambda only forwards to one sample composable.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.runtime.Composable
import com.calnono.one.components.view.layout.ExpandableColumnPreview
import com.calnono.one.ui.compose.button.roundedScopeBarPreview
import com.calnono.one.ui.compose.card.VersatilCardPreview
import feature.filters.AllFiltersSamples
import feature.filters.DateRangeFilterSamples

// One composable lambda per sample section of the compose UI components screen.
internal object ComposeUiComponentsSingletons {

    @JvmField
    val lambda1: @Composable () -> Unit = {
        composeTextSamples()
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        OneShortcutsViewSamples()
    }

    @JvmField
    val lambda3: @Composable () -> Unit = {
        DragAndDropSamples()
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        DashedDividerSamples()
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        showSamples()
    }

    @JvmField
    val lambda6: @Composable () -> Unit = {
        LordaTixFloatingButtonSamples()
    }

    @JvmField
    val lambda7: @Composable () -> Unit = {
        OneButtonOvalScreen()
    }

    @JvmField
    val lambda8: @Composable () -> Unit = {
        OneAlertBottomSheetSamples()
    }

    /**
     * This lambda and lambdas eleven, twelve, thirteen and sixteen call composables imported from
     * other packages, while the rest resolve from this package.
     */
    @JvmField
    val lambda9: @Composable () -> Unit = {
        ExpandableColumnPreview()
    }

    @JvmField
    val lambda10: @Composable () -> Unit = {
        StaticGridsSamples()
    }

    @JvmField
    val lambda11: @Composable () -> Unit = {
        DateRangeFilterSamples()
    }

    @JvmField
    val lambda12: @Composable () -> Unit = {
        roundedScopeBarPreview()
    }

    @JvmField
    val lambda13: @Composable () -> Unit = {
        VersatilCardPreview()
    }

    @JvmField
    val lambda14: @Composable () -> Unit = {
        ComposeChartBarConfigurationSamples()
    }

    @JvmField
    val lambda15: @Composable () -> Unit = {
        ComposeChartBarSamples()
    }

    /**
     * Reading the field renders nothing; the sample appears only when a caller invokes the lambda
     * inside composition.
     */
    @JvmField
    val lambda16: @Composable () -> Unit = {
        AllFiltersSamples()
    }
}
