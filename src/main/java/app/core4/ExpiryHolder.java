/*
 * Holds one FieldLabel-tagged long timestamp, which is zero until assigned.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class ExpiryHolder {
    @FieldLabel("\uffaf\ufffa\uffa2\uffd8\ufff0\uffe5\uffde\uffe5\uffd3")
    private long timestamp;
}
