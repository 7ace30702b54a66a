package es.landatec.apps.domain.domain_objects.config;

/**
 * Configuration class for the Web sessions
 */
public class WebConfig {
    /**
     * Both URLs are null until set and are stored as given.
     */
    private String url;
    private String urlClose;

    /**
     * Creates a new instance of the configuration class
     *
     * @return an instance of the configuration class
     */
    public static WebConfig create() {
        return new WebConfig();
    }

    public String getUrl() {
        return url;
    }

    public String getUrlClose() {
        return urlClose;
    }

    /**
     * Sets the base url to open web sessions
     *
     * @param url base url
     * @return the current instance of configuration
     */
    public WebConfig setUrl(String url) {
        // Returns this so setUrl and setUrlClose can be chained after create().
        this.url = url;
        return this;
    }

    /**
     * Sets the url to close web sessions
     *
     * @param urlClose base url to close
     * @return the current instance of configuration
     */
    public WebConfig setUrlClose(String urlClose) {
        this.urlClose = urlClose;
        return this;
    }
}
