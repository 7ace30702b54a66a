/*
 * Shows TopUpsFragment as the only fragment of this screen.
 */
package eu.pelravex.vas.standalone.topups

import androidx.fragment.app.Fragment
import eu.pelravex.vas.topups.TopUpsFragment
import eu.pelravex.vas.impl.SingleFragmentScreen

class MainTopUpsActivity : SingleFragmentScreen() {

    override fun createFragment(): Fragment = TopUpsFragment()

}
