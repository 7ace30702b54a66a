/*
 * Sends each value to the handler registered on the inherited Match for the ProductCondition key
 * fixed at construction.
 */
package app.favourites;

import com.dorrebex.android.toolkit.Match;

class MatchingValueHandler<Params> extends
        Match<ProductCondition, ValueHandler<? super Params>> implements ValueHandler<Params> {

    private ProductCondition key;

    public MatchingValueHandler(ProductCondition key) {
        super();
        this.key = key;
    }

    @Override
    public void handle(Params param) {
        // The lookup runs on every call, so rules added after construction still take effect.
        ValueHandler<? super Params> handler = getResult(key);
        handler.handle(param);
    }
}
