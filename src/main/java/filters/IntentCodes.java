/*
 * Exposes the request and cancel codes by returning values held in AttrIds and MessageIds.
 */
package filters;

import app.android.resource.AttrIds;
import app.android.resource.MessageIds;

public final class IntentCodes {
    public static int getRequestCode() {
        return AttrIds.attrF;
    }

    public static int getCancelCode() {
        return MessageIds.cancelCode;
    }
}
