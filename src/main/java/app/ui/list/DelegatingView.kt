/*
 * A View2 for the terms-and-conditions view state that holds an optional, nullable Delegate.
 */
package app.ui.list

import app.olp.model.ViewState
import mvp.View2

interface DelegatingView : View2<ViewState.TermsAndConditionsViewState> {
    fun setDelegate(delegate: Delegate?)
    fun getDelegate(): Delegate?
}
