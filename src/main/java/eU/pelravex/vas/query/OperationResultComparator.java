/*
 * Equality check for NetworkResults: two nulls are equal, and two non-null results are equal when
 * their errors match under the default exception equality and their status codes are the same.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.EqualityChecker;

import eu.pelravex.operations.network.NetworkResult;

import app.comparators.ExceptionEquality;

public class OperationResultComparator implements EqualityChecker<NetworkResult> {
    public static final OperationResultComparator INSTANCE = new OperationResultComparator();

    public boolean areEqual(NetworkResult first, NetworkResult second) {
        if (first == null && second == null) {
            return true;
        } else {
            // When exactly one side is null the result is false. For example, code 500 with no
            // error on both sides is equal, but code 500 against 404 is not.
            return first != null && second != null && ExceptionEquality.defaultExceptionEquality.areEqual(first.getError(), second.getError()) && first.getStatusCode() == second.getStatusCode();
        }
    }
}
