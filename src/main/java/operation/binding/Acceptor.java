/*
 * Callback that takes one item, used by the binders to confirm a query.
 */
package operation.binding;

public interface Acceptor<Q> {
    void accept(Q item);
}
