/*
 * Hosts the mobile authentication flow in one activity. On creation it injects its dependencies
 * from the application component, applies the stored language, inflates its layout and adds the
 * container fragment. Injection has to come first because localeManager is a lateinit field that
 * is read right after.
 */
package com.calnono.one.pl.mobileauth.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnono.one.locale.ui.LocaleManager
import component.ComponentProvider
import pl.vellato.di.MobileAuthInjector
import javax.inject.Inject

internal class MobileAuthActivity : AppCompatActivity() {

    @Inject
    internal lateinit var localeManager: LocaleManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Takes the first component exposed by the application context that can inject this screen
        sequenceOf(applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? MobileAuthInjector }
            .firstOrNull()
            ?.inject(this)
            ?: run {
                val simpleName = MobileAuthInjector::class.java.simpleName
                // The launch fails here if the application context is not a ComponentProvider or
                // its component is not a MobileAuthInjector, because localeManager would otherwise
                // stay unset.
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }

        localeManager.initLanguage(baseContext)
        setContentView(R.layout.activity_mobile_auth)

        supportFragmentManager
            .beginTransaction()
            .add(R.id.activityContentFrame, MobileAuthContainerFragment())
            .commit()

        hideSystemUi()
    }

    private fun hideSystemUi() {
        // Only layout flags are set, so the bars stay visible while content is laid out under them
        // with stable insets.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    companion object
}
