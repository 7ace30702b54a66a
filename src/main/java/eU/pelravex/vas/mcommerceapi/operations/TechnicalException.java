/*
 * Technical failure built from either a message or a wrapped cause.
 */
package eu.pelravex.vas.mcommerceapi.operations;

public class TechnicalException extends ValsaRexException
{
    public TechnicalException(String message)
    {
        super(message);
    }

    public TechnicalException(Throwable cause)
    {
        super(cause);
    }
}
