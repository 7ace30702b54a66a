package es.landatec.apps.mobile.features.garvalix.pg

import androidx.fragment.app.Fragment

/**
 * Fragment-producer lambda bound to a specific Fragment instance.
 */
class BasePGPresenterFragment46(private val fragment: Fragment) : () -> Fragment {
    /**
     * Same held instance every call; nothing is created or looked up.
     */
    override fun invoke(): Fragment = fragment
}
