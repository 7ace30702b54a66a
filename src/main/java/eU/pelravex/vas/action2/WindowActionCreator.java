/*
 * Contract for building an action for TParam whose outcome goes to a result/error callback, with
 * an int call type passed through.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;

public interface WindowActionCreator<TParam, TResult, TError> {
    ValueAction<? super TParam> createAction(ResultErrorListener<? super TResult, ? super TError> callback, int type);
}
