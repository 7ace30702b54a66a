/*
 * TextView helpers: one rewrites the current text with underline styling, the other multiplies the
 * text size.
 */
package eu.pelravex.vas.order4;

import android.util.TypedValue;
import android.widget.TextView;

import app.text10.TextFormatters;

public final class TextViewUtils {

    public static final void translateText(TextView tv) {
        CharSequence spannedText = (CharSequence) TextFormatters.underlineStyle()
                .convert(tv.getText().toString());
        tv.setText(spannedText);
    }

    public static final void scaleText(TextView tv, float factor) {
        // getTextSize returns pixels, so the new size is set in px too; for example, 40px with
        // factor 1.5 becomes 60px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * factor);
    }
}
