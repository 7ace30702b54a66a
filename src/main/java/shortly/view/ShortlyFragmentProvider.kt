/*
 * Exposes a ShortlyFragment; fragmentClass defaults to that instance's runtime class, so
 * implementers only need to supply the fragment.
 */
package shortly.view

import app.common.kotlin.ApiMarker as c_2
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.view.shared.shortly.ShortlyFragment

@c_2
interface ShortlyFragmentProvider {
    val shortlyFragment: ShortlyFragment
    val fragmentClass: Class<out Fragment>
        get() = shortlyFragment.javaClass
}
