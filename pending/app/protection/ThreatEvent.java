/*
 * Abstract description of a request with an HTTP method and a path; subclasses report disabled
 * unless they override isEnabled.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.HttpMethod;

public abstract class ThreatEvent {

    public boolean isEnabled() {
        return false;
    }

    public abstract HttpMethod getHttpMethod();

    public abstract String getPath();
}
