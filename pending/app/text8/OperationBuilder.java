/*
 * Creates an AdaptedResult with both flags false, lets the block fill it in, and returns that same
 * object.
 */
package app.text8;

import functional.Invokable;

public final class OperationBuilder {
    public static AdaptedResult build(Invokable block) {
        AdaptedResult adaptedResult = new AdaptedResult(false, false);
        block.invoke(adaptedResult);
        return adaptedResult;
    }
}
