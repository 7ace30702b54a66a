/*
 * Runs validators in array order and returns the first non-null error. A null result means every
 * validator returned null, which is also the result when the array is empty.
 */
package eu.pelravex.vas.query;

import operation.binding.ErrorMapper;

public final class FirstResultChain<Q, Err> implements ErrorMapper<Q, Err> {
    private final ErrorMapper<? super Q, ? extends Err>[] validators;

    public FirstResultChain(final ErrorMapper<? super Q, ? extends Err>... validators) {
        this.validators = validators;
    }

    @Override
    public Err map(final Q query) {
        for (final ErrorMapper<? super Q, ? extends Err> validator : validators) {
            final Err err = validator.map(query);

            // Stops at the first error found, so later validators are not run for this query.
            if (err != null) {
                return err;
            }
        }
        return null;
    }
}
