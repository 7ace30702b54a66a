/*
 * Enumerates three parameter modes as plain constants with no behaviour attached here.
 */
package eu.pelravex.vas.context;

public enum ContextParamMode
{
    NO_PARAMS,
    SINGLE_PARAMETRIZED_ONLY,
    MULTIPLE_PARAMETRIZED_ALLOWED
}
