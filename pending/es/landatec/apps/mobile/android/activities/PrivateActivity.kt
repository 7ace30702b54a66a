/*
 * Hosts the logged-in area. On initialize it injects its fields, sets the language and, when no
 * fPresenter exists yet, asks the container view to show the private home. While it is alive it
 * keeps fullReloadState disabled and re-enables it on destroy. It also reports tap-jacking with a
 * toast, restarts the session timeout on every user interaction and forwards activity results to
 * nested fragments.
 */
package es.landatec.apps.mobile.android.activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.kotlin.ApiMarker
import app.activity.BaseActivity
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.view.tapjacking.TapJackingRelativeLayout
import com.calnono.one.session.ui.activity.FullReloadState
import com.calnono.one.sessionmanager.ui.SessionManager
import presentation.container.ContainerView
import javax.inject.Inject
import app.resids.ResourceIds
import resids.StyleIds
import app.resources5.ResourceIds2
import app.activity.result.ActivityResultListener
import app.common.view.showToast

class PrivateActivity : BaseActivity(), TapJackingRelativeLayout.TapJackingCallback {

    private var tapJackingLayout: TapJackingRelativeLayout? = null

    @Inject
    lateinit var appNavigator: ContainerView

    @Inject
    lateinit var fullReloadState: FullReloadState

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var localeManager: LocaleManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityRegistry().register(this)
        // This is paired with enable in onDestroy, so full reload stays off from creation until
        // destruction.
        fullReloadState.disable()
    }

    override fun onInitialize() {
        getComponent().inject(this)
        localeManager.initLanguage(baseContext, {
            if (fPresenter == null) {
                appNavigator.showPrivateHome()
            }
        })

        tapJackingLayout = findViewById(ResourceIds.tap_jacking_layout)
        // The layout is looked up by id and may be absent, so registration is null-safe.
        tapJackingLayout?.setTapJackingCallback(this)
    }

    override fun onTapJackingDetected() {
        // The duration argument 1 equals Toast.LENGTH_LONG, the constant PublicActivity passes.
        showToast(getStringProvider().getString(ResourceIds2.android_err_tapjacking_title), 1)
    }

    override fun onDestroy() {
        fullReloadState.enable()
        tapJackingLayout?.clearCallback()
        super.onDestroy()
    }

    override fun getContentLayoutId() = ResourceIds.fragment_content_with_app_bar

    override fun getThemeId() = StyleIds.TextTheme_Select

    override fun getAppBarLayoutId() = ResourceIds.app_bar2

    @ApiMarker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dispatchResultToFragments(supportFragmentManager.fragments, requestCode, resultCode, data)
    }

    private fun dispatchResultToFragments(
        fragments: List<Fragment>,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        for (fragment in fragments) {
            // Recurses depth-first, so a fragment's children receive the result before the
            // fragment itself, and an empty child list ends the recursion.
            dispatchResultToFragments(fragment.childFragmentManager.fragments, requestCode, resultCode, data)

            if (fragment is ActivityResultListener) {
                fragment.onActivityResultReceived(requestCode, resultCode, data)
            }
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event reschedules the session timeout message.
        sessionManager.scheduleTimeoutMessage()
    }
}
