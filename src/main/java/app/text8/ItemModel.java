/*
 * Immutable record of a titled message with a success flag, optional detail and error, and a
 * timestamp.
 */
package app.text8;

public final class ItemModel {

    private final String title;
    private final String message;
    private final boolean success;
    private final String detail;
    private final Exception error;
    private final long timestamp;

    /**
     * Bits in flags pick defaults: 8 drops detail, 16 drops error, and 32 stamps the current time,
     * which otherwise stays 0. For example, flags 40 (8 plus 32) nulls detail, keeps error and
     * records the time.
     */
    public ItemModel(String title, String message, boolean success, String detail, Exception error, int flags) {
        this(title, message, success,
                (flags & 8) != 0 ? null : detail,
                (flags & 16) != 0 ? null : error,
                (flags & 32) != 0 ? System.currentTimeMillis() : 0);
    }

    public ItemModel(String title, String message, boolean success, String detail, Exception exception, long timestamp) {
        this.title = title;
        this.message = message;
        this.success = success;
        this.detail = detail;
        this.error = exception;
        this.timestamp = timestamp;
    }

    public final String getMessage() {
        return message;
    }

    public final String getDetail() {
        return detail;
    }

    public final Exception getError() {
        return error;
    }

    public final String getTitle() {
        return title;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isSuccess() {
        return success;
    }
}
