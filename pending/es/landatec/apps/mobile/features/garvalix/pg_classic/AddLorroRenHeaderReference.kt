/*
 * Wraps the presenter's onUpdateLorroRenClick as a no-argument function value for callback
 * parameters.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

internal class AddLorroRenHeaderReference(
    private val presenter: ClassicPGPresenter
) : () -> Unit {

    override fun invoke() {
        this.presenter.onUpdateLorroRenClick()
    }
}
