/*
 * Business failure raised when terms are not accepted, message only.
 */
package eu.pelravex.vas.mcommerceapi.access;

import eu.pelravex.vas.mcommerceapi.operations.BusinessException;

public class TermsNotAcceptedException extends BusinessException
{
    public TermsNotAcceptedException(String message)
    {
        super(message);
    }
}
