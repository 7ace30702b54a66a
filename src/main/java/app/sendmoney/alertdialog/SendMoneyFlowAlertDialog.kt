/*
 * Holds the settings for one modal sheet and exposes them to a sheet renderer through the
 * ModalSheetConfig interface. Constructor properties carry the raw values, and the getters below
 * pass them on under the interface's property names, so callers build it with this class's names
 * while the renderer reads the interface's. equals and hashCode are written out by hand over all
 * twenty-two constructor properties in declaration order, so two instances match only when every
 * one of them does.
 */
package app.sendmoney.alertdialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import ui.modalsheet.ModalSheetConfig

/**
 * Only titleRes and buttonRed lack defaults, so every instance has a title resource and a primary
 * label. title and description are var and feed equals and hashCode, so changing them while the
 * instance is a hash key breaks lookups.
 */
data class SendMoneyFlowAlertDialog(
    @StringRes override val titleRes: Int,
    @StringRes val buttonRed: Int,
    @DrawableRes override val icon: Int? = null,
    override var title: CharSequence? = null,
    override var description: CharSequence? = null,
    @StringRes override val descriptionRes: Int? = null,
    @StringRes val buttonWhite: Int? = null,
    override val action: (() -> Unit)? = null,
    override val secondaryAction: (() -> Unit)? = null,
    override val closeAction: (() -> Unit)? = null,
    val isCancelable: Boolean = false,
    val iconColor: Color? = null,
    @StringRes val closeIconContentDesc: Int? = null,
    override val iconWidth: Float = 64f,
    override val iconHeight: Float = 64f,
    val bottomSheetType: SheetStateType = SheetStateType.CollapsedState,
    val hasButtonsInverted: Boolean = false,
    override val orientation: ModalData.Orientation = ModalData.Orientation.Vertical(),
    @StringRes val titleLink: Int? = null,
    @DrawableRes val iconLink: Int? = null,
    val linkAction: (() -> Unit)? = null,
    override val tag: String? = null
) : ModalSheetConfig {
    override val iconTint: Color?
        get() = iconColor

    /**
     * Not part of the interface; it only returns linkAction under another name.
     */
    val onLinkClick: (() -> Unit)?
        get() = linkAction

    override val closeLabelRes: Int?
        get() = titleLink

    override val headerTextRes: Int?
        get() = closeIconContentDesc

    override val style: SheetStateType
        get() = bottomSheetType

    /**
     * The sheet is dismissible only when isCancelable is passed as true, because it defaults to
     * false.
     */
    override val isDismissible: Boolean
        get() = isCancelable

    override val isSecondaryFirst: Boolean
        get() = hasButtonsInverted

    override val negativeLabelRes: Int?
        get() = buttonWhite

    /**
     * Never null here, because buttonRed is a required Int, even though the interface type allows
     * null.
     */
    override val primaryLabelRes: Int?
        get() = buttonRed

    override val buttonIconRes: Int?
        get() =iconLink

    /**
     * This replaces the equals the data class would generate. It checks the same properties as
     * hashCode and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Rejects null and every other type; a data class cannot be subclassed, so only this exact
        // class passes.
        if (other !is SendMoneyFlowAlertDialog) {
            return false
        }

        if (titleRes != other.titleRes) {
            return false
        }
        if (buttonRed != other.buttonRed) {
            return false
        }
        if (icon != other.icon) {
            return false
        }
        // CharSequence values use their own equals: a String compares content, while other
        // CharSequence types may not.
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        if (descriptionRes != other.descriptionRes) {
            return false
        }
        if (buttonWhite != other.buttonWhite) {
            return false
        }
        // Callbacks use their own equals, so two separately created lambda literals make dialogs
        // unequal even when they run the same code.
        if (action != other.action) {
            return false
        }
        if (secondaryAction != other.secondaryAction) {
            return false
        }
        if (closeAction != other.closeAction) {
            return false
        }
        if (isCancelable != other.isCancelable) {
            return false
        }
        if (iconColor != other.iconColor) {
            return false
        }
        if (closeIconContentDesc != other.closeIconContentDesc) {
            return false
        }
        if (iconWidth != other.iconWidth) {
            return false
        }
        if (iconHeight != other.iconHeight) {
            return false
        }
        if (bottomSheetType != other.bottomSheetType) {
            return false
        }
        if (hasButtonsInverted != other.hasButtonsInverted) {
            return false
        }
        if (orientation != other.orientation) {
            return false
        }
        if (titleLink != other.titleLink) {
            return false
        }
        if (iconLink != other.iconLink) {
            return false
        }
        if (linkAction != other.linkAction) {
            return false
        }
        if (tag != other.tag) {
            return false
        }

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, with null
     * adding 0. For titleRes 5 and buttonRed 7, the first two steps give 5, then 31*5+7=162.
     */
    override fun hashCode(): Int {
        var result = titleRes.hashCode()
        result = 31 * result + buttonRed.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionRes?.hashCode() ?: 0)
        result = 31 * result + (buttonWhite?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (secondaryAction?.hashCode() ?: 0)
        result = 31 * result + (closeAction?.hashCode() ?: 0)
        result = 31 * result + isCancelable.hashCode()
        result = 31 * result + (iconColor?.hashCode() ?: 0)
        result = 31 * result + (closeIconContentDesc?.hashCode() ?: 0)
        result = 31 * result + iconWidth.hashCode()
        result = 31 * result + iconHeight.hashCode()
        result = 31 * result + bottomSheetType.hashCode()
        result = 31 * result + hasButtonsInverted.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + (titleLink?.hashCode() ?: 0)
        result = 31 * result + (iconLink?.hashCode() ?: 0)
        result = 31 * result + (linkAction?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow, so a negative result is expected and
        // harmless.
        return result
    }

}
