/*
 * Adapts the presenter's onRtoChanged to a function taking a map from GPLocation to Int.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import com.calnono.one.common.GPLocation

internal class AddShortcutsRtoReference(
    private val presenter: ClassicPGPresenter
) : (Map<GPLocation, Int>) -> Unit {

    /**
     * Routes through the public onRtoChanged, which hands the same map to the presenter.
     */
    override fun invoke(p1: Map<GPLocation, Int>) {
        this.onRtoChanged(p1)
    }

    fun onRtoChanged(map: Map<GPLocation, Int>) {
        presenter.onRtoChanged(map)
    }
}
