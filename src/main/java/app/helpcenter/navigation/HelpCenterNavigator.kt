/*
 * Declares the help-center navigation actions. These are opening the main and topic-select screens
 * in the container given by containerId, and dialing a phone number from a fragment.
 */
package app.helpcenter.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.helpcenter.topicselect.HelpCenterTopicSelectArguments

internal interface HelpCenterNavigator {

    val containerId: Int

    fun openMain(fragmentManager: FragmentManager)

    fun dialPhone(fragment: Fragment, phoneNumber: String, withValidation: Boolean)

    fun openTopicSelect(
        fragmentManager: FragmentManager,
        args: HelpCenterTopicSelectArguments
    )
}
