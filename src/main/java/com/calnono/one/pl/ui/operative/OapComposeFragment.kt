/*
 * Compose-based fragment base that hands the outcome states of an operative flow to the shared
 * handlers in OapHostDefaults. It starts observing on every resume and leaves onOapClosed for
 * subclasses to implement.
 */
package com.calnono.one.pl.ui.operative

import androidx.fragment.app.Fragment
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.ui.operative.OapHost.OapHostDefaults
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import javax.inject.Inject

abstract class OapComposeFragment : ComposeFragment(), OapHost {

    /**
     * Both injected fields must be set before onResume, because observation and navigation read
     * them.
     */
    @Inject
    override lateinit var stateCollector: OapStateCollector

    @Inject
    override lateinit var navigator: NavigationCommands

    override fun onOapFinished() {
        OapHostDefaults.onOapFinishedDefault(host = this)
    }

    fun observeState(fragment: Fragment) {
        OapHostDefaults.observeState(host = this, fragment = fragment)
    }

    override fun navigateToUrl(relativeUrl: String) {
        OapHostDefaults.navigateToUrlDefault(host = this, relativeUrl = relativeUrl)
    }

    /**
     * observeState reads viewLifecycleOwner, so this relies on the fragment's view already
     * existing at resume.
     */
    override fun onResume() {
        super.onResume()
        observeState(fragment = this)
    }

    override fun navigateTo(destination: InternalNavigation?) {
        OapHostDefaults.navigateTo(host = this, navigation = destination)
    }
}
