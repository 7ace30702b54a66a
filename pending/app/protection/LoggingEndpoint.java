/*
 * Describes one always-enabled endpoint: a ThreatEvent whose getPath returns /logging and whose
 * getHttpMethod returns POST.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.HttpMethod;

import org.jetbrains.annotations.NotNull;

public final class LoggingEndpoint extends ThreatEvent {
    @NotNull
    public static final LoggingEndpoint INSTANCE = new LoggingEndpoint();
    @NotNull
    public static final HttpMethod httpMethod = HttpMethod.POST;
    public static final boolean enabled = true;

    public LoggingEndpoint() {
        super();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    @NotNull
    public HttpMethod getHttpMethod() {
        return httpMethod;
    }

    @Override
    @NotNull
    public String getPath() {
        return "/logging";
    }
}
