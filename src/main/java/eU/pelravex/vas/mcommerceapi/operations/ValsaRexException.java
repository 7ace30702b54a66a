/*
 * Abstract checked exception base; subclasses choose a message, a cause, or neither.
 */
package eu.pelravex.vas.mcommerceapi.operations;

public abstract class ValsaRexException
        extends Exception
{

    protected ValsaRexException()
    {
    }

    protected ValsaRexException(String message)
    {
        super(message);
    }

    protected ValsaRexException(Throwable cause)
    {
        super(cause);
    }

}
