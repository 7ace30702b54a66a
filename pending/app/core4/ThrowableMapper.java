/*
 * Decodes a char array with the owner's state and maps the result through the owner into a
 * Throwable.
 */
package app.core4;

import app.errors3.ErrorCodeMapper;

public final class ThrowableMapper implements ErrorCodeMapper {
    final PaymentGatewayImpl owner;

    ThrowableMapper(PaymentGatewayImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Throwable toThrowable(char[] input) {
        PaymentException exception = PaymentGatewayImpl.getState(this.owner).decode(input);
        // When nothing is decoded, null is returned and mapException is skipped.
        if (exception == null) {
            return null;
        }
        return this.owner.mapException(exception);
    }
}
