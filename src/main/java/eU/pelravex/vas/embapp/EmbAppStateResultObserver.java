/*
 * The mapper, the sink and the executor come from the constructor. SplashParamMapper is used
 * directly through its shared instance, so only the first three can be swapped.
 */
package eu.pelravex.vas.embapp;

import app.collect.Factory;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import eu.pelravex.vas.context.ContextData;
import operation.binding.ResultListener;

/**
 * Maps each result to context data, stores it and executes the splash action for it.
 */

public class EmbAppStateResultObserver<T> implements ResultListener<T> {

    private Factory<? extends ContextData, ? super T> mapper;
    private ValueSetter<? super ContextData> valueSink;
    private ValueAction<? super EmbAppSplashParam> actionExecutor;

    public EmbAppStateResultObserver(Factory<? extends ContextData, ? super T> mapper,
                                     ValueSetter<? super ContextData> valueSink,
                                     ValueAction<? super EmbAppSplashParam> actionExecutor) {
        this.mapper = mapper;
        this.valueSink = valueSink;
        this.actionExecutor = actionExecutor;
    }

    @Override
    public void onResult(T result) {
        ContextData contextData = mapper.create(result);
        // The sink is updated before the splash conversion runs, so a failure in that conversion
        // happens after the data is already stored.
        valueSink.setValue(contextData);

        // Converts the mapped data, not the raw result, so the splash param matches what was
        // stored.
        EmbAppSplashParam splashParam = SplashParamMapper.INSTANCE.convert(contextData);
        actionExecutor.execute(splashParam);
    }
}
