/*
 * Contract exposing an endpoint string and a URL string.
 */
package app.core4;

public interface EndpointProvider {
    String getEndpoint();

    String getUrl();
}
