/*
 * Immutable model describing a modal's icon, texts, optional checkbox and clickable items, with
 * hand-written value equality, hashing and toString at each level, so models built from equal
 * parts compare equal. ClickableItems pairs an Orientation with a list of ClickableItem, a sealed
 * type whose Button and Link variants carry their own title, description, dismiss flag and click
 * lambda. The builders in this package fill these types, and ModalDataBuilder passes null for the
 * checkbox.
 */
package com.calnono.flame.components.view.v2.bottomsheet.modal.model

import app.bottomsheet2.TextFieldModalContent
import app.ui.wrapper.FlameImage
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import androidx.compose.ui.unit.Dp

/**
 * **Modal: model class**
 *
 * @param icon Modal main icon.
 * It can have a color, width and height defined.
 *
 * @param title Modal title.
 *
 * @param description Modal description.
 *
 * @param subDescription Modal sub-description, optional.
 *
 * @param checkBox Modal checkbox, see [CheckBox] class.
 *
 * @param clickableItems Group of clickable components to be displayed on the Modal, optional and by default input is null.
 * Its configuration is described in [ClickableItems] class.
 *
 */
class ModalData(
    val icon: Icon? = null,
    val title: String? = null,
    val description: String? = null,
    val subDescription: String? = null,
    val checkBox: CheckBox? = null,
    val clickableItems: ClickableItems? = null,
) : TextFieldModalContent {

    /**
     * Compares every constructor property with ==, so each nested type's own equals decides; a
     * distinct CheckBox instance or an item whose click lambda is a different instance makes two
     * models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalData) return false

        if (icon != other.icon) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (subDescription != other.subDescription) return false
        if (checkBox != other.checkBox) return false
        if (clickableItems != other.clickableItems) return false

        return true
    }

    /**
     * Folds each property into a 31-based hash, using 0 for null, in the same order as equals so
     * equal models hash equal. Example: with only title "a" set the result goes 0, then 97, then
     * 3007, 93217, 2889727 and finally 89581537.
     */
    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (subDescription?.hashCode() ?: 0)
        result = 31 * result + (checkBox?.hashCode() ?: 0)
        result = 31 * result + (clickableItems?.hashCode() ?: 0)
        return result
    }

    /**
     * Delegates to each nested type's toString, so a Button inside also prints its onClick lambda.
     */
    override fun toString(): String = "ModalData(icon=$icon, title=$title, description=$description, subDescription=$subDescription, checkBox=$checkBox, clickableItems=$clickableItems)"

    /**
     * Icon whose image is required; description, color and size may be null, and null values take
     * part in equality and hashing as plain nulls.
     */
    class Icon(
        val image: FlameImage,
        val contentDescription: String? = null,
        val color: Color? = null,
        val width: Dp? = null,
        val height: Dp? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false

            if (image != other.image) return false
            if (contentDescription != other.contentDescription) return false
            if (color != other.color) return false
            if (width != other.width) return false
            if (height != other.height) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the image hash with no null fallback, since image is non-nullable.
            var result = image.hashCode()
            result = 31 * result + (contentDescription?.hashCode() ?: 0)
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (width?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Icon(image=$image, contentDescription=$contentDescription, color=$color, width=$width, height=$height)"
    }

    /**
     * Has no properties and no equals override, so instances compare by identity: two ModalData
     * holding separate CheckBox objects are never equal.
     */
    class CheckBox

    /**
     * Pairs the items with a layout orientation; equality compares the orientation and then the
     * list element by element in order, so the same items in a different order are unequal.
     */
    class ClickableItems(
        val orientation: Orientation,
        val items: List<ClickableItem>,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClickableItems) return false

            if (orientation != other.orientation) return false
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = orientation.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String = "ClickableItems(orientation=$orientation, items=$items)"
    }

    enum class ButtonType {
        PRIMARY,
        SECONDARY,
    }

    /**
     * Sealed layout choice whose subclasses each redeclare fillWidth and pass it up, so reading it
     * through Orientation gives the subclass value.
     */
    sealed class Orientation(open val fillWidth: Boolean) {
        class Horizontal(override val fillWidth: Boolean = false) : Orientation(fillWidth) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Requires the exact Horizontal type, so Horizontal(true) and Vertical(true) are
                // unequal even though both hash to true.hashCode(), which is 1231.
                if (other !is Horizontal) return false

                if (fillWidth != other.fillWidth) return false

                return true
            }

            override fun hashCode(): Int = fillWidth.hashCode()

            override fun toString(): String = "Horizontal(fillWidth=$fillWidth)"
        }

        class Vertical(override val fillWidth: Boolean = false) : Orientation(fillWidth) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Vertical) return false

                if (fillWidth != other.fillWidth) return false

                return true
            }

            override fun hashCode(): Int = fillWidth.hashCode()

            override fun toString(): String = "Vertical(fillWidth=$fillWidth)"
        }
    }

    /**
     * Base for tappable items; its constructor fields are private, so callers read the title and
     * the rest through the subclasses' own public properties.
     */
    sealed class ClickableItem(
        private val title: String,
        private val contentDescription: String?,
        private val dismissOnClicked: Boolean,
        private val onClick: (() -> Unit),
    ) {
        /**
         * Returns the stored click lambda; Button and Link override it to return their own
         * onClick, which is the same lambda they pass up to this constructor.
         */
        open fun getFillWidth(): (() -> Unit) = onClick

        /**
         * Button variant: onClick defaults to an empty lambda and dismissOnClicked to true, and
         * type picks PRIMARY or SECONDARY.
         */
        class Button(
            val title: String,
            val contentDescription: String? = null,
            private val dismissOnClicked: Boolean = true,
            private val onClick: (() -> Unit) = {},
            val type: ButtonType,
        ) : ClickableItem(
            title,
            contentDescription,
            dismissOnClicked,
            onClick,
        ) {
            override fun getFillWidth(): (() -> Unit) = onClick

            // The only public way to read the dismiss flag, since both this class and the base
            // keep it private.
            fun isDismissOnClicked(): Boolean = dismissOnClicked

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Button) return false

                if (title != other.title) return false
                if (contentDescription != other.contentDescription) return false
                if (dismissOnClicked != other.dismissOnClicked) return false
                // Kotlin lambdas compare by reference, so two buttons with identical text and type
                // but separately created handlers are unequal and usually hash differently.
                if (onClick != other.onClick) return false
                if (type != other.type) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + (contentDescription?.hashCode() ?: 0)
                result = 31 * result + dismissOnClicked.hashCode()
                result = 31 * result + onClick.hashCode()
                result = 31 * result + type.hashCode()
                return result
            }

            override fun toString(): String =
                "Button(" +
                    "title=$title, " +
                    "contentDescription=$contentDescription, " +
                    "dismissOnClicked=$dismissOnClicked, " +
                    "onClick=$onClick, " +
                    "type=$type" +
                    ")"
        }

        /**
         * Link variant: unlike Button, onClick has no default and must be supplied, and an
         * optional ActionLinkIcon takes the place of the button type.
         */
        class Link(
            val title: String,
            val contentDescription: String? = null,
            private val dismissOnClicked: Boolean = true,
            private val onClick: (() -> Unit),
            val icon: ActionLinkIcon? = null,
        ) : ClickableItem(
            title,
            contentDescription,
            dismissOnClicked,
            onClick,
        ) {
            override fun getFillWidth(): (() -> Unit) = onClick

            fun isDismissOnClicked(): Boolean = dismissOnClicked

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Link) return false

                if (title != other.title) return false
                if (contentDescription != other.contentDescription) return false
                if (dismissOnClicked != other.dismissOnClicked) return false
                if (onClick != other.onClick) return false
                // A null icon only equals another null icon.
                if (icon != other.icon) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + (contentDescription?.hashCode() ?: 0)
                result = 31 * result + dismissOnClicked.hashCode()
                result = 31 * result + onClick.hashCode()
                result = 31 * result + (icon?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String =
                "Link(" +
                    "title=$title, " +
                    "contentDescription=$contentDescription, " +
                    "dismissOnClicked=$dismissOnClicked, " +
                    "onClick=$onClick, " +
                    "icon=$icon" +
                    ")"
        }
    }
}
