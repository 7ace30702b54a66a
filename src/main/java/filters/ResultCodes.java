/*
 * Exposes the result code by returning a value held in MessageIds.
 */
package filters;

import app.android.resource.MessageIds;

public final class ResultCodes {
    public static int getResultCode() {
        return MessageIds.resultCode;
    }
}
