/*
 * A successful response with no payload. isSuccess always returns true, while both accessors throw
 * a RuntimeException, so callers should read neither.
 */
package response;

public class OkEmptyResponse implements Response2<Void> {
    @Override
    public Void getResponseData() {
        throw new RuntimeException("OkEmptyResponse does not have responseData!");
    }

    @Override
    public String getErrorMessage() {
        throw new RuntimeException("OkEmptyResponse does not have errorMessage!");
    }

    @Override
    public boolean isSuccess() {
        return true;
    }
}
