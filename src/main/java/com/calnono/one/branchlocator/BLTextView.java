/*
 * Text view that applies a font named by the typefaceAsset XML attribute, loaded through
 * BLFontManager. The font is set once, at construction, and the existing style is carried over.
 * Layout-editor previews skip the lookup entirely.
 */
package com.calnono.one.branchlocator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        this(context, null);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int tempFontName;
        // The styled attributes and font manager are not read in the layout editor preview.
        if (!isInEditMode()) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.FontText);
            String fontName = attributeArray.getString(R.styleable.FontText_typefaceAsset);
            // An absent or empty attribute leaves the default typeface untouched.
            if (!TextUtils.isEmpty(fontName)) {
                Typeface customFont = BLFontManager.getInstance(getContext()).getFont(fontName);
                // Reuses the current style, for example bold from XML, so the new font keeps it.
                // With no typeface set, style 0 is used.
                if (getTypeface() != null) {
                    tempFontName = getTypeface().getStyle();
                } else {
                    tempFontName = 0;
                }
                if (customFont != null) {
                    setTypeface(customFont, tempFontName);
                } else {
                    String.format("Could not create a font from asset: %s", new Object[]{fontName});
                }
            }
            // The TypedArray goes back to the pool whether or not a font was found.
            attributeArray.recycle();
        }
    }
}
