/*
 * Holds two composable lambdas, each showing SimpleGlobalPositionEmptyView, created once and
 * shared.
 */
package simple

import androidx.compose.runtime.Composable

object SimpleGlobalPositionEmptyViewSingletons {
    val emptyViewContent: @Composable () -> Unit = { SimpleGlobalPositionEmptyView() }

    val secondaryEmptyViewContent: @Composable () -> Unit = { SimpleGlobalPositionEmptyView() }
}
