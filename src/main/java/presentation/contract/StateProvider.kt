/*
 * Supplies the current content state, a `PayeesRequest` aliased as `ContentState`.
 */
package presentation.contract

import app.markers.PayeesRequest as ContentState

interface StateProvider {
    fun provideContent(): ContentState
}
