/*
 * Adapts the presenter's getChevronClickListener call into a no-argument callback.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

internal class AddGreetingAndUserNameReference(
    private val presenter: ClassicPGPresenter
) : () -> Unit {

    override fun invoke() {
        this.presenter.getChevronClickListener()
    }
}
