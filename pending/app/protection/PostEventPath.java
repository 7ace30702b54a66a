/*
 * Describes the POST request for device events, with a path built from the first argument, e.g.
 * abc gives /device/abc/events.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.HttpMethod;

public final class PostEventPath extends FormattedMessage {
    public static final PostEventPath INSTANCE = new PostEventPath();
    public static final HttpMethod method = HttpMethod.POST;

    @Override
    public final HttpMethod getHttpMethod() {
        return method;
    }

    @Override
    public final String buildMessage(String... strArr) {
        // Only strArr[0] is used; calling with no arguments throws ArrayIndexOutOfBoundsException.
        return "/device/" + strArr[0] + "/events";
    }
}
