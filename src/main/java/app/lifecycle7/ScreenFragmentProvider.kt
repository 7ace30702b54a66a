/*
 * Exposes optional fragment classes, two dialog instances and one navigation fragment instance.
 * Every member is nullable, so callers must handle an implementer that supplies none of them.
 */
package app.lifecycle7

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

interface ScreenFragmentProvider {
    val defaultFragmentClass: Class<out Fragment>?
    val errorDialog: DialogFragment?
    val infoDialog: DialogFragment?
    val emptyFragmentClass: Class<out Fragment>?
    val loadingFragmentClass: Class<out Fragment>?
    val errorFragmentClass: Class<out Fragment>?
    val successFragmentClass: Class<out Fragment>?
    val dialogFragmentClass: Class<out Fragment>?
    val detailFragmentClass: Class<out Fragment>?
    val navigationFragment: Fragment?
}
