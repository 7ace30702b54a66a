package eu.pelravex.vas.mcommerceapi.operations;

/**
 * Failure from business rules, as opposed to TechnicalException; both share ValsaRexException.
 */
public class BusinessException extends ValsaRexException
{
    public BusinessException(String message)
    {
        super(message);
    }
}
