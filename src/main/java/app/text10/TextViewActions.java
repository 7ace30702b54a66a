/*
 * Creates reusable TextView actions that set text size, appearance, color or maximum lines, or add
 * a text watcher. Most public factories capture their argument in a lambda that runs the matching
 * private apply method when the action is applied.
 */
package app.text10;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;

import app.android.resource.AttrIds;
import app.view2.NoOpViewFiller;

import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.util.ViewUtils;

public final class TextViewActions {
    public static ValueAction<TextView> textSize(float sizePixels) {
        return (view) -> applyTextSize(sizePixels, view);
    }

    public static ValueAction<TextView> textAppearance(int appearanceId) {
        return (view) -> applyTextAppearance(appearanceId, view);
    }

    public static ValueAction<? super TextView> textSizeFromAttr(int attrId, Context context) {
        // A missing dimension reads as 0 through readDimension's default, and any value not above
        // 0 selects the no-op filler, which leaves the view's size unchanged.
        Float textSize = ResourceUtils.resolveAttribute(attrId, android.R.attr.textSize, context, (attributes, resId) -> readDimension(attributes, resId));
        return textSize > 0 ? textSize(textSize) : NoOpViewFiller.INSTANCE;
    }

    public static ValueAction<? super TextView> defaultTextSize(Context context) {
        return textSizeFromAttr(AttrIds.defaultTextStyle, context);
    }

    public static ValueAction<TextView> textWatcher(TextWatcher watcher) {
        return (view) -> applyTextWatcher(watcher, view);
    }

    private static Float readDimension(TypedArray attributes, int attrId) {
        // getDimension returns pixels, which matches the pixel unit that applyTextSize passes to
        // setTextSize.
        return attributes.getDimension(attrId, 0);
    }

    private static void applyTextSize(float size, TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private static void applyTextAppearance(int appearanceId, TextView view) {
        ViewUtils.setTextStyle(view, appearanceId);
    }

    private static void applyTextWatcher(TextWatcher watcher, TextView view) {
        // Adds rather than replaces: applying the same action twice registers the watcher twice.
        view.addTextChangedListener(watcher);
    }

    public static ValueAction<TextView> maxLines(int maxLines) {
        return (view) -> applyMaxLines(maxLines, view);
    }

    private static void applyMaxLines(int maxLines, TextView view) {
        view.setMaxLines(maxLines);
    }

    public static ValueAction<TextView> textColor(int color) {
        return (view) -> applyTextColor(color, view);
    }

    private static void applyTextColor(int color, TextView view) {
        view.setTextColor(color);
    }


}
