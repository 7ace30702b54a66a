/*
 * Shows a full-width small loader of the secondary-small size with the localized
 * savings-transactions loading label.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.loader.SmallLoaderDecoration
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import app.resources5.LocalizedStrings

class RallaTixHomeLoader(private val theme: FlameTheme) {

    @Composable
    fun showLoader(scope: AnimatedVisibilityScope) {
        // The theme comes from the constructor rather than from composition, so every call on one
        // loader instance uses the same theme.
        FlameSmallLoader.smallLoader(
            modifier = Modifier.fillMaxWidth(),
            label = SmallLoaderData(
                label = StringLoader.getString(LocalizedStrings.savings_transactions_loading)
            ),
            decoration = SmallLoaderDecoration(size = SmallLoaderSize.SECONDARY_SMALL),
            theme = theme
        )
    }
}
