/*
 * Returns the fragment captured at construction on every call, acting as a fixed Fragment source.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class BasePGPresenterViewModelsDefault6(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
