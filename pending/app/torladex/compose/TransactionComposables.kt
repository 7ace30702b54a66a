/*
 * Holds six fixed composable lambdas with a LazyItemScope receiver that can serve as lazy list
 * item content: three spacers, a loader, an empty state and a loading placeholder.
 */
package app.torladex.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import unit.dp
import app.resources5.ResourceIds2
import emptystate.OneEmptyState
import loader.view.OneLoaderPrimary
import com.calnono.one.ui.compose.text.stringloader.StringLoader

// Shared list item contents used by the category transaction screen.
internal object TransactionComposables {

    /**
     * lambda1, lambda2 and lambda3 render identical 16dp spacers, so swapping one for another
     * changes no layout.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    internal val lambda2: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(16.dp)) }

    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Title and subtitle are passed on as resource ids, not as resolved strings.
     */
    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        OneLoaderPrimary.renderLoaderPrimary(
            title = ResourceIds2.loaderTitle,
            subtitle = ResourceIds2.loaderSubtitle
        )
    }

    /**
     * Unlike the loader, the empty state gets text already resolved through StringLoader.
     */
    internal val lambda5: @Composable LazyItemScope.() -> Unit = {
        OneEmptyState(
            description = StringLoader.getString(ResourceIds2.emptyStateDescription)
        )
    }

    internal val lambda6: @Composable LazyItemScope.() -> Unit = {
        TransactionItemLoading.LoadingItem()
    }
}
