/*
 * Exposes the presenter's handleLorroRenEvent as a suspending function value. Each event is
 * forwarded unchanged, and the call suspends for as long as the presenter's handler does.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import com.calnono.one.lorroren.ui.feature.globalposition.LorroRenViewModel

internal class AddLorroRenReference(
    private val presenter: ClassicPGPresenter
) : suspend (LorroRenViewModel.Event) -> Unit {

    override suspend fun invoke(event: LorroRenViewModel.Event) {
        this.presenter.handleLorroRenEvent(event)
    }
}
