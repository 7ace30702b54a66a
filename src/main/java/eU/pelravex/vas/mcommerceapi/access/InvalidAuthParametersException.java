/*
 * Business failure for invalid authentication parameters, carrying only a message.
 */
package eu.pelravex.vas.mcommerceapi.access;

import eu.pelravex.vas.mcommerceapi.operations.BusinessException;

public class InvalidAuthParametersException extends BusinessException
{
    public InvalidAuthParametersException(String message)
    {
        super(message);
    }
}
