/*
 * Builds an ApiErrorException around an ApiErrorResponse whose status and message come from
 * decoded constant strings and whose reason code comes from EncodedKeys; the response's own
 * message becomes the exception's detail message.
 */
package app.core4;

import app.api.ApiErrorResponse;
import app.api.EncodedKeys;

public final class SessionFactory2 {

    public static ApiErrorException buildInfo() {
        String status = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new KeyDecoder().toString()));
        String reasonCode = EncodedKeys.getKeyB();
        String message = StringCipher.xorWithKey(StringCipher.decodeUnicodeEscapes(new FooterText().toString()));
        ApiErrorResponse errorResponse = new ApiErrorResponse(status, reasonCode, message, null);
        String detailMessage = errorResponse.getMessage();
        Exception cause = new Exception();
        return new ApiErrorException(errorResponse, detailMessage);
    }
}
