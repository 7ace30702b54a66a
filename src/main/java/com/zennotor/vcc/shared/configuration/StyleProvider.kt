/*
 * Recolors, strokes, tints and fills Android views and drawables from color strings and Base64
 * images, with client theme values read from a FastCustomizationConfig. Most color strings go
 * through getColor, which turns null or unparsable input into 0 (fully transparent). Some methods
 * call Color.parseColor directly instead, and either catch its exception or let it reach the
 * caller. Background methods branch on the runtime drawable type. StateListDrawable backgrounds
 * are handled by walking the children of their DrawableContainerState and passing unknown child
 * types back into the same dispatch. setApplicationViewBackground chooses between the client image
 * and the client color, then delegates to the image or color helpers.
 */
package com.zennotor.vcc.shared.configuration

import app.border.BorderDrawable
import injection.config.AppScope
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableContainer.DrawableContainerState
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat

import com.zennotor.libraries.borderframelayout.view.BorderFrameLayout
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig

import timber.log.Timber

//TODO: replace strings with hard coded colors with getColor which uses resources mapping
@AppScope
class StyleProvider(private val context: Context,
                    override var fastCustomizationConfig: FastCustomizationConfig) : IStyleProvider {
    /**
     * A null view is ignored, and a failing resource lookup is logged as a warning instead of
     * being thrown.
     */
    override fun setViewBackgroundResource(view: View?, resId: Int) {
        if (view == null)
            return

        try {
            view.setBackgroundResource(resId)
        } catch (e: Exception) {
            Timber.w(e, "Setting view background resource error")
        }
    }

    override fun setViewBackgroundColor(view: View?, color: String?) {
        if (view == null || color == null)
            return

        try {
            // An existing background is recolored in place, which keeps its shape, corners and
            // states. Only a view with no background gets a plain color fill.
            val background: Drawable? = view.background
            if (background != null) {
                setDrawableBackgroundColor(background, color)
            }
            else {
                // getColor returns 0 for an unparsable string, so a bad color gives a transparent
                // background rather than an exception.
                view.setBackgroundColor(getColor(color))
            }

        } catch (e: Exception) {
            Timber.w(e, "Setting view background color error")
        }
    }

    /**
     * Each supported type is matched in turn, and a drawable that fits none of the branches is
     * left unchanged. Exceptions from any branch, including the nested state-list walk, are caught
     * and logged here.
     */
    override fun setDrawableBackgroundColor(background: Drawable?, color: String?) {
        if (background == null || color == null)
            return

        // mutate() gives this drawable its own state, so the recolor does not reach other views
        // loaded from the same resource.
        background.mutate()
        try {
            if (background is StateListDrawable) {
                Timber.d("BackgroundDrawable drawable is StateListDrawable")
                setStateListBackgroundColor(background, color)
            }
            else if (background is GradientDrawable) {
                Timber.d("BackgroundDrawable drawable is GradientDrawable")
                background.setColor(getColor(color))
            }
            else if (background is ColorDrawable) { //Background color without shape
                Timber.d("BackgroundDrawable drawable is ColorDrawable")
                background.color = getColor(color)
            }
            else if (background is BitmapDrawable) {
                Timber.d("BackgroundDrawable drawable is BitmapDrawable")
                // With a SRC color filter, the filter color replaces every pixel in the bounds,
                // transparent ones included, so the image shows as a flat block of that color.
                background.setColorFilter(getColor(color), PorterDuff.Mode.SRC)
            }
            else if (background is LayerDrawable) {
                Timber.d("BackgroundDrawable drawable is LayerDrawable")
                background.setColorFilter(getColor(color), PorterDuff.Mode.SRC)
            }
            else if (DeviceInfoHelper.isSdkMin(Build.VERSION_CODES.LOLLIPOP) && background is RippleDrawable) {
                Timber.d("BackgroundDrawable drawable is RippleDrawable")
                background.setColorFilter(getColor(color), PorterDuff.Mode.SRC)
            }
            else if (background is NinePatchDrawable) {
                Timber.d("BackgroundDrawable drawable is NinePatchDrawable")
                background.setColorFilter(getColor(color), PorterDuff.Mode.SRC)
            }
        } catch (e: Exception) {
            Timber.w(e, "Setting view background color error")
        }
    }

    /**
     * Every non-null child of the shared container state gets the same color, so pressed, disabled
     * and default states all end up alike. A constantState that is not a DrawableContainerState
     * makes the cast throw, and the caller's try/catch logs it.
     */
    private fun setStateListBackgroundColor(backgroundDrawable: StateListDrawable, color: String?) {
        val drawableContainerState = backgroundDrawable.constantState as DrawableContainerState
        // The children array can hold null entries, so those are dropped before the loop.
        val children = drawableContainerState.children.filterNotNull()
        for (childDrawable in children) {
            when(childDrawable) {
                is BitmapDrawable -> {
                    Timber.d("BackgroundDrawable StateListDrawable drawable is BitmapDrawable")
                    childDrawable.setColorFilter(getColor(color), PorterDuff.Mode.SRC)
                }
                is GradientDrawable -> {
                    Timber.d("BackgroundDrawable StateListDrawable drawable is GradientDrawable")
                    childDrawable.setColor(getColor(color))
                }
                is ColorDrawable -> {
                    Timber.d("BackgroundDrawable StateListDrawable drawable is ColorDrawable")
                    childDrawable.color = getColor(color)
                }
                else -> {
                    Timber.d("BackgroundDrawable StateListDrawable drawable is undefined. run method on child")
                    // Nested containers, such as a LayerDrawable used for one state, go back
                    // through the general dispatcher, which mutates and recolors them.
                    setDrawableBackgroundColor(childDrawable, color)
                }
            }
        }
    }

    /**
     * A null color returns before the view is read. Otherwise the stroke width is
     * DEFAULT_DRAWABLE_STROKE_WIDTH_PX, which is 2 px.
     */
    override fun setViewBackgroundStroke(view: View?, color: String?) {
        if (color == null)
            return

        setViewBackgroundStroke(view, color, DEFAULT_DRAWABLE_STROKE_WIDTH_PX)
    }

    override fun setViewBackgroundStroke(view: View?, color: String?, strokePx: Int) {
        if (view == null)
            return

        try {
            val background = view.background
            // A null color or background is passed through as is; setDrawableBackgroundStroke
            // returns early on either.
            setDrawableBackgroundStroke(background, color, strokePx)
        } catch (e: Exception) {
            Timber.w(e, "Setting view background stroke error")
        }
    }

    /**
     * The same string is used for the fill and the border, so for example "#FF0000" gives a red
     * shape with a red 2 px border that blends into it.
     */
    override fun setViewBackgroundColorAndStroke(view: View?, color: String?) {
        if (color == null)
            return

        setViewBackgroundColor(view, color)
        setViewBackgroundStroke(view, color)
    }

    override fun setViewBackgroundColorAndStroke(view: View?, backgroundColor: String?, strokeColor: String?) {
        // Each call makes its own null checks, so a null background color still lets the stroke
        // apply, and the other way round.
        setViewBackgroundColor(view, backgroundColor)
        setViewBackgroundStroke(view, strokeColor)
    }

    override fun setViewBackgroundColorAndStroke(view: View?, backgroundColor: String?, strokeColor: String?, strokePx: Int) {
        setViewBackgroundColor(view, backgroundColor)
        setViewBackgroundStroke(view, strokeColor, strokePx)
    }

    override fun setDrawableBackgroundStroke(background: Drawable?, color: String?) {
        if (background == null || color == null)
            return

        setDrawableBackgroundStroke(background, color, DEFAULT_DRAWABLE_STROKE_WIDTH_PX)
    }

    /**
     * A stroke is only applied to GradientDrawable shapes, either directly or as children of a
     * StateListDrawable. Bitmap, color, nine-patch and other drawables are left as they are.
     */
    override fun setDrawableBackgroundStroke(background: Drawable?, color: String?, strokePx: Int) {
        if (background == null || color == null)
            return

        try {
            if (background is StateListDrawable) {
                val drawableContainerState = background.constantState as DrawableContainerState
                val children = drawableContainerState.children.filterNotNull()
                for (childDrawable in children) {
                    when(childDrawable) {
                        is BitmapDrawable -> {
                            //TODO: not supported yet
                        }
                        is GradientDrawable -> childDrawable.setStroke(strokePx, getColor(color))
                        else -> {
                            Timber.d("BackgroundDrawable StateListDrawable drawable is undefined. run method on child")
                            // Other child types recurse into this method, so a nested
                            // StateListDrawable is walked too. Any type that matches no branch
                            // stays unchanged.
                            setDrawableBackgroundStroke(childDrawable, color, strokePx)
                        }
                    }
                }
            }
            else if (background is GradientDrawable) {
                background.setStroke(strokePx, getColor(color))
            }
            else if(background is ColorDrawable) {
                //TODO: Set stroke for ColorDrawable?
            }
            else if(background is NinePatchDrawable) {
                //TODO: Set stroke for NinePatchDrawable?
            }
        } catch (e: Exception) {
            Timber.w(e, "Setting view background stroke error")
        }
    }

    override fun setDrawableStrokeColor(drawable: Drawable?, color: String?) {
        if (color == null)
            return

        setDrawableStrokeColor(drawable, color, DEFAULT_DRAWABLE_STROKE_WIDTH_PX)
    }

    /**
     * The drawable is mutated before the stroke is set, so the change stays local to it.
     * Non-GradientDrawable input, null included, is ignored, and a null color gives a transparent
     * stroke through getColor.
     */
    override fun setDrawableStrokeColor(drawable: Drawable?, color: String?, strokeWidthPx: Int) {
        if (drawable is GradientDrawable) {
            (drawable.mutate() as GradientDrawable).setStroke(strokeWidthPx, getColor(color))
        }
    }

    override fun setImageViewImage(imageView: ImageView?, image: String?) {
        if (imageView == null)
            return

        // An empty string is rejected before decoding. Bad Base64 text or an undecodable image is
        // caught and logged further down.
        if (image == null || image.isEmpty()) {
            Timber.w("setImageViewImage image is NULL:{}", image)
            return
        }

        try {
            val byteArray = Base64.decode(image, Base64.DEFAULT)
            imageView.setImageBitmap(BitmapHelper.getBitmap(context, byteArray, BitmapHelper.BitmapScaleType.ScreenSizeImage, true))
        } catch (e: Exception) {
            Timber.w(e, "Setting image view image error")
        }
    }

    /**
     * Unlike setImageViewImage, this takes a non-null view, so only the image string is checked.
     */
    override fun setLayoutBackgroundImage(view: View, image: String?) {
        if (image == null || image.isEmpty()) {
            Timber.w("setLayoutBackgroundImage image is NULL:{}", image)
            return
        }

        try {
            val byteArray = Base64.decode(image, Base64.DEFAULT)
            val bitmap = BitmapHelper.getBitmap(context, byteArray, BitmapHelper.BitmapScaleType.ScreenSizeImage, true)
            val bitmapDrawable = BitmapDrawable(view.resources, bitmap)
            // REPEAT in both directions tiles an image that is smaller than the view instead of
            // stretching it.
            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            view.background = bitmapDrawable
        } catch (e: Exception) {
            Timber.w(e, "Setting layout background image error")
        }
    }

    /**
     * SRC_ATOP keeps the drawable's alpha and paints the color only where pixels are opaque. With
     * a null color, getColor gives 0, and SRC_ATOP with a fully transparent source leaves the
     * spinner visually unchanged.
     */
    override fun setProgressBarColor(progressBar: ProgressBar, color: String?) {
        val drawable = progressBar.indeterminateDrawable
        drawable.setColorFilter(getColor(color), PorterDuff.Mode.SRC_ATOP)
    }

    override fun setTextViewTextColor(view: TextView?, color: String?) {
        if (view == null || color == null)
            return

        // An unparsable color becomes 0 through getColor, which makes the text invisible.
        view.setTextColor(getColor(color))
    }

    override fun setTextViewLinkTextColor(view: TextView?, color: String?) {
        if (view == null || color == null)
            return

        view.setLinkTextColor(getColor(color))
    }

    /**
     * The background must be a GradientDrawable; any other type, or a null background, fails
     * inside the try and is only logged. The 2 px width is written inline here, and a malformed
     * string from Color.parseColor is also caught.
     */
    override fun setButtonStrokeColor(view: Button?, color: String?) {
        if (view == null || color == null)
            return

        try {
            (view.background.mutate() as GradientDrawable).setStroke(2, Color.parseColor(color))
        } catch (e: Exception) {
            Timber.w(e, "Setting button stroke color error")
        }
    }

    override fun setButtonBackgroundColor(view: Button?, color: String?) {
        if (view == null || color == null)
            return

        try {
            val drawable = view.background.mutate() as GradientDrawable
            drawable.setColor(Color.parseColor(color))
        } catch (e: Exception) {
            Timber.w(e, "Setting button background color error")
        }
    }

    /**
     * The tint recolors the existing background without replacing it. There is no try/catch, so a
     * malformed color string throws IllegalArgumentException to the caller.
     */
    override fun setButtonBackgroundTintColor(view: Button?, color: String?) {
        if (view == null || color == null)
            return
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.parseColor(color)))
    }

    override fun setImageViewBackgroundTintColor(view: ImageButton?, color: String?) {
        if (view == null || color == null)
            return

        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.parseColor(color)))
    }

    /**
     * LightingColorFilter computes each channel as src*mul/255 + add, clamped to 255. For example,
     * with #808080 as both values, white gives 255*128/255 + 128 = 256, clamped to 255, and black
     * becomes 128. So the image is lightened toward the color. The ImageView must already hold a
     * drawable.
     */
    override fun setImageViewColor(imageView: ImageView, color: String?) {
        if (color == null)
            return

        val filter = LightingColorFilter(getColor(color), getColor(color))
        imageView.drawable.mutate().colorFilter = filter
    }

    /**
     * A StateListDrawable uses the first state set that matches. The disabled entry
     * (-state_enabled) therefore has to come before the empty catch-all, or the catch-all would
     * win for every state. SRC_IN fills each oval with its color while keeping the oval's shape.
     */
    override fun setEnabledDisabledOvalBackground(view: ImageView, enabledColor: String?, disabledColor: String?) {
        val greenBgColor = getColor(enabledColor)
        val greyBgColor = getColor(disabledColor)

        val stateDrawableBackground = StateListDrawable()

        stateDrawableBackground.addState(intArrayOf(-android.R.attr.state_enabled), ShapeDrawable(OvalShape()).apply {
            this.setColorFilter(greyBgColor, PorterDuff.Mode.SRC_IN)
        })

        stateDrawableBackground.addState(intArrayOf(), ShapeDrawable(OvalShape()).apply {
            this.setColorFilter(greenBgColor, PorterDuff.Mode.SRC_IN)
        })

        view.background = stateDrawableBackground
    }

    override fun setApplicationViewBackground(view: View?) {
        if (view == null)
            return

        // The image is used only when the client chose a background image and one is present. For
        // example, if isClientBackgroundChoose is true but the image is null, the color path is
        // taken. The client color is used if it is non-empty, and otherwise
        // hardClientBackgroundColorBlank.
        val clientBackgroundChoose = fastCustomizationConfig.isClientBackgroundChoose
        val hasClientBackgroundImage = fastCustomizationConfig.clientBackgroundImage != null
        Timber.d("setApplicationViewBackground, view: $view, isClientBackgroundChoose: $clientBackgroundChoose, clientBackgroundImage: $hasClientBackgroundImage")
        if (fastCustomizationConfig.isClientBackgroundChoose && fastCustomizationConfig.clientBackgroundImage != null) {
            setLayoutBackgroundImage(view, fastCustomizationConfig.clientBackgroundImage)
        }
        else {
            val clientBackgroundColor = fastCustomizationConfig.clientBackgroundColor
            if (clientBackgroundColor != null && clientBackgroundColor != "" && clientBackgroundColor.isNotEmpty()) {
                setViewBackgroundColor(view, fastCustomizationConfig.clientBackgroundColor)
            }
            else {
                setViewBackgroundColor(view, fastCustomizationConfig.hardClientBackgroundColorBlank)
            }
        }
    }

    override fun setCompoundButtonColor(compoundButton: CompoundButton?, color: String?) {
        if (color == null)
            return

        // The button parameter is nullable, but a null button throws NullPointerException through
        // !!. A null color returns before that point.
        CompoundButtonCompat.setButtonTintList(compoundButton!!, ColorStateList.valueOf(Color.parseColor(color)))
    }

    override fun setBorderFrameLayoutBorderColor(view: BorderFrameLayout?, leftBorderColor: String?, topBorderColor: String?, rightBorderColor: String?, bottomBorderColor: String?) {
        if (view == null)
            return

        // The layout's background has to be a BorderDrawable, or the cast throws. Each side whose
        // color is null falls back to the config's hardTransparentColor, and each string is passed
        // to Color.parseColor without a catch.
        val borderDrawable = view.background as BorderDrawable
        borderDrawable.setLeftColor(Color.parseColor(leftBorderColor ?: fastCustomizationConfig.hardTransparentColor))
        borderDrawable.setTopColor(Color.parseColor(topBorderColor ?: fastCustomizationConfig.hardTransparentColor))
        borderDrawable.setRightColor(Color.parseColor(rightBorderColor ?: fastCustomizationConfig.hardTransparentColor))
        borderDrawable.setBottomColor(Color.parseColor(bottomBorderColor ?: fastCustomizationConfig.hardTransparentColor))
        view.background = borderDrawable
    }

    override fun setProgressBarProgressColor(progressBar: ProgressBar?, color: String?) {
        if (color == null || progressBar == null)
            return

        // The progress drawable must be a LayerDrawable, and only its layer at index 1 is tinted.
        // The other layers keep their colors.
        val layerDrawable = progressBar.progressDrawable as LayerDrawable
        if (layerDrawable.getDrawable(1) != null) {
            layerDrawable.getDrawable(1).setColorFilter(getColor(color), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun setRatingBarColor(ratingBar: RatingBar, color: String?) {
        if (color == null)
            return

        // SRC_ATOP keeps the star outlines and recolors every layer of the progress drawable,
        // filled and empty stars alike.
        ratingBar.progressDrawable.setColorFilter(getColor(color), PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Both colors are required. Each drawable goes through the type dispatcher, so for example a
     * LayerDrawable progress drawable gets a SRC color filter across all its layers.
     */
    override fun setProgressBarBackgroundColorAndStroke(progressBar: ProgressBar, backgroundColor: String?, progressDrawableColor: String?) {
        if (backgroundColor == null || progressDrawableColor == null)
            return

        val background = progressBar.background
        val progressDrawable = progressBar.progressDrawable
        setDrawableBackgroundColor(background, backgroundColor)
        setDrawableBackgroundColor(progressDrawable, progressDrawableColor)
    }

    /**
     * The expected layout is a state list whose first child is a LayerDrawable with a
     * GradientDrawable at layer 0. If either safe cast fails, the method does nothing. Only that
     * first child's fill changes, so the other states keep their colors.
     */
    override fun setButtonEnabledColor(view: ImageView?, color: String?) {
        if (view == null || color == null)
            return

        val background = view.background
        if (background is StateListDrawable) {
            val drawableContainerState = background.constantState as DrawableContainer.DrawableContainerState
            val layerDrawable = drawableContainerState.getChild(0) as? LayerDrawable
            if (layerDrawable != null) {
                val mainDrawable = layerDrawable.getDrawable(0) as? GradientDrawable
                if (mainDrawable != null) {
                    mainDrawable.setColor(getColor(color))
                }
            }
        }
    }

    override fun setButtonGradientBackground(view: View?, gradientBackground: FastCustomizationConfig.GradientBackground?) {
        if (view == null || gradientBackground == null)
            return

        val background = view.background

        // For a state list, the child at index 1 gets the gradient. A plain GradientDrawable
        // background is used directly, and other backgrounds are ignored.
        when (background) {
            is StateListDrawable -> {
                val drawableContainerState = background.constantState as DrawableContainer.DrawableContainerState
                (drawableContainerState.children[1] as? GradientDrawable)?.let {
                    setButtonGradientDrawable(it, gradientBackground, view.resources.displayMetrics)
                }
            }
            is GradientDrawable -> setButtonGradientDrawable(background, gradientBackground, view.resources.displayMetrics)
        }
    }

    override fun setButtonActiveInactiveGradientBackground(view: View?, activeBackground: FastCustomizationConfig.GradientBackground?, inactiveBackground: FastCustomizationConfig.GradientBackground?) {
        if (view == null || activeBackground == null || inactiveBackground == null)
            return

        val background = view.background

        (background as? StateListDrawable)?.run {
            // Child 0 takes the active gradient and child 1 the inactive one. A child that is not
            // a GradientDrawable is skipped.
            val drawableContainerState = this.constantState as DrawableContainer.DrawableContainerState
            val enablePart = drawableContainerState.children[0]
            val disablePart = drawableContainerState.children[1]

            if (enablePart is GradientDrawable)
                setButtonGradientDrawable(enablePart, activeBackground, view.resources.displayMetrics)

            if (disablePart is GradientDrawable)
                setButtonGradientDrawable(disablePart, inactiveBackground, view.resources.displayMetrics)
        }
    }

    private fun setButtonGradientDrawable(gradientDrawable: GradientDrawable, gradientBackground: FastCustomizationConfig.GradientBackground, dm: DisplayMetrics) {
        // A missing end color repeats the start color, which gives a flat fill with no visible
        // gradient.
        val colors: IntArray = intArrayOf(
                getColor(gradientBackground.clientButtonBackgroundStart),
                getColor(gradientBackground.clientButtonBackgroundEnd ?: gradientBackground.clientButtonBackgroundStart))

        val color = getColor(gradientBackground.clientButtonBorder)

        gradientDrawable.setColors(colors)
        // The 1 dp border is converted using screen density, and toInt truncates. For example,
        // density 3.0 gives 3 px, and density 1.5 gives 1.5, which becomes 1 px.
        gradientDrawable.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, dm).toInt(), color)
    }

    /**
     * Shared parser for most of this class. Null gives 0, and a string Color.parseColor rejects is
     * logged and also gives 0. Since 0 is fully transparent, bad input makes things invisible
     * instead of crashing. Both #RRGGBB and #AARRGGBB forms are accepted.
     */
    override fun getColor(hexColor: String?): Int {
        return try {
            if (hexColor != null)
                Color.parseColor(hexColor)
            else
                0
        } catch(e: Exception) {
            Timber.w("Parsing color error:{}", hexColor)
            0
        }
    }

    override fun setSpannableColor(spannable: Spannable, colorInt: Int) {
        // The span covers the whole text. With INCLUSIVE_EXCLUSIVE, text inserted at the start
        // takes the color and text appended at the end does not. An empty spannable gets a span
        // from 0 to 0.
        spannable.setSpan(ForegroundColorSpan(colorInt), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    override fun setSpannableColor(spannable: Spannable?, color: String?) {
        if (color == null || spannable == null)
            return

        // A null color or spannable returns early. An unparsable color becomes 0, which makes the
        // whole text transparent.
        spannable.setSpan(ForegroundColorSpan(getColor(color)), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    override fun setButtonIconColor(view: ImageView?, activeColor: String?, inactiveColor: String?) {
        if (view == null || activeColor == null || inactiveColor == null)
            return

        val activeColorInt = getColor(activeColor)
        val inactiveColorInt = getColor(inactiveColor)
        // The drawable is mutated first so the filters do not reach other users of the same
        // resource. Its constant state has to be a container with at least two children: child 0
        // is the active icon and child 1 the inactive one.
        val constantState = view.drawable.mutate().constantState
        if (constantState is DrawableContainer.DrawableContainerState) {
            val activeDrawable = constantState.children[0]
            val inactiveDrawable = constantState.children[1]

            // SRC_IN keeps each icon's alpha and fills its opaque pixels with the given color.
            activeDrawable.setColorFilter(activeColorInt, PorterDuff.Mode.SRC_IN)
            inactiveDrawable.setColorFilter(inactiveColorInt, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun setButtonFontColor(button: Button?, color: String?) {
        if (button == null || color == null)
            return

        try {
            button.setTextColor(getColor(color))
        } catch (e: Exception) {
            Timber.w(e, "Setting button text color error")
        }
    }

    /**
     * The first matching state set wins. Unchecked views take notCheckedColor, and all other
     * states fall through to the empty default, which takes checkedColor. For example, "#00FF00"
     * checked and "#888888" not checked gives grey unchecked views and green for everything else.
     */
    override fun getCheckedColorStateList(checkedColor: String?, notCheckedColor: String?): ColorStateList? {
        val backgroundTabColors = intArrayOf(
                getColor(notCheckedColor),
                getColor(checkedColor)
        )

        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf() /* default */)

        return ColorStateList(states, backgroundTabColors)
    }

    /**
     * The same first-match layout is used: disabled views take disabledColor, and every other
     * state gets enabledColor from the empty default set.
     */
    override fun getEnabledDisabledColorStateList(enabledColor: String?, disabledColor: String?): ColorStateList {
        val color = intArrayOf(
                getColor(disabledColor),
                getColor(enabledColor))
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf() /* default */)
        return ColorStateList(states, color)
    }

    /**
     * newDrawable() is called twice to build two separate copies from the source's constant state,
     * and each copy is mutated, so neither touches the original or the other. The source must be a
     * GradientDrawable with a constant state, or the cast throws.
     */
    override fun mutateDrawableEnabledDisabledStates(drawable: Drawable, enabledBgColor: String?, enabledStrokeColor: String?, disabledBgColor: String?, disabledStrokeColor: String?): StateListDrawable {
        //set color for enabled state, use enabledStrokeColor param if not NULL
        val backgroundColorInt = getColor(enabledBgColor)
        // A null enabledStrokeColor falls back to the fill color, so the 4 px border matches the
        // fill.
        val enabledStroke = enabledStrokeColor?.let {
            getColor(enabledStrokeColor)
        } ?: backgroundColorInt
        val enabledDrawable = (drawable.constantState?.newDrawable()?.mutate() as GradientDrawable).apply {
            //TODO: dynamic stroke width
            setColor(backgroundColorInt)
            setStroke(4, enabledStroke)
        }

        //set color for disabled state, use disabledStrokeColor param if not NULL
        val backgroundColorGreyInt = getColor(disabledBgColor)
        // A null disabledStrokeColor falls back to the disabled fill color, mirroring the enabled
        // case.
        val disabledStroke = disabledStrokeColor?.let {
            getColor(disabledStrokeColor)
        } ?: backgroundColorGreyInt
        val disabledDrawable = (drawable.constantState?.newDrawable()?.mutate() as GradientDrawable).apply {
            setColor(backgroundColorGreyInt)
            setStroke(4, disabledStroke)
        }

        //make the StateListDrawable
        return StateListDrawable().apply {
            // The disabled entry is added before the empty catch-all so that it can match at all.
            addState(intArrayOf(-android.R.attr.state_enabled), disabledDrawable)
            addState(intArrayOf(), enabledDrawable)
        }
    }
}

/**
 * The width is in raw pixels, not dp, so the physical thickness shrinks on denser screens. The
 * one-color stroke overloads fall back to this value.
 */
private const val DEFAULT_DRAWABLE_STROKE_WIDTH_PX = 2
private const val MEDIUM_DRAWABLE_STROKE_WIDTH_PX = 4
