/*
 * Turns percentages of the screen into pixel sizes and applies them to views as width, height,
 * margins, padding, minimum sizes, corner radii and text sizes. getPercentNonScaledSize does the
 * core conversion, taking the given percent of the screen width or of the height without the
 * status bar and truncating to int; text sizes go through getPercentScaledSize, which enlarges
 * that value by 1.2 on screens under 5 inches diagonal. The context comes from DeviceInfoHelper,
 * and a null context makes the percent conversions return 0. Most setters return quietly for a
 * null view.
 */
package com.zennotor.vcc.android.helpers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zennotor.vcc.AppResources;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.android.rest.InteractionType;

import timber.log.Timber;

public class SizeHelper {

    /**
     * May be null; the percent conversions check it, but getScreenInches, dpToPercent and
     * pxToPercent use it unchecked.
     */
    private static Context getContext() {
        return DeviceInfoHelper.getApplicationContext();
    }

    private static int getPercentNonScaledSize(double percent, boolean isHeight) {
        return getPercentNonScaledSize(percent, isHeight, 0);
    }

    /**
     * Example: a 1920 px height without status bar at 2.5% gives 48.0, truncated to 48; with
     * minValue 1 a result of 0 is raised to 1. A null context returns 0 before minValue is
     * applied.
     */
    private static int getPercentNonScaledSize(double percent, boolean isHeight, double minValue) {
        if (getContext() == null) {
            TraceLog.trace("Size helper screen scaled CONTEXT IS NULL. Return 0");
            return 0;
        }

        int screenSize = isHeight
                ? DeviceInfoHelper.getScreenHeightWithoutStatusBar(getContext())
                : DeviceInfoHelper.getScreenWidth(getContext());

        double heightPercent = screenSize * (percent / 100);

        int result = (int) heightPercent;

        if (result < minValue) {
            result = (int) minValue;
        }

        // The scale fields are logged as fixed 1s because no scaling happens here.
        TraceLog.trace("Size helper screen nonscaled percent:%s, heightPercent:%s, minValue:%s, result:%s, scale:%s, scaledPercent:%s",
                percent, heightPercent, minValue, result, 1, 1);

        return result;
    }

    /**
     * Example: 48 px unscaled on a 4.6-inch screen becomes (int)(48 * 1.2) = 57; on 5 inches or
     * more it stays 48.
     */
    private static int getPercentScaledSize(double percent, boolean isHeight) {
        if (getContext() == null) {
            TraceLog.trace("Size helper screen scaled CONTEXT IS NULL. Return 0");
            return 0;
        }

        int nonScaledSize = SizeHelper.getPercentNonScaledSize(percent, isHeight);
        double scale = getScale();
        int scaledPercent = (int) (nonScaledSize * scale);

        TraceLog.trace("Size helper screen scaled percent:%s, heightPercent:%s, scale:%s, scaledPercent:%s",
                percent, nonScaledSize, scale, scaledPercent);
        return scaledPercent;
    }

    private static double getScale() {
        double scale = getScreenInches() >= 5 ? 1 : 1.2;

        TraceLog.trace("Size helper screen scale:%s", scale);
        return scale;
    }

    /**
     * Approximates the diagonal in inches by dividing pixels by density * 160. Example: 1080 x
     * 1920 at density 3.0 gives 2.25 x 4.0, and sqrt(5.0625 + 16) is about 4.59, so getScale picks
     * 1.2. It has no null check and relies on getPercentScaledSize having checked the context.
     */
    private static double getScreenInches() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        double screenWidth = dm.widthPixels / (double) (dm.density * 160f);
        double screenHeight = dm.heightPixels / (double) (dm.density * 160f);
        double screenInches = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));

        TraceLog.trace("Size helper screen inches:%s", screenInches);
        return screenInches;
    }


    /**
     * Returns a height percent of at least 1 px; defaultSize is only used if the conversion
     * throws, so a null context yields 0, not defaultSize.
     */
    public static int getStrokeSize(final int defaultSize, final double size) {
        int strokeSize = defaultSize;
        try {
            strokeSize = SizeHelper.getPercentNonScaledSize(size, true, 1);
        } catch (Exception e) {
            Timber.w(e, "Getting stroke size error");
        }

        return strokeSize;
    }

    /**
     * Picks one of four integer resources by orientation and whether a main-screen ad is shown,
     * and returns the stored value; the log's "smaller?" entry is the portrait flag.
     */
    public static int getTopBottomPanelLayoutSize(final boolean isMainScreenAd) {
        final boolean isPortrait = DeviceInfoHelper.isOrientationPortrait(getContext());
        int layoutResource;

        if (isPortrait) {
            if (isMainScreenAd) {
                layoutResource = AppResources.integer.topBottomPanelLayoutWithMainScreenAdVerticalSize;
            } else {
                layoutResource = AppResources.integer.topBottomPanelLayoutVerticalSize;
            }
        } else {
            if (isMainScreenAd) {
                layoutResource = AppResources.integer.topBottomPanelLayoutWithMainScreenAdHorizontalSize;
            } else {
                layoutResource = AppResources.integer.topBottomPanelLayoutHorizontalSize;
            }
        }

        final int layoutSize = DeviceInfoHelper.getInt(layoutResource);
        Timber.d("Getting top bottom panel layout size:%s " +
                "with params: smaller?%s." +
                "with main screen ad:%s", layoutSize, isPortrait, isMainScreenAd);
        return layoutSize;
    }


    /*
     VIEW SIZES IN PERCENT
    */

    public static double dpToPercent(final float dp, final boolean isHeight) {
        // Converts dp to px with densityDpi / 160, then to a percent. Example: 48 dp at 480 dpi is
        // 144 px, which on a 1080 px width is about 13.33%.
        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return pxToPercent(dp * (metrics.densityDpi / 160f), isHeight);
    }

    /**
     * Sizes are in raw pixels (COMPLEX_UNIT_PX), so the system's sp scaling is not applied on top
     * of the 1.2 small-screen factor; the button must not be null.
     */
    public static void setButtonTextSize(final Button button, final int percent) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getPercentScaledSize(percent, true));
    }

    public static void setEditTextSize(final EditText editText, final int percent) {
        if (editText == null) {
            return;
        }

        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getPercentScaledSize(percent, true));
    }

    /**
     * Dla controlli, ktore potrzebuja stalych wartosci rozmiogow bez skalowania
     */
    public static int setIntValue(final double percentWidth, final double percentHeight, final boolean isHeight) {
        // Returns percentHeight of the screen height or width, chosen by isHeight, without the
        // small-screen scale.
        final int value = SizeHelper.getPercentNonScaledSize(percentHeight, isHeight);
        return value;
    }

    public static void setListViewDividerHeight(final ListView listView, final int percent) {
    }

    public static double getAvatarRatio(final InteractionType interactionType) {
        return getAvatarViewRatio(interactionType);
    }

    /**
     * Video views get a 4:3 width-to-height ratio and every other type 1.0; a null interactionType
     * throws when switched on.
     */
    public static double getAvatarViewRatio(final InteractionType interactionType) {
        double ratio = 1.0;
        switch (interactionType) {
            case Video:
                ratio = 1.3333333333333333;
                break;
            default:
                break;
        }

        return ratio;
    }

    public static void setTextViewTextSize(final TextView textView, final double percent) {
        if (textView == null) {
            return;
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getPercentScaledSize(percent, true));
    }

    /**
     * Uses 10% of the screen height; on a 1920 px height without status bar that is a 192 px
     * radius.
     */
    public static void setViewBackgroundCornerRadius(final View view) {
        setViewBackgroundCornerRadius(view, 10);
    }

    public static void setViewBackgroundCornerRadius(final View view, final double radiusInPercent) {

        if (view == null) {
            return;
        }

        try {
            final int radiusInPx = getPercentNonScaledSize(radiusInPercent, true);
            Drawable viewBackground = view.getBackground();

            // For state-list backgrounds, walks the children held in the constant state, skipping
            // null and bitmap entries, and rounds only gradient children; a constant state of
            // another type fails the cast and is caught below.
            if (viewBackground instanceof StateListDrawable) {
                StateListDrawable stateListDrawable = (StateListDrawable) view.getBackground();
                Drawable.ConstantState constantState = stateListDrawable.getConstantState();

                DrawableContainer.DrawableContainerState drawableContainer = (DrawableContainer.DrawableContainerState) constantState;
                Drawable[] children = drawableContainer.getChildren();
                for (int i = 0; i < children.length; i++) {
                    final Drawable drawable = children[i];
                    if (drawable == null) {
                        continue;
                    }

                    if (drawable instanceof BitmapDrawable) {
                        continue;
                    }

                    final boolean isDrawableGradientDrawable = drawable instanceof GradientDrawable;

                    if (isDrawableGradientDrawable) {
                        final GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                        gradientDrawable.setCornerRadius(radiusInPx);
                    }
                }

            } else if (viewBackground instanceof GradientDrawable) {

                GradientDrawable viewGradientDrawable = (GradientDrawable) view.getBackground();
                viewGradientDrawable.setCornerRadius(radiusInPx);
            } else if (viewBackground instanceof ColorDrawable) {
            } else if (viewBackground instanceof NinePatchDrawable) {
            } else if (viewBackground instanceof BitmapDrawable) {
            }

        } catch (Exception e) {
            // Any failure, such as a failed cast, is only logged; the caller sees no error.
            Timber.w(e, "Setting view background radius error");
        }
    }

    public static void setViewMargin(final View view,
                                     final double left,
                                     final double top,
                                     final double right,
                                     final double bottom) {

        if (view == null) {
            return;
        }

        // Left and right are percents of the width, top and bottom of the height. Example: left 5
        // on a 1080 px width gives 54 px.
        final int sLeft = getPercentNonScaledSize(left, false);
        final int sTop = getPercentNonScaledSize(top, true);
        final int sRight = getPercentNonScaledSize(right, false);
        final int sBottom = getPercentNonScaledSize(bottom, true);

        // The layout params must be MarginLayoutParams or this cast throws; only null params are
        // skipped.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        if (layoutParams == null) {
            return;
        }

        layoutParams.setMargins(sLeft, sTop, sRight, sBottom);
        // Setting the params back makes the view request a new layout with the changed margins.
        view.setLayoutParams(layoutParams);
    }

    public static void setViewPadding(final View view,
                                      final double left,
                                      final double top,
                                      final double right,
                                      final double bottom) {
        if (view == null) {
            return;
        }

        final int sLeft = getPercentNonScaledSize(left, false);
        final int sTop = getPercentNonScaledSize(top, true);
        final int sRight = getPercentNonScaledSize(right, false);
        final int sBottom = getPercentNonScaledSize(bottom, true);

        view.setPadding(sLeft, sTop, sRight, sBottom);
    }

    public static void setViewSizeComplex(final View view, final double percentWidth, final double percentHeight) {
        // Sizes are computed before the null check; the view's layout params must not be null.
        final int width = SizeHelper.getPercentNonScaledSize(percentWidth, false);
        final int height = SizeHelper.getPercentNonScaledSize(percentHeight, true);

        if (view != null) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setViewSizeHeight(final View imageView, final double percentHeight) {
        setViewSizeHeight(imageView, percentHeight, true);
    }

    /**
     * isHeight picks which screen dimension the percent is taken from; the result always becomes
     * the view's height.
     */
    public static void setViewSizeHeight(final View imageView, final double percent, final boolean isHeight) {
        if (imageView == null) {
            return;
        }

        final int height = SizeHelper.getPercentNonScaledSize(percent, isHeight);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Takes an int percent of the height; failures are only logged and no minimum is set.
     */
    public static void setViewSizeMinimumHeight(final View imageView, final int percentHeight) {
        if (imageView == null) {
            return;
        }

        try {
            final int height = SizeHelper.getPercentNonScaledSize(percentHeight, true);
            imageView.setMinimumHeight(height);
        } catch (Exception e) {
            Timber.w(e, "Setting minimum height error");
        }
    }

    public static void setViewSizeMinimumWidth(final View view, final int percentWidth) {
        if (view == null) {
            return;
        }

        try {
            final int width = SizeHelper.getPercentNonScaledSize(percentWidth, false);
            view.setMinimumWidth(width);
        } catch (Exception e) {
            Timber.w(e, "Setting minimum width error");
        }
    }

    /**
     * Height comes from the screen height and width is height times ratio. Example: 20% of 1920 px
     * is 384, and with ratio 4/3 from getAvatarViewRatio the width is 512.
     */
    public static void setViewSizeRatio(final View imageView, final double percentHeight, final double ratio) {
        if (imageView == null) {
            return;
        }

        final int height = SizeHelper.getPercentNonScaledSize(percentHeight, true);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) ((double) height * ratio);
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
    }

    public static void setViewSizeSimple(final View imageView, final double percentSize) {
        setViewSizeSimple(imageView, percentSize, true);
    }

    /**
     * Makes the view square, with both sides taken from one percent of the height or width.
     */
    public static void setViewSizeSimple(final View imageView,
                                         final double percentSize,
                                         final boolean isHeight) {
        if (imageView == null) {
            return;
        }

        final int size = SizeHelper.getPercentNonScaledSize(percentSize, isHeight);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Defaults isHeight to true, so the width is a percent of the screen height: 10 on a 1920 px
     * height gives 192 px.
     */
    public static void setViewSizeWidth(final View imageView, final double percentWidth) {
        setViewSizeWidth(imageView, percentWidth, true);
    }

    public static void setViewSizeWidth(final View imageView,
                                        final double percent,
                                        final boolean isHeight) {
        if (imageView == null) {
            return;
        }

        final int width = SizeHelper.getPercentNonScaledSize(percent, isHeight);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Swaps the width and height params, including special values such as MATCH_PARENT; a null
     * view or params throws and is only logged.
     */
    public static void swapViewSize(final View imageView) {
        try {
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            final int height = layoutParams.height;
            layoutParams.height = layoutParams.width;
            layoutParams.width = height;
            imageView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Timber.w(e, "Swapping size error");
        }
    }


    /**
     * Inverse of the percent conversion: pixels over the full screen width, or over
     * getScreenHeight, times 100. Example: 54 px on a 1080 px width is 5%.
     */
    public static double pxToPercent(final double number, final boolean isHeight) {
        return (number / (!isHeight
                ? DeviceInfoHelper.getScreenWidth(getContext())
                : DeviceInfoHelper.getScreenHeight(getContext()))) * 100.0;
    }
}
