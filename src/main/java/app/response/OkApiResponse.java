/*
 * Success result wrapping the data given at construction. isSuccess always returns true and both
 * error accessors throw RuntimeException, so callers must branch on isSuccess before choosing
 * which getter to call.
 */
package app.response;

public class OkApiResponse<ResponseType> implements ApiResponse<ResponseType> {

    private final ResponseType responseData;

    /**
     * Null data is accepted and returned unchanged by getResponseData.
     */
    public OkApiResponse(ResponseType responseData) {
        this.responseData = responseData;
    }

    @Override
    public Long getErrorCode() {
        throw new RuntimeException("OkResponse does not have errorCode!");
    }

    @Override
    public String getErrorMessage() {
        throw new RuntimeException("OkResponse does not have errorCode!");
    }

    @Override
    public ResponseType getResponseData() {
        return responseData;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
