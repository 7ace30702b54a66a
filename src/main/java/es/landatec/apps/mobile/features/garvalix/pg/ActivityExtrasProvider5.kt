/*
 * Yields ViewModel creation extras from the given producer, or else from the host activity's
 * defaults.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider5(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras?> {
    /**
     * Falls back when the producer is null or returns null; requireActivity throws if the fragment
     * is detached.
     */
    override fun invoke(): CreationExtras? = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
