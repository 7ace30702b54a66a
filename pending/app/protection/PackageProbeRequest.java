/*
 * Singleton request descriptor for a POST to the package probe path; both getters return
 * constants.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.HttpMethod;

public final class PackageProbeRequest extends ThreatEvent {
    public static final PackageProbeRequest INSTANCE = new PackageProbeRequest();

    public static final HttpMethod METHOD = HttpMethod.POST;

    @Override
    public final HttpMethod getHttpMethod() {
        return METHOD;
    }

    @Override
    public final String getPath() {
        return "/package/probe";
    }
}
