/*
 * Holds one shared composable lambda that shows DefaultProductHistoryLoader inside a lazy list
 * item scope.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calnono.one.pl.ui.view.productdetails.DefaultProductHistoryLoader

object NoCodePaymentHistoryComposableSingletons {

    @JvmField
    var lambda1: @Composable (LazyItemScope.() -> Unit) =
        { DefaultProductHistoryLoader() }
}
