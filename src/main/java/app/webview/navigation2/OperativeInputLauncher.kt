/*
 * Declares a single operation that opens an operative input screen, described by an
 * OperativeInputWebModel, through the given FragmentManager.
 */
package app.webview.navigation2

import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel

interface OperativeInputLauncher {

    fun openOperativeInput(
        fragmentManager: FragmentManager,
        operativeInputWebModel: OperativeInputWebModel
    )
}
