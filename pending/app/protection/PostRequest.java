/*
 * Describes a POST request whose path is "/device/" followed by the first variable; calling
 * buildMessage with no variables throws ArrayIndexOutOfBoundsException.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.HttpMethod;

public final class PostRequest extends FormattedMessage {
    public static final PostRequest INSTANCE = new PostRequest();
    public static final HttpMethod method = HttpMethod.POST;

    @Override
    public final HttpMethod getHttpMethod() {
        return method;
    }

    @Override
    public final String buildMessage(String... variables) {
        return "/device/" + variables[0];
    }
}
