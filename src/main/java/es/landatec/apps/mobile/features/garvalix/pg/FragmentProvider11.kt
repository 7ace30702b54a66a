/*
 * Returns the captured fragment unchanged on every invocation.
 */
package es.landatec.apps.mobile.features.garvalix.pg

import androidx.fragment.app.Fragment

class FragmentProvider11(private val fragment: Fragment) : Function0<Fragment?> {
    override fun invoke(): Fragment? = fragment
}
