/*
 * Builds and shows a FlameModal bottom sheet from a ModalSheetConfig for a Fragment, resolving all
 * text through the implementer's resourceProvider. showGenericDialog copies the config's text,
 * icon and orientation into a ModalDataBuilder. It has fillActions append a link and up to two
 * buttons to a ClickableItemsBuilder, then passes the built data and a BottomSheetConfig to
 * showModal on the fragment's childFragmentManager. Each clickable item and the dismiss listener
 * run the matching callback argument when one is given. Item clicks fall back to the matching
 * lambda on the config, while dismissal does not.
 */
package ui.modalsheet

import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.LinkBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import listener.DismissListener

/**
 * Implementers only supply resourceProvider; showGenericDialog and the private helpers below all
 * have default bodies.
 */
interface GenericModalHost {
    fun Fragment.showGenericDialog(
        type: ModalSheetConfig,
        okAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
        closeAction: (() -> Unit)? = null,
        linkAction: (() -> Unit)? = null,
    ) {
        val modal = FlameModal()

        // Null when headerTextRes is unset, in which case orEmpty below makes the accessibility
        // header an empty string.
        val headerText = type.headerTextRes?.let { resourceProvider.getString(it).toString() }
        val contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            headerText = headerText.orEmpty(),
        )

        // Dismissal runs only the closeAction argument, never the config's closeAction; the
        // fragment tag falls back to FlameModal when the config gives none.
        modal.showModal(
            fragmentManager = childFragmentManager,
            bottomSheetData = ModalDataBuilder().apply {
                // A direct title wins over titleRes; since titleRes is a non-null Int, a resource
                // lookup happens whenever title is null.
                setTitle((type.title ?: resourceProvider.getString(type.titleRes))?.toString())
                // Same precedence as the title, but when both description and descriptionRes are
                // null, null is passed.
                setDescription(
                    (type.description ?: type.descriptionRes?.let { resourceProvider.getString(it) })?.toString()
                )
                // No icon is set unless icon is non-null; the Float sizes are read as dp, so an
                // iconWidth of 24f becomes 24.dp.
                setIcon(
                    type.icon?.let { icon ->
                        ModalData.Icon(
                            resource = FlameImage.Resource(icon),
                            tintColor = type.iconTint,
                            iconWidth = type.iconWidth.dp,
                            iconHeight = type.iconHeight.dp,
                        )
                    }
                )
                // Both branches copy fillWidth and collect items the same way; only the
                // orientation type and the two-item horizontal limit differ.
                if (type.orientation is ModalData.Orientation.Vertical) {
                    val orientation = ModalData.Orientation.Vertical(
                        fillWidth = type.orientation.fillWidth
                    )
                    val builder =
                        ClickableItemsBuilder()
                    // linkAction fills the onCloseAction parameter of fillActions, so it is what
                    // the link item runs on click, while closeAction stays reserved for dismissal.
                    fillActions(
                        builder,
                        type,
                        okAction,
                        negativeAction,
                        linkAction
                    )

                    // With no label resources set, the builder stays empty and no clickable items
                    // are attached.
                    if (builder.items.isNotEmpty()) {
                        setClickableItems(
                            ModalData.ClickableItems(
                                orientation = orientation, items = builder.items
                            )
                        )
                    }
                } else {
                    val orientation = ModalData.Orientation.Horizontal(
                        fillWidth = type.orientation.fillWidth
                    )
                    val builder =
                        ClickableItemsBuilder()
                    fillActions(
                        builder,
                        type,
                        okAction,
                        negativeAction,
                        linkAction
                    )
                    // fillActions adds at most three items; with closeLabelRes, primaryLabelRes
                    // and negativeLabelRes all set the size is 3, so this throws while the modal
                    // data is built and showModal is never called.
                    if (builder.items.size > 2) throw IllegalArgumentException("Horizontal clickable items can have a maximum of 2 elements")
                    if (builder.items.isNotEmpty()) {
                        setClickableItems(
                            ModalData.ClickableItems(
                                orientation = orientation, items = builder.items
                            )
                        )
                    }
                }
            }.build(),
            onDismiss = DismissListener { invokeAction(closeAction) },
            config = BottomSheetConfig(
                stateType = type.style,
                isDismissible = type.isDismissible,
                contentDescription = contentDescription,
            ),
            tag = type.tag ?: "FlameModal",
        )
    }

    /**
     * Resource provider consumed by the default showGenericDialog implementation.
     */
    val resourceProvider: LocalizedStrings

    /**
     * Adds the optional link first, then the primary and secondary buttons in the order given by isSecondaryFirst.
     */
    private fun fillActions(
        builder: ClickableItemsBuilder,
        type: ModalSheetConfig,
        onOkAction: (() -> Unit)?,
        onNegativeAction: (() -> Unit)?,
        onCloseAction: (() -> Unit)?,
    ) {
        // Items are appended to builder.items in place, so the order of these blocks is the order
        // handed to ModalData.ClickableItems.
        fun addActionButtons() {
            type.closeLabelRes?.let { closeLabel ->
                builder.items.add(
                    LinkBuilder().apply {
                        // Null is passed when buttonIconRes is unset, so the link gets no icon;
                        // otherwise the icon is placed left of the title.
                        setIcon(
                            type.buttonIconRes?.let {
                                ActionLinkIconBuilder().apply {
                                    setIcon(FlameImage.Resource((it)))
                                    setPosition(IconPosition.LEFT)
                                }.build()
                            },
                        )
                        // One string serves as both the visible title and the content description.
                        setTitle(resourceProvider.getString(closeLabel).toString())
                        setContentDescription(resourceProvider.getString(closeLabel).toString())
                        setOnClick { invokeCloseAction(onCloseAction, type) }
                    }.build()
                )
            }


            // True gives link, secondary, primary; false gives link, primary, secondary. Clicks
            // behave the same either way, since the paired invoke helpers share their fallbacks.
            if (type.isSecondaryFirst) {
                type.negativeLabelRes?.let { negativeLabel ->
                    builder.items.add(
                        ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
                            setTitle(resourceProvider.getString(negativeLabel).toString())
                            setOnClick { invokeNegativeAction(onNegativeAction, type) }
                        }.build(),
                    )
                }
                type.primaryLabelRes?.let { primaryLabel ->
                    builder.items.add(
                        ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                            setTitle(resourceProvider.getString(primaryLabel).toString())
                            setOnClick { invokePrimaryAction(onOkAction, type) }
                        }.build(),
                    )
                }
            } else {
                type.primaryLabelRes?.let { primaryLabel ->
                    builder.items.add(
                        ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
                            setTitle(resourceProvider.getString(primaryLabel).toString())
                            setOnClick { invokeOkAction(onOkAction, type) }
                        }.build(),
                    )
                }

                type.negativeLabelRes?.let { negativeLabel ->
                    builder.items.add(
                        ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
                            setTitle(resourceProvider.getString(negativeLabel).toString())
                            setOnClick { invokeSecondaryAction(onNegativeAction, type) }
                        }.build(),
                    )
                }
            }
        }

        addActionButtons()
    }

    /**
     * Runs the action only if it is non-null, with no config fallback, unlike the helpers below.
     */
    private fun invokeAction(action: (() -> Unit)?) { action?.invoke() }
    /**
     * Each of these helpers prefers the explicit argument and otherwise runs the config lambda;
     * with both null the click does nothing. Primary and Ok both fall back to action, and Negative
     * and Secondary both fall back to secondaryAction.
     */
    private fun invokeCloseAction(action: (() -> Unit)?, type: ModalSheetConfig) {
        (action ?: type.closeAction)?.invoke()
    }

    private fun invokeNegativeAction(action: (() -> Unit)?, type: ModalSheetConfig) {
        (action ?: type.secondaryAction)?.invoke()
    }

    private fun invokePrimaryAction(action: (() -> Unit)?, type: ModalSheetConfig) {
        (action ?: type.action)?.invoke()
    }

    private fun invokeOkAction(action: (() -> Unit)?, type: ModalSheetConfig) {
        (action ?: type.action)?.invoke()
    }

    private fun invokeSecondaryAction(action: (() -> Unit)?, type: ModalSheetConfig) {
        (action ?: type.secondaryAction)?.invoke()
    }
}
