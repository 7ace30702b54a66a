/*
 * Shows a full-screen dialog that loads a cookies policy document and displays it as formatted
 * text. onAttach fills the three lateinit fields from an injector found on the application
 * context, and onCreateView makes the window white and full-size. onViewCreated logs the opening
 * and asks the activity-scoped view model for the policy. renderContent then follows uiState: it
 * shows a centred loader while Loading, and for Content a fixed header above a scrolling column of
 * HTML-parsed text.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.beforelogin

import accessibility.toAnnotatedString
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import colors.ColorPalette
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.flame.components.view.loader.LoaderPrimary
import com.calnono.one.pl.cookiespolicy.ui.feature.main.DocumentState
import com.calnono.one.pl.cookiespolicy.ui.feature.main.PolandCookiesPolicyDocumentViewModel
import component.ComponentProvider
import app.cookiespolicy.inject.CookiesPolicyInjector
import dialogs.DialogFullScreenHelper
import app.logging3.DynatraceLogger
import fonts.BrandFonts
import app.activity.result.DrawableIds
import javax.inject.Inject
import app.util.android.StatusBarStyler
import app.resources5.LocalizedStrings
import strings.StringIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class PolandCookiesPolicyDocumentDialog : ComposeDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    /**
     * The view model is created lazily on first access and scoped to the host activity, so other
     * fragments of that activity share it. The factory is read only at that first access, so
     * injection in onAttach must happen before onViewCreated touches it.
     */
    private val viewModel: PolandCookiesPolicyDocumentViewModel by activityViewModels { viewModelFactory }

    /**
     * Draws the header row: a close icon pinned to the start edge that dismisses the dialog, and a
     * bold title centred across the full row width.
     */
    @Composable
    private fun renderNavigationBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
        ) {
            Image(
                painter = painterResource(DrawableIds.closeIcon),
                contentDescription = stringLoader.getString(StringIds.closeButtonDescription).toString(),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable { dismissDialog() }
            )
            Text(
                text = stringLoader.getString(StringIds.navigationBarTitle).toAnnotatedString(),
                modifier = Modifier.align(Alignment.Center),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = ColorPalette().textColor,
                    fontSize = with(LocalDensity.current) { 16.dp.toSp() },
                    fontWeight = FontWeight.Bold,
                    fontFamily = BrandFonts.fontFamily()
                )
            )
        }
    }

    private fun dismissDialog() {
        // Unlike dismiss(), this does not throw if the fragment state is already saved; in that
        // case the dismissal may be lost on restore.
        dismissAllowingStateLoss()
    }

    private fun setupDialogWindow() {
        DialogFullScreenHelper.setup(this)
        // The safe calls skip the window changes when no dialog or window exists, for example when
        // the fragment is not shown as a dialog.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView? {
        setupDialogWindow()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        // This runs on every recomposition, and requireDialog throws IllegalStateException if the
        // fragment has no dialog.
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        // The state is collected only while the lifecycle is at least STARTED, and each new value
        // recomposes this function.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val documentState = uiState.state
        when (documentState) {
            DocumentState.Loading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    LoaderPrimary({ CircularProgressIndicator() })
                }
            }

            is DocumentState.Content -> {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    renderNavigationBar()
                    Spacer(modifier = Modifier.height(12.dp))
                    // Only this inner column scrolls, so the header stays in place while a long
                    // document moves.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                    ) {
                        // The text is parsed as HTML in compact mode, which separates block
                        // elements with single line breaks, and the spans are then converted for
                        // Compose.
                        Text(
                            text = HtmlCompat.fromHtml(
                                documentState.text,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            ).toAnnotatedString(),
                            modifier = Modifier.padding(bottom = 16.dp)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Because this extension is a member of the companion, callers need the companion in
         * scope, for example by importing it. It shows the receiver tagged with its canonical
         * class name and returns the same instance for chaining.
         */
        fun PolandCookiesPolicyDocumentDialog.showDialog(
            fragmentManager: FragmentManager
        ): PolandCookiesPolicyDocumentDialog {
            show(fragmentManager, this@showDialog::class.java.canonicalName)
            return this@showDialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .firstOrNull { it is CookiesPolicyInjector } as? CookiesPolicyInjector
        // The lookup yields null when the application context is not a ComponentProvider or its
        // component is not a CookiesPolicyInjector. Both cases fail here instead of leaving the
        // fields unset.
        if (injector == null) {
            val simpleName = CookiesPolicyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injecting here fills all three fields before onCreateView, renderContent and
        // onViewCreated read them.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceManager.logMessage("[Cookies Policy Text] Otwarcie tekstu Polityka Cookies/Loaded  Cookies Policy text")
        // This first access creates the view model. The log and the request repeat on every view
        // creation, such as after a configuration change, and renderContent reacts to whatever
        // uiState follows.
        viewModel.cookiesPolicy()
    }
}
