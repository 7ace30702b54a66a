/*
 * A bottom sheet that explains how to block a card and offers a button that dials the primary
 * help-centre number. The Compose content is built once into contentHolder and returned through
 * ui. A button click goes through callSelected to onBlockCardCallSelected, which logs a tracking
 * message and asks presenter to dial. presenter and tracker come from the application's
 * DortaRexInjector in onAttach, and onDestroy logs a closing message.
 */
package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import helpcenter.primaryPhoneNumber
import poland.lite.injection.DortaRexInjector
import app.intent.IntentNavigator
import logging.TrackingLogger
import theme.AppTheme
import texts.StringIds
import app.res2.DrawableIds

class BlockCardBottomSheet : BottomSheet() {

    /**
     * The theme is read inside the lambda, so it is resolved when the content runs, not when the
     * field is initialised.
     */
    private val contentHolder: BottomSheetConfig = BottomSheetConfig.Compose {
        BlockCardContent(themeProvider().theme())
    }

    @Composable
    fun BlockCardContent(theme: AppTheme) {
        val callSelected: () -> Unit = {
            onBlockCardCallSelected()
        }
        val title = StringLoader.getString(StringIds.blockCardTitle)
        // The description may be null; when it is, the spacer and text below are skipped and only
        // the two 16 dp spacers separate the title from the button.
        val description: AnnotatedString? = StringLoader.getString(StringIds.blockCardDescription)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(theme.tokens.colors.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // The image is decorative: its description is empty and its semantics are cleared, so
            // accessibility services skip it.
            Image(
                imageVector = ImageVector.vectorResource(id = DrawableIds.blockCard),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 98.dp, height = 98.dp)
                    .clearAndSetSemantics {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // The title gets an explicit description and the heading role so screen
                        // readers announce it as a heading.
                        contentDescription = title.toString()
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = theme.tokens.typography.title(true)
            )
            if (description != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = theme.tokens.typography.body(true)
                )
            }
            // The two 16 dp spacers add up to a 32 dp gap above the call button.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(16.dp))
            // The button's label, turned into a plain string, also serves as its accessibility
            // description.
            val buttonDescription = StringLoader.getString(StringIds.blockCardCallButton).toString()
            PelmeTor(
                Modifier.fillMaxWidth(),
                ButtonSize.Large,
                ButtonColors2.Default(),
                StringLoader.getString(StringIds.blockCardCallButton),
                isEnabled = true,
                contentDescription = buttonDescription,
                onClick = { callSelected() }
            )
        }
    }

    /** Called when the user selects the call option to block the card **/
    private fun onBlockCardCallSelected() {
        // Tracking runs first, so the event is recorded even if dialling throws.
        tracker.sendMessage(CALL_AFTER_BLOCK_CARD_OPTION_USED)
        presenter.dialPhone(phoneNumber = primaryPhoneNumber())
    }

    lateinit var presenter: IntentNavigator
    lateinit var tracker: TrackingLogger

    /**
     * Injection runs here so presenter and tracker are set before a click or onDestroy reads them;
     * reading a lateinit property earlier throws. The application context must be a
     * ComponentProvider whose component is a DortaRexInjector, otherwise IllegalStateException
     * is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (
            listOf(requireContext().applicationContext)
                .asSequence()
                .mapNotNull { (it as? ComponentProvider)?.component() }
                .filterIsInstance<DortaRexInjector>()
                .firstOrNull()
                ?: throw IllegalStateException(
                    "Unable to find bindings for ${DortaRexInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${DortaRexInjector::class.java.simpleName}>()`."
                )
            )
            .inject(this)
    }

    override fun onDestroy() {
        // This is logged on every destroy, whether or not the call was made. tracker must already
        // be injected by this point, or the lateinit read throws.
        tracker.sendMessage(BLOCK_CARD_OPTION_CLOSED_MESSAGE)
        super.onDestroy()
    }

    override val ui: BottomSheetConfig get() = contentHolder

    companion object {
        /**
         * Both messages are sent to the tracker exactly as written, with the Polish and English
         * text forming a single string.
         */
        private const val CALL_AFTER_BLOCK_CARD_OPTION_USED =
            "[Pulpit_Lite] Wybranie opcji dzwonienia by zastrzec kartę/call after block card option used"
        private const val BLOCK_CARD_OPTION_CLOSED_MESSAGE =
            "[Pulpit_Lite] Zamknięcie informacji po zastrzeż kartę/closed message after block card option"
    }

}
