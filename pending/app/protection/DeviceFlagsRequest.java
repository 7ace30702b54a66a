/*
 * Singleton request description for the device flags endpoint, sent with HTTP PUT.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.HttpMethod;

public final class DeviceFlagsRequest extends FormattedMessage {
    public static final DeviceFlagsRequest INSTANCE = new DeviceFlagsRequest();
    public static final HttpMethod httpMethod = HttpMethod.PUT;

    @Override // app.protection.FormattedMessage
    public final HttpMethod getHttpMethod() {
        return httpMethod;
    }

    @Override // app.protection.FormattedMessage
    public final String buildMessage(String... strArr) {
        // Only the first argument is used, as a path segment, so "abc" yields "/device/abc/flags".
        // An empty argument array throws ArrayIndexOutOfBoundsException.
        return "/device/" + strArr[0] + "/flags";
    }
}
