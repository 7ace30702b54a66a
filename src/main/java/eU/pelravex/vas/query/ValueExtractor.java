/*
 * A converter that reads the status from a provider as a FailureType, shared through one INSTANCE.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;

public class ValueExtractor implements Converter<StatusProvider, FailureType> {

    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public FailureType convert(StatusProvider provider) {
        return provider.getStatus();
    }
}
