package com.calnono.flame.components.view.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.flame.components.theme.config.FlameAppTheme
import app.bottomsheet2.BottomSheetConfig
import resources.R as FlameR
import accessibility.tag as withTestTag

/**
 * Abstract base class for creating bottom sheets in the FLAME design system.
 *
 * This class extends [BottomSheetDialogFragment] and provides a framework for displaying modal bottom sheets
 * with customizable content, configurations, and behavior. It leverages Jetpack Compose for UI rendering and supports
 * features like full-screen mode, scrollable content, draggability, and a header with a handle line and a close icon.
 *
 * Subclasses must implement [ui] to define the UI content of the bottom sheet.
 *
 * @see BottomSheetViewModel
 * @see BottomSheetConfig
 */
abstract class BottomSheet : BottomSheetDialogFragment() {

    /**
     * Configuration passed to the ViewModel when the dialog is created.
     */
    open var config: BottomSheetConfig? = null

    /**
     * The ViewModel associated with this bottom sheet.
     * Manages the sheet's state and configuration.
     */
    open val bottomSheetViewModel: BottomSheetViewModel by viewModels<BottomSheetViewModel>()

    /**
     * The tag used to identify this bottom sheet.
     * Defaults to "BottomSheet" if no tag is set.
     */
    val sheetTag: String get() = this.tag ?: "BottomSheet"

    /**
     * The title of the bottom sheet, derived from the content description in the configuration.
     * Used as the dialog title.
     */
    open val title: String? get() = config?.contentDescription?.contentDescription

    /**
     * Protected method to calculate the maximum height of the bottom sheet.
     *
     * Returns the full screen height.
     *
     * @param bottomSheetDialog The [BottomSheetDialog] showing the sheet.
     * @return The maximum height in pixels.
     */
    protected fun getMaxSheetHeight(bottomSheetDialog: BottomSheetDialog): Int {
        // Every call also reapplies the configured dim amount to the window, because
        // getScreenHeight sets it as a side effect.
        return getScreenHeight(bottomSheetDialog)
    }

    /**
     * Abstract property that holds the content state of the bottom sheet.
     *
     * Subclasses must implement this to provide the UI content for the sheet.
     *
     * @see BottomSheetContent
     */
    abstract val ui: BottomSheetContent

    /**
     * Limits the height of the bottom sheet based on the calculated maximum height.
     *
     * Makes the surrounding views transparent and shrinks the [FrameLayout] of the sheet when it is taller
     * than the maximum height.
     *
     * @param bottomSheetDialog The [BottomSheetDialog] instance.
     */
    private fun limitSheetHeight(bottomSheetDialog: BottomSheetDialog) {
        // Any of these views may be missing. Each step is then skipped rather than failing.
        val frameLayout: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        val dialogLayout: View? = bottomSheetDialog.findViewById(R.id.touch_outside)
        val coordinatorLayout: CoordinatorLayout? = bottomSheetDialog.findViewById(R.id.coordinator)

        // With these layers transparent, the overlay behind the sheet comes only from the window
        // dim amount.
        dialogLayout?.setBackgroundColor(Color.TRANSPARENT)
        coordinatorLayout?.setBackgroundColor(Color.TRANSPARENT)

        frameLayout?.let { bottomSheet ->
            val layoutParams = bottomSheet.layoutParams
            // The value is read when the dialog is shown. If the sheet has not been measured yet
            // it is 0, and no limit is applied.
            val actualHeight = bottomSheet.measuredHeight
            val maxHeight = getMaxSheetHeight(bottomSheetDialog)

            // The sheet is only ever shrunk, never grown. For example, with a 2400 px screen, a
            // sheet measured at 2600 px gets a height of 2400 px, while a 1200 px sheet keeps its
            // own height.
            if (actualHeight > maxHeight) {
                layoutParams.height = maxHeight
                bottomSheet.layoutParams = layoutParams
            }
        }
    }

    /**
     * Places the node first in the accessibility traversal order.
     *
     * @param semantics The [SemanticsPropertyReceiver] to configure.
     */
    private fun hideSemantics(semantics: SemanticsPropertyReceiver) {
        // Traversal order goes from the lowest index to the highest. The content column at -1 is
        // read before the header at 100, and nodes left at the default 0 fall between them.
        semantics.traversalIndex = -1f
    }

    /**
     * Places the node after the content in the accessibility traversal order.
     *
     * @param semantics The [SemanticsPropertyReceiver] to configure.
     */
    private fun showSemantics(semantics: SemanticsPropertyReceiver) {
        semantics.traversalIndex = 100f
    }

    /**
     * Returns the Android View held by the [BottomSheetContent.View] content state.
     *
     * @param errorHandler The content state holding the view.
     * @param context The Context in which the view is created.
     * @return A [View] instance of the content.
     */
    private fun createView(errorHandler: BottomSheetContent.View, context: Context): View {
        // The context is not used. The view instance comes from the content state.
        return errorHandler.view
    }

    /**
     * Creates a Compose-based view to host the bottom sheet's content.
     *
     * Sets up the [ComposeView] with the FLAME theme and the bottom sheet component.
     *
     * @param context The Context to use for creating the view.
     * @return A [ComposeView] containing the bottom sheet UI.
     */
    private fun createComposeView(context: Context): ComposeView {
        return ComposeView(context).apply {
            // The composition is disposed when the view tree lifecycle is destroyed, not when the
            // view detaches from the dialog window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FlameAppTheme {
                    BottomSheetComponent()
                }
            }
        }
    }

    /**
     * Retrieves the screen height for layout calculations.
     *
     * Also applies the dim amount from the configuration to the dialog window.
     *
     * @param bottomSheetDialog The [BottomSheetDialog] instance.
     * @return The screen height in pixels.
     */
    private fun getScreenHeight(bottomSheetDialog: BottomSheetDialog): Int {
        val displayMetrics = DisplayMetrics()
        // If the dialog has no window, heightPixels stays 0.
        bottomSheetDialog.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // setDimAmount takes values from 0 (no dim) to 1 (fully opaque).
        bottomSheetDialog.window?.setDimAmount(
            bottomSheetViewModel.config.overlayBackgroundAlpha
        )
        return displayMetrics.heightPixels
    }

    /**
     * Handles the dialog's show event, limiting the sheet's height.
     *
     * @param bottomSheetDialog The [BottomSheetDialog] instance.
     * @param dialogInterface The [DialogInterface] for the dialog.
     */
    private fun onDialogShow(bottomSheetDialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        limitSheetHeight(bottomSheetDialog)
    }

    /**
     * The Composable function that renders the bottom sheet's UI components.
     *
     * Adjusts the layout based on the configuration (e.g., full screen, scrolling, header) and handles the content state.
     */
    @Composable
    fun BottomSheetComponent() {
        val config = bottomSheetViewModel.config
        val borderShape = RoundedCornerShape(
            topStart = config.flameTheme.borderRadius.rounded,
            topEnd = config.flameTheme.borderRadius.rounded
        )
        // The same background and rounded shape are reused on the header, so scrolled content
        // passing under it stays hidden.
        var bgModifier: Modifier = Modifier.background(
            color = config.flameTheme.color.surface,
            shape = borderShape
        )

        // config.modifier is applied first, outside the test tag, background and size modifiers
        // added here.
        Box(
            modifier = config.modifier
                .withTestTag(sheetTag)
                .then(bgModifier)
                .then(
                    if (config.isFullScreen) {
                        Modifier.fillMaxSize()
                    } else Modifier.fillMaxWidth()
                )
        ) {

            Column(
                modifier = Modifier
                    .semantics { hideSemantics(this) }
                    .fillMaxWidth()
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .then(
                        Modifier.verticalScroll(rememberScrollState()).takeIf { config.enabledScrollByDefault } ?: Modifier
                    )
                    .padding(
                        top = config.flameTheme.spacing.large,
                        start = config.flameTheme.spacing.medium,
                        end = config.flameTheme.spacing.medium,
                        bottom = config.flameTheme.spacing.medium
                    ),
                verticalArrangement = Arrangement.Top
            ) {
                // The content state is fetched again on every recomposition of this column.
                ui.let {
                    when (it) {
                        is BottomSheetContent.Compose -> {
                            it.content()
                        }

                        is BottomSheetContent.View -> {
                            // The factory runs once per AndroidView node and receives the view
                            // held by the content state.
                            AndroidView(factory = { context -> createView(it, context) })
                        }

                        is BottomSheetContent.Binding -> {
                            AndroidViewBinding(it.factory)
                        }
                    }
                }
            }

            // Header drawn over the top of the content
            Box(
                modifier = Modifier
                    .then(bgModifier)
                    .height(config.flameTheme.spacing.large)
                    .semantics { showSemantics(this) }
            ) {
                // The handle line is shown only on draggable sheets. A Line header on a
                // non-draggable sheet draws nothing here.
                if (config.isDraggable &&
                    (config.header == BottomSheetHeader.Line || config.header == BottomSheetHeader.LineAndClose)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = config.flameTheme.spacing.medium),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        Image(
                            modifier = Modifier.withTestTag(sheetTag + "_line"),
                            painter = painterResource(FlameR.drawable.ic_bottom_sheet_line),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(config.flameTheme.color.line)
                        )
                    }
                }
                // The close icon does not depend on isDraggable.
                if (config.header == BottomSheetHeader.LineAndClose || config.header == BottomSheetHeader.Close) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = config.flameTheme.spacing.small, end = config.flameTheme.spacing.small)
                            .size(32.dp),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        Image(
                            modifier = Modifier
                                .withTestTag(sheetTag + "_close")
                                .clickable(role = Role.Button, onClick = ::dismissWithCancel),
                            painter = painterResource(FlameR.drawable.ic_close),
                            contentDescription = config.contentDescription.closeContentDescription,
                            colorFilter = ColorFilter.tint(config.flameTheme.color.icon)
                        )
                    }
                }
            }
        }
    }

    /**
     * Lifecycle method called when the fragment is created.
     *
     * Sets a frameless dialog style with the FLAME bottom sheet theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created. onCreateDialog reads the resulting
        // `theme`.
        setStyle(STYLE_NO_FRAME, FlameR.style.BottomSheetDialogTheme)
    }

    /**
     * Creates the dialog instance for the bottom sheet.
     *
     * Configures the [BottomSheetDialog] with behavior and callbacks based on the provided configuration.
     *
     * @param savedInstanceState The saved instance state bundle.
     * @return The configured [Dialog] instance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = object : BottomSheetDialog(
            requireContext(),
            theme
        ) {
            // This runs for back presses and outside touches while the sheet is cancelable. The
            // listener is notified after the dialog has started cancelling.
            override fun cancel() {
                super.cancel()
                (bottomSheetViewModel as? SheetCancelListener)?.onCancel()
            }
        }

        config?.let {
            // The config is only pushed when set. After the fragment is recreated the field is
            // null again, and the ViewModel keeps the config it already holds.
            bottomSheetViewModel.config = it
        }

        bottomSheetDialog.setOnShowListener {
            onDialogShow(bottomSheetDialog, it)
        }

        bottomSheetDialog.behavior.apply {
            // The sheet wraps its content and opens fully expanded. Because skipCollapsed is set,
            // dragging it down goes straight to hidden with no collapsed stop.
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true

            // A draggable config leaves the behavior and cancelability at their defaults.
            if (!bottomSheetViewModel.config.isDraggable) {
                isDraggable = false
                // With the fragment not cancelable, back and outside touches no longer close the
                // sheet. A Close or LineAndClose header is then the only built-in way to close it.
                this@BottomSheet.isCancelable = false
            }
            // A non-cancelable config keeps back and outside touches from closing the sheet.
            if (!bottomSheetViewModel.config.isCancelable) {
                this@BottomSheet.isCancelable = false
            }
        }
        // The window title is what accessibility services announce for the dialog. A single space
        // stands in when no title is configured.
        bottomSheetDialog.setTitle(
            title ?: " "
        )
        return bottomSheetDialog
    }

    /**
     * Dismisses the bottom sheet with a cancel callback if applicable.
     *
     * Calls [SheetCancelListener.onCancel] on the ViewModel if it implements the listener.
     */
    open fun dismissWithCancel() {
        (bottomSheetViewModel as? SheetCancelListener)?.onCancel()
        // This calls dismiss rather than cancel, so the cancel() override does not run and
        // onCancel fires only once per close click.
        this@BottomSheet.dismiss()
    }

    /**
     * Creates the view for the bottom sheet.
     *
     * Returns a [ComposeView] hosting the bottom sheet UI.
     *
     * @param inflater The [LayoutInflater] to inflate the view.
     * @param container The [ViewGroup] container for the view.
     * @param savedInstanceState The saved instance state bundle.
     * @return The [ComposeView] for the bottom sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // inflater.context carries the dialog's themed context, which the ComposeView inherits.
        return createComposeView(inflater.context)
    }

}
