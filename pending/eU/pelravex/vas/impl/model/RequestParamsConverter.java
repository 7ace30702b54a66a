/*
 * Configures SimpleDynamicMapConverter with the entry element name "param" and the attribute names
 * "v" for value and "n" for name.
 */
package eu.pelravex.vas.impl.model;

import eu.pelravex.vas.model.convert.SimpleDynamicMapConverter;

public class RequestParamsConverter extends SimpleDynamicMapConverter {
    static final String PARAM_KEY = "param";
    private static final String VALUE_ATTR = "v";
    private static final String NAME_ATTR = "n";

    public RequestParamsConverter() {
        super(PARAM_KEY, VALUE_ATTR, NAME_ATTR);
    }
}
