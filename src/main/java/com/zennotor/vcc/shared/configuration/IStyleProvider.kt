/*
 * Declares how configured colors, images and gradients are applied to Android views, drawables,
 * buttons, progress and rating bars, border layouts and spannable text, and exposes the
 * FastCustomizationConfig they come from. Most setters accept a nullable target, and overloads add
 * a stroke width or separate background and stroke colors.
 */
package com.zennotor.vcc.shared.configuration

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import com.zennotor.libraries.borderframelayout.view.BorderFrameLayout
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig

/**
 * Every color argument is a String except in the Int overload of setSpannableColor; getColor
 * returns an Int for such a string. A null color (unset in FastCustomizationConfig) or a null view
 * leaves the view as it is.
 */
interface IStyleProvider {
    fun setTextViewTextColor(textView: TextView?, color: String?)
    fun setTextViewLinkTextColor(textView: TextView?, color: String?)
    fun setViewBackgroundColor(view: View?, color: String?)
    fun setViewBackgroundResource(view: View?, resource: Int)
    fun setImageViewImage(imageView: ImageView?, image: String?)
    fun setCompoundButtonColor(compoundButton: CompoundButton?, color: String?)
    /**
     * The overload taking a width lets the caller set the stroke thickness explicitly.
     */
    fun setViewBackgroundStroke(view: View?, color: String?)
    fun setDrawableBackgroundStroke(drawable: Drawable?, color: String?)
    fun setViewBackgroundStroke(view: View?, color: String?, width: Int)
    fun setDrawableBackgroundStroke(drawable: Drawable?, color: String?, width: Int)
    /**
     * One color here; the overloads give background and stroke colors separately, and the last
     * also takes a stroke width.
     */
    fun setViewBackgroundColorAndStroke(view: View?, color: String?)
    fun setViewBackgroundColorAndStroke(view: View?, backgroundColor: String?, strokeColor: String?)
    fun setViewBackgroundColorAndStroke(view: View?, backgroundColor: String?, strokeColor: String?, strokeWidth: Int)
    /**
     * Takes a non-null ImageView, unlike most setters here, so callers must null-check first;
     * setProgressBarColor is the same.
     */
    fun setImageViewColor(imageView: ImageView, color: String?)
    fun setImageViewBackgroundTintColor(imageView: ImageButton?, color: String?)
    fun setProgressBarColor(progressBar: ProgressBar, color: String?)
    fun setProgressBarProgressColor(progressBar: ProgressBar?, color: String?)
    fun setProgressBarBackgroundColorAndStroke(progressBar: ProgressBar, backgroundColor: String?, strokeColor: String?)
    fun setEnabledDisabledOvalBackground(imageView: ImageView, enabledColor: String?, disabledColor: String?)
    /**
     * Nullable return, unlike getEnabledDisabledColorStateList, so callers must handle a missing
     * list.
     */
    fun getCheckedColorStateList(checkedColor: String?, uncheckedColor: String?): ColorStateList?
    fun getEnabledDisabledColorStateList(enabledColor: String?, disabledColor: String?): ColorStateList
    /**
     * Returns a primitive Int, so even a null color string must yield some Int.
     */
    fun getColor(color: String?): Int
    fun setDrawableStrokeColor(drawable: Drawable?, color: String?)
    fun setDrawableStrokeColor(drawable: Drawable?, color: String?, width: Int)
    fun setDrawableBackgroundColor(drawable: Drawable?, color: String?)
    fun setLayoutBackgroundImage(layout: View, image: String?)
    fun setButtonBackgroundTintColor(button: Button?, color: String?)
    fun setButtonBackgroundColor(button: Button?, color: String?)
    fun setButtonStrokeColor(button: Button?, color: String?)
    fun setButtonFontColor(button: Button?, color: String?)
    fun setButtonIconColor(imageButton: ImageView?, enabledColor: String?, disabledColor: String?)
    fun setButtonEnabledColor(imageView: ImageView?, enabledColor: String?)
    fun setRatingBarColor(ratingBar: RatingBar, color: String?)
    fun setApplicationViewBackground(view: View?)
    /**
     * Gradient ends are GradientBackground values, not color strings.
     */
    fun setButtonActiveInactiveGradientBackground(view: View?, startColor: FastCustomizationConfig.GradientBackground?, endColor: FastCustomizationConfig.GradientBackground?)
    fun setButtonGradientBackground(view: View?, startColor: FastCustomizationConfig.GradientBackground?)
    /**
     * Non-null, so callers need no null check.
     */
    var fastCustomizationConfig: FastCustomizationConfig
    /**
     * Every argument defaults to null, so callers can name only the edges they want to color.
     */
    fun setBorderFrameLayoutBorderColor(
        borderFrameLayout: BorderFrameLayout? = null,
        startColor: String? = null,
        topColor: String? = null,
        endColor: String? = null,
        bottomColor: String? = null
    )
    fun setSpannableColor(spannable: Spannable?, color: String?)

    /**
     * For a color already resolved to an Int, such as a getColor result; the Spannable must be
     * non-null.
     */
    fun setSpannableColor(spannable: Spannable, color: Int)

    /**
     * Defaulted border parameters sit between required ones, so a caller that skips enabledBorder
     * must pass disabledBackground by name.
     */
    fun mutateDrawableEnabledDisabledStates(
        drawable: Drawable,
        enabledBackground: String?,
        enabledBorder: String? = null,
        disabledBackground: String?,
        disabledBorder: String? = null
    ): StateListDrawable
}
