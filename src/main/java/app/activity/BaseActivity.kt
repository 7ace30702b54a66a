package app.activity

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.injection.AppComponent
import app.resids.ResourceIds
import com.calnono.one.pl.app.R
import app.resources5.LocalizedStrings
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import es.landatec.apps.domain.use_cases.UseCaseFactory

/**
 * Base of the retail app's activities (PublicActivity, PrivateActivity, DeeplinkActivity ...).
 * onCreate applies getThemeId, lets BaseOneActivity inject and build the activity component (with this
 * activity as its module), sets getContentLayoutId as the content with getAppBarLayoutId inside its
 * app bar, then calls onInitialize (where subclasses inject themselves through getComponent and show
 * their first screen) and onPostLoad.
 */
abstract class BaseActivity : BaseOneActivity() {

    /**
     * The screen shown in the content container, or null while none is. After a re-creation it is
     * the one the fragment manager restored, so subclasses show their home only when it is null.
     */
    val fPresenter: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    override fun createActivityModule(): BaseActivity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before the views are created.
        getThemeId().takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(getContentLayoutId())
        inflateAppBar()
        onInitialize()
        onPostLoad()
    }

    /**
     * Called from onCreate once the content is set and the activity component exists.
     */
    protected abstract fun onInitialize()

    /**
     * Called right after onInitialize; nothing by default.
     */
    protected open fun onPostLoad() {
    }

    abstract fun getContentLayoutId(): Int

    /**
     * 0 keeps the theme of the manifest.
     */
    open fun getThemeId(): Int = 0

    /**
     * Layout put into the content's app bar (ResourceIds.app_bar); 0 for none.
     */
    open fun getAppBarLayoutId(): Int = 0

    private fun inflateAppBar() {
        val appBarLayoutId = getAppBarLayoutId()
        if (appBarLayoutId == 0) return
        findViewById<ViewGroup>(ResourceIds.app_bar)?.let { layoutInflater.inflate(appBarLayoutId, it, true) }
    }

    fun getComponent(): AppComponent = activityComponent

    fun getActivityRegistry(): ActivityRegistry = ActivityRegistry

    fun getStringProvider(): LocalizedStrings = stringLoader

    // The JVM names differ from the getters of the properties they return, which Java callers reach
    // as getUseCaseHandler() and getUseCaseProvider().
    @JvmName("useCaseHandlerOfActivity")
    fun getUseCaseHandler(): UseCaseHandler = useCaseHandler

    @JvmName("useCaseProviderOfActivity")
    fun getUseCaseProvider(): UseCaseFactory = useCaseProvider

    /**
     * Back closes the screen on top of the fragment back stack, and the activity when there is none.
     */
    override fun handleBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Only called while thumbnail hiding is on (RecentAppsLifecycleObserver). A secure window shows
     * a blank thumbnail in the recent-apps screen; the flag is cleared when the app comes back.
     */
    override fun setRecentAppsMode(inRecentAppsMode: Boolean) {
        if (inRecentAppsMode) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
