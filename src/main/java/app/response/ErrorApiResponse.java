/*
 * Failure result with a fixed code of 0 and an empty message. Reading its data throws
 * RuntimeException, so callers must check isSuccess first.
 */
package app.response;

public class ErrorApiResponse<ResponseType> implements ApiResponse<ResponseType> {

    @Override
    public Long getErrorCode() {
        return 0L;
    }

    @Override
    public String getErrorMessage() {
        return "";
    }

    @Override
    public ResponseType getResponseData() {
        throw new RuntimeException("ErrorDocumentsResponse does not have response data!");
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
