/*
 * View action that installs an EditTextDelegate on TextViews and passes the stored number as the
 * maximum length.
 */
package eu.pelravex.vas.accessibility;

import android.view.View;
import android.widget.TextView;

public final class TextNumberAction implements ViewAction {
    private final Number number;

    public TextNumberAction(Number number) {
        this.number = number;
    }

    @Override
    public void perform(View view) {
        AccessibilityHelper helper = AccessibilityHelper.INSTANCE;
        Object candidate = view;
        if (!(candidate instanceof TextView))
            candidate = null;
        TextView textView = (TextView)candidate;
        if (textView == null)
            return;

        Number maxLength = this.number;
        // intValue drops any fraction, so 12.7 becomes 12. A null number means no length limit.
        helper.setEditTextDelegate(textView, maxLength != null ? Integer.valueOf(maxLength.intValue()) : null);
    }
}
