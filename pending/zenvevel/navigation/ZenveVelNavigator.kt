/*
 * Navigator for the zenvevel feature, kept in AppScope. It places the JallaRel fragment in the
 * PullOffersViewIds container and shows the PDF viewer as a dialog, using the BackStackNavigator
 * operations.
 */
package zenvevel.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.zenvevel.ui.feature.pdf.ZenveVelPdfViewerFragment
import com.calnono.one.zenvevel.ui.feature.webview.ZenveVelJallaRelFragment
import injection.config.AppScope
import viewids.PullOffersViewIds

@AppScope
open class ZenveVelNavigator(
    override val context: Context,
    override val backStackObservable: BackStackObservable,
) : BackStackNavigator {

    /**
     * Starts out null. It is a public var so that it can be assigned from outside this class.
     */
    override var fragmentManager: FragmentManager? = null

    override val containerId: Int = PullOffersViewIds.containerId

    /**
     * Because addToBackStack is false, this replace adds no back stack entry for the webview.
     */
    open fun openJallaRel() {
        replace(
            ZenveVelJallaRelFragment::class.java,
            tag = PULL_OFFERS_HYBRID_WEBVIEW_TAG,
            addToBackStack = false,
        )
    }

    fun openPdfViewer(fileName: String) {
        // The file name is passed to the dialog through the fragment's factory.
        val dialog = ZenveVelPdfViewerFragment.factory.newInstance(fileName)
        showDialog(dialog)
    }

    private companion object {
        /**
         * This tag is the fragment's simple class name, so the webview fragment can be found by
         * that name.
         */
        const val PULL_OFFERS_HYBRID_WEBVIEW_TAG = "ZenveVelJallaRelFragment"
    }
}
