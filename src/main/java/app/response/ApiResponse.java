/*
 * Result of a call that callers check with isSuccess before reading its data or error fields.
 */
package app.response;

public interface ApiResponse<ResponseType> {
    ResponseType getResponseData();
    Long getErrorCode();
    String getErrorMessage();
    boolean isSuccess();
}
