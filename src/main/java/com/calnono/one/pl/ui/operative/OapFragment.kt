/*
 * View-based twin of OapComposeFragment with the same delegation to OapHostDefaults and the same
 * observation on each resume. Here layoutId goes to the Fragment constructor, which inflates that
 * layout as the fragment's view.
 */
package com.calnono.one.pl.ui.operative

import androidx.fragment.app.Fragment
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.ui.operative.OapHost.OapHostDefaults
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import javax.inject.Inject

abstract class OapFragment(layoutId: Int) : Fragment(layoutId), OapHost {

    @Inject
    override lateinit var stateCollector: OapStateCollector

    @Inject
    override lateinit var navigator: NavigationCommands

    /**
     * The default does nothing, so OapFailure states are ignored unless a subclass overrides this.
     */
    override fun onOapFinished() {
        OapHostDefaults.onOapFinishedDefault(host = this)
    }

    /**
     * Calling this before the view exists fails, because OapHostDefaults reads the fragment's
     * viewLifecycleOwner.
     */
    fun observeState(fragment: Fragment) {
        OapHostDefaults.observeState(host = this, fragment = fragment)
    }

    override fun navigateToUrl(relativeUrl: String) {
        OapHostDefaults.navigateToUrlDefault(host = this, relativeUrl = relativeUrl)
    }

    override fun onResume() {
        super.onResume()
        observeState(fragment = this)
    }

    override fun navigateTo(destination: InternalNavigation?) {
        OapHostDefaults.navigateTo(host = this, navigation = destination)
    }
}
