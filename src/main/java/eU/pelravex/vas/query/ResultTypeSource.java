/*
 * Gives an OperationBinder for a requested result class bounded by R.
 */
package eu.pelravex.vas.query;

import operation.binding.OperationBinder;

public interface ResultTypeSource<E, R, Q> {
    <Result extends R> OperationBinder<Q, Result, E> resultOf(Class<Result> resultType);
}
