/*
 * Stores two item-scoped composable lambdas in one object, so each list position reuses the same
 * lambda instance across recompositions.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources5.ResourceIds2.secondSectionLabel
import app.resources5.ResourceIds2.firstSectionLabel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchContentItemLabel
import strings.resolve

// Shared composable lambdas for the section labels of the tax authority names list.
object CylaRelNamesComposableSingletons {
    /**
     * The label string is resolved each time the lambda runs, not when the property is created.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit =
        { TaxSearchContentItemLabel(text = firstSectionLabel.resolve()) }

    val lambda2: @Composable LazyItemScope.() -> Unit =
        { TaxSearchContentItemLabel(text = secondSectionLabel.resolve()) }
}
