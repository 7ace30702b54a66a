/*
 * Wraps a value already held locally as a response that always reports success.
 */
package response;

public class LocalResponse<ResponseType> implements Response2<ResponseType> {
    private final ResponseType response;

    public LocalResponse(ResponseType response) {
        this.response = response;
    }

    @Override
    public String getErrorMessage() {
        // Throws on every call, because a local response carries no error text.
        throw new RuntimeException("LocalResponse does not have errorMessage!");
    }

    @Override
    public ResponseType getResponseData() {
        return this.response;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
