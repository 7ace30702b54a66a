/*
 * Builds window-opening actions for a parameter type P whose outcome arrives as intents rather
 * than typed values. createAction tags each call with an int extra whose key is built from the
 * action name and call type. It registers a filter for that tag on the success and error intent
 * streams, then returns an action that writes the subclass's parameters plus the tag into the
 * window intent. Subclasses supply the parameter writer and the mappers to a context and an error
 * screen.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntExtra;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.WriterList;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.navigation.Screen;

import app.events.filter.Consumers;

public abstract class BaseCallWindowActionCreator<P> implements WindowActionCreator<P, Void, Void> {
    private IntentFactory windowContext;
    private EventSource<? extends IntentRequest> successEvents;
    private EventSource<? extends IntentRequest> errorEvents;
    private String actionName;

    protected BaseCallWindowActionCreator(IntentFactory windowContext, EventSource<? extends IntentRequest> successEvents, EventSource<? extends IntentRequest> errorEvents, String actionName) {
        this.windowContext = windowContext;
        this.successEvents = successEvents;
        this.errorEvents = errorEvents;
        this.actionName = actionName;
    }

    /**
     * Combines the subclass's parameter writer with the tag writer, so each launched intent
     * carries both the call parameters and the marker that CheckParamArgListener checks.
     */
    private ValueAction<? super P> buildWindowAction(IntentWriter callback) {
        Factory<? extends IntentWriter, ? super P> paramSource = createParamSource();
        WriterList callType = new WriterList<>();
        callType.add(paramSource);
        callType.add(ConstantValue.of(callback));

        return new eu.pelravex.vas.intent.WindowActionCreator<>(this.windowContext, callType, this.createPrimaryMapper(), this.createErrorMapper());
    }

    @Override
    public ValueAction<? super P> createAction(ResultErrorListener<? super Void, ? super Void> callback, int callType) {
        // the marker extra lets only the intents of this call reach the callback
        String intentChecker = "BaseCallWindowActionCreator.INTENT_CHECK_PARAM_ARG_NAME" + this.actionName + callType;
        IntExtra type = new IntExtra(intentChecker, callType);
        CheckParamArgListener intentFilter = new CheckParamArgListener(intentChecker, callType);
        // Success intents go to the callback through Consumers.resultMapped and error intents
        // through Consumers.consumeProjected, both mapped with Functions.nullSource, matching the
        // Void result and error types.
        this.successEvents.registerListener(intentFilter, Consumers.resultMapped(callback, Functions.nullSource()));
        this.errorEvents.registerListener(intentFilter, Consumers.consumeProjected(callback, Functions.nullSource()));

        return this.buildWindowAction(type);
    }

    protected abstract Converter<? super P, ? extends LocationAwareContext> createPrimaryMapper();

    protected abstract Factory<? extends IntentWriter, ? super P> createParamSource();

    protected abstract Converter<? super P, ? extends Screen> createErrorMapper();

    public static class CheckParamArgListener implements EventFilter<IntentRequest> {
        private final String argName;
        private final int argIndex;

        public CheckParamArgListener(String argName, int argIndex) {
            this.argName = argName;
            this.argIndex = argIndex;
        }

        @Override
        public boolean accepts(IntentRequest req) {
            // An intent without the extra reads as -1, so it is rejected unless the call type
            // itself is -1.
            return IntExtra.getIntExtra(req.getIntent(), this.argName, -1) == this.argIndex;
        }
    }
}
