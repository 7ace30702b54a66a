/*
 * Creates a generic bottom sheet fragment whose arguments carry a fragment class under "class",
 * plus any caller-supplied arguments.
 */
package alert

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment

fun <T : Fragment> newInstance(
    fragmentClass: Class<T>,
    fragmentArgs: Bundle? = null
): OneBottomSheetFragment<T> {
    val fragment = OneBottomSheetFragment<T>()
    val args = Bundle()

    args.putSerializable("class", fragmentClass)

    // These are merged after the class entry, so a caller bundle containing "class" replaces it,
    // and a null bundle adds nothing.
    fragmentArgs?.let { args.putAll(it) }

    fragment.arguments = args
    return fragment
}
