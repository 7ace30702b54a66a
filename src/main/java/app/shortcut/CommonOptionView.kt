/*
 * Holds the look and state of one option button as Android resource ids plus optional test tags,
 * with value equality written out by hand. equals and hashCode walk the same fields, so equal
 * instances always hash alike. Both leave out bgMedium, bgLarge, bgXLarge, tag and
 * optionButtonTag, while toString prints every constructor field. Most fields are var, so changing
 * a compared field while an instance sits in a hash-based set or map changes its hash.
 */
package app.shortcut

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.activity.result.ColorIds
import app.activity.result.DimenIds
import app.activity.result.DrawableIds
import app.activity.result.IdIds

/**
 * A null id means that element is absent. The mapping extensions compare bg and iconColor against
 * their default ids to tell an unset value from a chosen one.
 */
class CommonOptionView(
    @DrawableRes
    var bg: Int = DrawableIds.defaultBackground,
    @DrawableRes
    val bgMedium: Int? = null,
    @DrawableRes
    val bgLarge: Int? = null,
    @DrawableRes
    val bgXLarge: Int? = null,
    @DrawableRes
    var icon: Int? = null,
    @DrawableRes
    var imageBackground: Int? = null,
    @ColorRes
    var iconColor: Int = ColorIds.defaultIconColor,
    @ColorRes
    val imageBackgroundTint: Int? = ColorIds.defaultIconColor,
    @StringRes
    var text: Int? = null,
    @StringRes
    var description: Int? = null,
    @ColorRes
    var textColor: Int = ColorIds.defaultTextColor,
    var isActive: Boolean = true,
    var infoLabel: ShortcutLabel = ShortcutLabel.Empty,
    var offerUrl: String? = null,
    var titleTag: CharSequence? = null,
    var iconTag: CharSequence? = null,
    var labelTag: CharSequence? = null,
    var buttonTag: CharSequence? = null,
    var imageTag: CharSequence? = null,
    var tag: CharSequence? = null,
    val isDragEnabled: Boolean = true,
    val emptyDrag: Int = DrawableIds.defaultEmptyDrag,
    var font: Int = IdIds.defaultFont,
    @DimenRes
    var textSize: Int = DimenIds.defaultTextSize,
    @DimenRes
    var elevation: Int = DimenIds.defaultElevation,
    @DrawableRes
    var selectableForeground: Int = DrawableIds.defaultSelectableForeground,
    var isIconTintable: Boolean = true,
) {

    /** Test tag of the option button; set by the send-money navigation tags, outside equality. */
    var optionButtonTag: CharSequence? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means an instance of a subclass never
        // equals a plain CommonOptionView, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as CommonOptionView

        // Each check returns at the first differing field. Two options that differ only in
        // bgMedium, bgLarge, bgXLarge or tag still compare equal.
        if (bg != other.bg) return false
        if (icon != other.icon) return false
        if (imageBackground != other.imageBackground) return false
        if (iconColor != other.iconColor) return false
        if (imageBackgroundTint != other.imageBackgroundTint) return false
        if (text != other.text) return false
        if (description != other.description) return false
        if (textColor != other.textColor) return false
        if (isActive != other.isActive) return false
        if (infoLabel != other.infoLabel) return false
        if (offerUrl != other.offerUrl) return false
        if (titleTag != other.titleTag) return false
        if (iconTag != other.iconTag) return false
        if (labelTag != other.labelTag) return false
        if (buttonTag != other.buttonTag) return false
        if (imageTag != other.imageTag) return false
        if (isDragEnabled != other.isDragEnabled) return false
        if (emptyDrag != other.emptyDrag) return false
        if (font != other.font) return false
        if (textSize != other.textSize) return false
        if (elevation != other.elevation) return false
        if (selectableForeground != other.selectableForeground) return false
        if (isIconTintable != other.isIconTintable) return false

        return true
    }

    /**
     * Folds each field into the running value with the multiply-by-31 step, using 0 for a null.
     * For example, bg 5 with icon null gives 5, then 31 * 5 + 0 = 155 before the next field. The
     * field set must match the one in equals, or equal objects could hash differently.
     */
    @Suppress("ComplexMethod")
    override fun hashCode(): Int {
        var result = bg
        result = 31 * result + (icon ?: 0)
        result = 31 * result + (imageBackground ?: 0)
        result = 31 * result + iconColor
        result = 31 * result + (imageBackgroundTint ?: 0)
        result = 31 * result + (text ?: 0)
        result = 31 * result + (description ?: 0)
        result = 31 * result + textColor
        result = 31 * result + isActive.hashCode()
        result = 31 * result + infoLabel.hashCode()
        result = 31 * result + (offerUrl?.hashCode() ?: 0)
        result = 31 * result + (titleTag?.hashCode() ?: 0)
        result = 31 * result + (iconTag?.hashCode() ?: 0)
        result = 31 * result + (labelTag?.hashCode() ?: 0)
        result = 31 * result + (buttonTag?.hashCode() ?: 0)
        result = 31 * result + (imageTag?.hashCode() ?: 0)
        result = 31 * result + isDragEnabled.hashCode()
        result = 31 * result + emptyDrag
        // font is a plain Int, so its hashCode is the value itself, the same as the raw adds on
        // the neighbouring lines.
        result = 31 * result + font.hashCode()
        result = 31 * result + textSize
        result = 31 * result + elevation
        result = 31 * result + selectableForeground
        result = 31 * result + isIconTintable.hashCode()
        return result
    }

    /**
     * Prints fields that equals ignores, so two equal instances can print differently.
     * optionButtonTag is not printed.
     */
    override fun toString(): String {
        return "CommonOptionView(bg=$bg, bgMedium=$bgMedium, bgLarge=$bgLarge, bgXLarge=$bgXLarge, icon=$icon, imageBackground=$imageBackground, iconColor=$iconColor, imageBackgroundTint=$imageBackgroundTint, text=$text, description=$description, textColor=$textColor, isActive=$isActive, infoLabel=$infoLabel, offerUrl=$offerUrl, titleTag=$titleTag, iconTag=$iconTag, labelTag=$labelTag, buttonTag=$buttonTag, imageTag=$imageTag, tag=$tag, isDragEnabled=$isDragEnabled, emptyDrag=$emptyDrag, font=$font, textSize=$textSize, elevation=$elevation, selectableForeground=$selectableForeground, isIconTintable=$isIconTintable)"
    }

    companion object {
        /**
         * One instance shared by every caller. Since most fields are var, writing to it changes
         * the default everyone else reads.
         */
        val `default`: CommonOptionView = CommonOptionView()
    }
}
