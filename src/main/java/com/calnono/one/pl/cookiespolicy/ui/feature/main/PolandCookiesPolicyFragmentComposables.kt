/*
 * Supplies column content showing only a CircularProgressIndicator without a progress value, so it
 * spins indefinitely.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

object PolandCookiesPolicyFragmentComposables {
    val content: @Composable ColumnScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
