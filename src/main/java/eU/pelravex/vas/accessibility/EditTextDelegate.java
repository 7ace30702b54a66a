/*
 * Accessibility delegate for a text view. It reports the view's current text spelled out and, for
 * an EditText, a maximum length scaled to that spelled-out form.
 */
package eu.pelravex.vas.accessibility;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.AccessibilityDelegateCompat;

public final class EditTextDelegate extends AccessibilityDelegateCompat {
    final TextView textView;
    final Integer maxLength;

    EditTextDelegate(TextView view, Integer maxLength) {
        this.textView = view;
        this.maxLength = maxLength;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        // This runs on every node-info refresh, so the spelled text matches the view's content at
        // that moment. The limit is applied only to an EditText whose maxLength is not null.
        TextView edit = this.textView;
        if (edit instanceof EditText) {
            Integer maxLengthValue = this.maxLength;
            if (maxLengthValue != null) {
                int limit = maxLengthValue.intValue();
                AccessibilityHelper.INSTANCE.applyMaxLength(nodeInfo, limit);
            }
        }

        AccessibilityHelper.INSTANCE.setSpelledText(nodeInfo, (CharSequence)this.textView.getText());
    }
}
