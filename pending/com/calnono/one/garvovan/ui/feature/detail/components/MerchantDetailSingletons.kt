/*
 * Holds a shared loader slot lambda for lazy list items, showing a primary loader with a title and
 * a subtitle.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import resources.ResourceIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import loader.renderLoaderPrimary

/*
 * Composable slot lambdas kept as single instances.
 */
internal object MerchantDetailSingletons {
    /**
     * The strings are loaded inside the lambda, so they are read at each composition rather than
     * when the object is initialised.
     */
    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        renderLoaderPrimary(
            primaryLabel = StringLoader.getString(resId = ResourceIds.loaderTitle),
            secondaryLabel =
                StringLoader.getString(resId = ResourceIds.loaderSubtitle))
    }
}
