/*
 * Supplies two composable lambdas for lazy list items, each drawing a TaxSearchContentItemLabel
 * with text resolved from a different ResourceIds2 entry.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources5.ResourceIds2
import strings.resolveString
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchContentItemLabel

internal object TaxCitiesComposableSingletons {
    /**
     * Held in an object, so every caller shares this one lambda instance.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        TaxSearchContentItemLabel(text = resolveString(ResourceIds2.firstListLabel))
    }
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        TaxSearchContentItemLabel(text = resolveString(ResourceIds2.secondListLabel))
    }
}
