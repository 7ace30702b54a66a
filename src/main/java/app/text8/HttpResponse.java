/*
 * Holds an HTTP status code, raw body bytes and a message, all as given.
 */
package app.text8;

public final class HttpResponse {
    private final byte[] body;
    private final String message;
    private final int statusCode;

    public HttpResponse(int statusCode, byte[] body, String message) {
        this.statusCode = statusCode;
        this.body = body;
        this.message = message;
    }

    public final byte[] getBody() {
        // Returns the stored array itself, so any change to it is seen by every holder.
        return this.body;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccessful() {
        int i = this.statusCode;
        // Only 2xx counts: 200 and 299 are successful, while 199 and 300 are not.
        return 200 <= i && i < 300;
    }
}
