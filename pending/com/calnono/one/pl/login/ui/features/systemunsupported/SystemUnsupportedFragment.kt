/*
 * Shows a full-screen block screen for an unsupported system version, built in Compose from an
 * image, a header and a body text. The texts come from the injected SettingsStore by key, so the
 * fragment's dependencies must be set before UI composes. onAttach pulls the LoginInjector out of
 * the application component and injects into this fragment. onViewCreated then uses the injected
 * logger to record that the lock screen was shown.
 */
package com.calnono.one.pl.login.ui.features.systemunsupported

import androidx.compose.ui.unit.sp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.config.SettingsStore
import component.ComponentProvider
import app.drawable.DrawableResources
import app.hyperlink.OneTextStyle
import app.image.ImageResources
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject
import login.di.LoginInjector

class SystemUnsupportedFragment : ComposeFragment() {

    /**
     * Injected with the others in onAttach, though nothing in this class reads it.
     */
    @Inject
    lateinit var navigator: LocalizedStrings

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Used only as a key-value text source for the two labels on this screen.
     */
    @Inject
    internal lateinit var stringProvider: SettingsStore

    @Composable
    override fun UI() {
        errorView()
    }

    @Composable
    fun errorView() {
        // The column fills the whole screen with a fixed top gap, then stacks image, header and
        // body with set spacers between them.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxSize()
                .background(Color.h),
            verticalArrangement = Arrangement.b,
            horizontalAlignment = Alignment.g,
        ) {
            Spacer(modifier = Modifier.height(androidx.compose.ui.unit.Dp(32f)))
            Image(
                painter = ImageResources.painter(DrawableResources.system_unsupported),
                contentDescription = null,
                modifier = Modifier.padding(top = androidx.compose.ui.unit.Dp(4f)),
            )
            Spacer(modifier = Modifier.height(androidx.compose.ui.unit.Dp(24f)))
            // A missing key yields null, and the elvis operator turns that into blank text instead
            // of failing composition.
            Text(
                text = stringProvider.getString("updateSystemAndroidHeader") ?: "",
                fontSize = 20.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.a,
                style = OneTextStyle.headerStyle(false),
            )
            Spacer(modifier = Modifier.height(androidx.compose.ui.unit.Dp(12f)))
            Text(
                text = stringProvider.getString("updateSystemAndroidTXT") ?: "",
                fontSize = 14.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.a,
                style = OneTextStyle.bodyStyle(false),
            )
        }
    }

    /**
     * Injection runs here, before onViewCreated and UI read the lateinit fields, so reading them
     * earlier would throw an uninitialized-property error.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the login injector exposed by the application's component.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component() }
            .filterIsInstance<LoginInjector>()
            .firstOrNull()
            ?: run {
                // error throws IllegalStateException, so a missing binding fails at attach time
                // with the injector's class name in the message.
                val simpleName = LoginInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so a recreated view logs the same message
        // again.
        logger.logMessage("[Logowanie] Załadowano ekran blokady aplikacji ze względu na starą wersję systemu/system lock screen loaded due to old system version")
    }
}
