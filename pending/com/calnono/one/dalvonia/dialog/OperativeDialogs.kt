/*
 * Builds the abandon-flow dialogs for any Fragment. showFlameModal assembles a ModalData from
 * string resources and two buttons and shows it as a non-cancelable bottom sheet.
 * createGenericDialog fills a GenericDialogFragment that the caller must show itself.
 * createConfirmDialog is createGenericDialog preloaded with the abandon texts and a vertical
 * button layout. Both showFlameModal and createConfirmDialog default their confirm action to
 * defaultOkAction, which ends the operative flow with an Abandon state through this fragment's
 * controller view model.
 */
package com.calnono.one.dalvonia.dialog

import android.annotation.SuppressLint
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.dalvonia.controller.FragmentFactoryProducer
import com.calnono.one.dalvonia.controller.FragmentViewModelStoreProducer
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import app.common.view.toStringOrEmpty
import app.activity.result.DrawableIds
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import operative.flow.OperativeState
import tags.OneOperateDialogTags

/**
 * Texts are fetched through stringLoader at call time. Only the icon and the two button labels can
 * be changed; the title and description are always the abandon strings.
 */
@SuppressLint("ModalDataDetector")
fun Fragment.showFlameModal(
    stringLoader: StringLoader,
    okAction: () -> Unit = defaultOkAction(),
    iconResId: Int = IconKeys.abandonIcon,
    primaryButtonTextResId: Int = ResourceIds2.abandonPrimaryButton,
    secondaryButtonTextResId: Int = ResourceIds2.abandonSecondaryButton,
) {
    val modal = FlameModal()
    // The modal is added to this fragment's child fragment manager, not the activity's.
    val fragmentManager = childFragmentManager

    val modalDataBuilder = ModalDataBuilder()
    modalDataBuilder.icon = ModalData.Icon(
        image = FlameImage.Resource(iconResId),
        width = 64.dp,
        height = 64.dp
    )
    modalDataBuilder.title = stringLoader.getString(ResourceIds2.abandonTitle).toString()
    modalDataBuilder.description = stringLoader.getString(ResourceIds2.abandonDescription).toString()

    // Buttons go into the list in the order they are added, primary first and then secondary.
    val orientation = ModalData.Orientation.Vertical(true)
    val clickableItemsBuilder = ClickableItemsBuilder()
    clickableItemsBuilder.buttons.add(
        ButtonBuilder(ModalData.ButtonType.PRIMARY).apply {
            title = stringLoader.getString(primaryButtonTextResId).toString()
            onClick = { okAction() }
        }.build()
    )
    // The secondary button gets a title but no onClick here.
    clickableItemsBuilder.buttons.add(
        ButtonBuilder(ModalData.ButtonType.SECONDARY).apply {
            title = stringLoader.getString(secondaryButtonTextResId).toString()
        }.build()
    )
    if (clickableItemsBuilder.buttons.isNotEmpty()) {
        modalDataBuilder.clickableItems = ModalData.ClickableItems(orientation, clickableItemsBuilder.buttons)
    }

    modal.showModal(
        fragmentManager = fragmentManager,
        modalData = modalDataBuilder.build(),
        bottomSheetConfig = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = stringLoader.getString(ResourceIds2.closeContentDescription).toStringOrEmpty()
            ),
            isCancelable = false
        ),
        tag = OneOperateDialogTags.Close.tag
    )
}

/**
 * Only configures the fragment and returns it; nothing is shown until the caller does so. A null
 * button text skips that setter, so no text is set for that button here.
 */
fun Fragment.createGenericDialog(
    buttonPositive: CharSequence?,
    buttonNegative: CharSequence?,
    title: CharSequence,
    description: CharSequence,
    closeContentDescription: CharSequence,
    orientationLayout: CustomGenericDialogFragment.ButtonsLayout,
    negativeAction: (() -> Unit)?,
    okAction: (() -> Unit)?
): GenericDialogFragment {

    val fragment = GenericDialogFragment()

    fragment.setImageRes(DrawableIds.genericDialogImage)
    fragment.setShowCloseButton(true)
    fragment.setButtonsLayout(orientationLayout)

    buttonPositive?.let { fragment.setPositiveText(it) }
    buttonNegative?.let { fragment.setNegativeText(it) }
    // The positive callback only runs okAction and does not dismiss the dialog, while the negative
    // one runs negativeAction first and then dismisses. A null action makes its tap do nothing
    // beyond that.
    fragment.setPositiveCallback { okAction?.invoke() }
    fragment.setNegativeCallback {
        negativeAction?.invoke()
        fragment.dismiss()
    }
    fragment.setDescriptionText(description)
    fragment.setTitleText(title)
    fragment.setCloseDescription(closeContentDescription)

    return fragment
}

/**
 * Both button texts come from the abandon confirm and cancel strings. negativeAction defaults to
 * null, so by default the cancel button just dismisses.
 */
fun Fragment.createConfirmDialog(
    stringLoader: StringLoader,
    okAction: () -> Unit = defaultOkAction(),
    negativeAction: (() -> Unit)? = null
): GenericDialogFragment =
    createGenericDialog(
        buttonPositive = stringLoader.getString(ResourceIds2.abandonConfirmButton),
        buttonNegative = stringLoader.getString(ResourceIds2.abandonCancelButton),
        title = stringLoader.getString(ResourceIds2.abandonTitle),
        description = stringLoader.getString(ResourceIds2.abandonDescription),
        closeContentDescription = stringLoader.getString(ResourceIds2.closeContentDescription),
        orientationLayout = CustomGenericDialogFragment.ButtonsLayout.VERTICAL,
        negativeAction = negativeAction,
        okAction = okAction
    )

/**
 * Returns a lambda rather than running anything. The controller is resolved lazily from this
 * fragment's view model store and factory only when the lambda is invoked, for example on a
 * primary button tap, and is then told to end with OperativeState.Abandon. As a default argument,
 * the fragment it captures is the one the show or create function was called on.
 */
private fun Fragment.defaultOkAction(): () -> Unit = {
    val controller by createViewModelLazy(
        this,
        FragmentViewModelStoreProducer(this),
        FragmentFactoryProducer(this)
    )
    controller.endWith(OperativeState.Abandon())
}
