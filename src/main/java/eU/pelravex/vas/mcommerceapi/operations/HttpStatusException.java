/*
 * Technical failure that keeps the HTTP status code and puts it in the message, so 404 gives "HTTP
 * status 404".
 */
package eu.pelravex.vas.mcommerceapi.operations;

public class HttpStatusException extends TechnicalException
{
    private int statusCode;

    public HttpStatusException(int statusCode)
    {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode()
    {
        return statusCode;
    }
}
