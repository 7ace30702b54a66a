/*
 * Shows a bottom sheet with a centered illustration, a title marked as an accessibility heading
 * and an optional description, and logs a closing message when the sheet is destroyed. The Compose
 * content is held in one value and returned by the ui override; its lambda runs when the sheet
 * renders it. Dependencies are injected in onAttach from the application's component, so tracker
 * is set only after attach. onDestroy reads a boolean argument to choose which closing message to
 * log.
 */
package com.calnono.one.pl.poland.lite.ui.feature.bottomsheets

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheetConfigBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import poland.lite.injection.DortaRexInjector
import app.logging3.DynatraceLogger
import component.ComponentProvider
import javax.inject.Inject
import kotlin.sequences.sequenceOf

/**
 * Base gap in dp; the gaps above and below the title use twice this value (16.dp).
 */
private const val defaultSpacing: Int = 8

class PossiblyOutdatedStateBottomSheet : BottomSheet() {

    @Inject
    lateinit var tracker: DynatraceLogger

    /**
     * Built once per instance; the lambda calls the content extension with the controller's config
     * builder as its receiver.
     */
    private val content: BottomSheetConfig = BottomSheetConfig.Compose {
        bottomSheetController.configBuilder.PossiblyOutdatedStateContent()
    }

    /**
     * Returns the same stored content on every read.
     */
    override val ui: BottomSheetConfig get() = content

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? DortaRexInjector }
        // If the application context is not a ComponentProvider whose component is a
        // DortaRexInjector, error throws IllegalStateException and attach fails before tracker is
        // set.
        if (injector == null) {
            val simpleName = DortaRexInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        // Sets tracker, which onDestroy needs; injection must finish here before the sheet is
        // destroyed.
        injector.inject(this)
    }

    override fun onDestroy() {
        // Missing arguments or a missing key both fail this check, so the savings message is
        // logged in those cases.
        if (arguments?.getBoolean("is_account_param") == true) {
            tracker.sendMessage("[Pulpit_Lite] Zamknięcie informacji po kliknięciu w konto/closed message after clicked account")
        } else {
            tracker.sendMessage("[Pulpit_Lite] Zamknięcie informacji po kliknięciu w lokatę lub konto oszczędnościow/closed message after clicked savings")
        }
        // The message is logged before the base class finishes destruction.
        super.onDestroy()
    }

    @Composable
    fun BottomSheetConfigBuilder.PossiblyOutdatedStateContent() {

        val title = StringLoader.getString(ResourceIds2.possiblyOutdatedStateTitle)
        val subtitle = StringLoader.getString(ResourceIds2.possiblyOutdatedStateDescription)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(theme.colors.background)
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp
                )
                .semantics(mergeDescendants = true) {
                    // Force to merge all merged descendants into 1 element
                },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(4.dp))

            // The image is decorative: clearing its semantics and passing an empty description
            // keeps it out of the merged accessibility node.
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.drawableBigM),
                contentDescription = "",
                modifier = Modifier
                    .size(98.dp, 98.dp)
                    .clearAndSetSemantics { }
            )
            Spacer(modifier = Modifier.height(defaultSpacing.dp * 2))
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // The description is the title's toString result; heading lets screen
                        // readers jump to this title.
                        contentDescription = title.toString()
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = theme.typography.title(true)
            )
            // When subtitle is null, both the 8.dp spacer and the text are skipped, so the title
            // is followed directly by the closing 16.dp gap.
            subtitle?.let {
                Spacer(modifier = Modifier.height(defaultSpacing.dp))
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = theme.typography.body(true)
                )
            }
            // This gap is added on top of the column's 24.dp bottom padding.
            Spacer(modifier = Modifier.height(defaultSpacing.dp * 2))
        }
    }

    companion object
}
