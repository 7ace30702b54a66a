/*
 * Result shape that offers a success flag, payload data and an error message.
 */
package response;

public interface Response2<ResponseType> {
    String getErrorMessage();

    ResponseType getResponseData();

    boolean isSuccess();
}
