/*
 * Stores DetailItemLambda.render in a composable lambda value so it can be passed where a
 * composable function value is expected.
 */
package melmeren.detail.item

import androidx.compose.runtime.Composable

object DetailItemLambdas {

    val detailItemLambda = @Composable { DetailItemLambda.render() }

    object DetailItemLambda {
        @Composable
        fun render() {
        }
    }
}
