/*
 * Given a result listener, returns an action that accepts parameters of type P.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import operation.binding.ResultListener;

public interface ResultSubscriberFactory<P, Result> {

    ValueAction<? super P> subscribe(ResultListener<? super Result> listener);
}
