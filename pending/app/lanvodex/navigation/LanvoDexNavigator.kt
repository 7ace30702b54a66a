/*
 * Switches the screens of a web-view flow using the BackStackNavigator helpers. The JallaRel and
 * web-view screens go through replace with their fragment classes, and the PDF viewer is built for
 * a file name and passed to hideDialog. fragmentManager starts null and is assigned from outside,
 * and defaultViewId names the default container.
 */
package app.lanvodex.navigation

import injection.config.AppScope as b_2
import android.content.Context
import androidx.fragment.app.FragmentManager as H_2
import com.calnono.one.presentation.navigation.BackStackNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.lanvodex.ui.LanvoDexViewIds
import com.calnono.one.lanvodex.ui.feature.webview.ui.RealTimeOfferWebViewFragment
import com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel.LanvoDexJallaRelFragment
import com.calnono.one.lanvodex.ui.feature.webview.ui.pdf.RealTimeOfferJallaRelPdfViewerFragment

@b_2
open class LanvoDexNavigator(
    override val context: Context,
    override val backStackObservable: BackStackObservable
) : BackStackNavigator {

    override var fragmentManager: H_2? = null

    override val defaultViewId: Int = LanvoDexViewIds.webViewContainer

    fun openJallaRel() {
        replace(LanvoDexJallaRelFragment::class.java)
    }

    /**
     * Open, like the class, so a subclass can change what opening the web view does.
     */
    open fun openWebView() {
        replace(RealTimeOfferWebViewFragment::class.java)
    }

    fun openPdfViewer(fileName: String) {
        val dialogFragment = RealTimeOfferJallaRelPdfViewerFragment
            .newInstance(fileName)

        hideDialog(dialogFragment)
    }
}
