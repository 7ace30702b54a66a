/*
 * Builds the request that turns a Timestamped value into a loaded action. build hands the work to
 * the context's error handler, which runs the operation under visualId. The handler reports to the
 * listener through an adapter that reads the event status. Each request is derived by reading the
 * value's timestamp and wrapping it in an ActionSectionLoader.
 */
package eu.pelravex.vas.action;

import operation.binding.Operation;
import operation.binding.ResultListener;

import clock.Timestamped;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.RequestBuilder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;

import app.collect.Converter;

public class ActionListLoader extends RequestBuilder<Timestamped, ParcelableTarget, ActionResult, Void> {

    /**
     * The timestamp serves as the action id: a LoadActionRequest with actionId 42 yields an
     * ActionSectionLoader for 42.
     */
    private static final Converter<Timestamped, Long> actionIdGetter = Timestamped::getTimestamp;

    public ActionListLoader(RequestContext context) {
        // ActionResult.class sets the response type to parse; the third argument is the null
        // function from Functions.
        super(context, ActionResult.class, Functions.nullFunction());
    }

    @Override
    protected ValueAction<? super Timestamped> build(Operation<ServiceOperation, ActionResult> operation, RequestContext context, String visualId, ResultListener<? super ParcelableTarget> target) {

        return  context.getErrors()
                .executeNamed(
                        operation,
                        ActionAdapters.wrap(target, EventGetters.statusGetter()),
                        Functions.wrap(actionIdGetter).andThen(ActionSectionLoader::new),
                        visualId
                );
    }
}
