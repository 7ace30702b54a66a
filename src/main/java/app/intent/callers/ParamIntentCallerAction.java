/*
 * Middle layer between IntentCallerAction and the screen-based callers. doCall maps the value to a
 * Screen with intentMapper, then passes the launcher, request code, value, screen, writer, handler
 * and options to invokeCall. ConfigIntentCaller, ResultIntentCaller and SimpleIntentCaller each
 * implement invokeCall with a different IntentLauncher method.
 */
package app.intent.callers;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function1;
import app.collect.Factory;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

public abstract class ParamIntentCallerAction<T> extends IntentCallerAction<T> {

    /**
     * Kept with its narrower IntentLauncher type, because the superclass receives it only as an
     * IntentCaller and invokeCall needs the screen-based methods.
     */
    private IntentLauncher intentLauncher;
    /**
     * Chooses the target screen from the call's value; a constant mapper sends every call to one
     * screen.
     */
    private Function1<? super T, ? extends Screen> intentMapper;

    protected ParamIntentCallerAction(final IntentLauncher intentCaller,
            final Factory<? extends IntentWriter, ? super T> factory, final String code,
            final IntentHandlerFactory resultIntentHandler,
            final Function1<? super T, ? extends Screen> intentMapper,
            final Function1<? super T, ? extends ActivityOptionsCompat> resultConfigMapper) {
        super(intentCaller, factory, code, resultIntentHandler, resultConfigMapper);

        this.intentLauncher = intentCaller;
        this.intentMapper = intentMapper;
    }

    @Override
    protected void doCall(final String requestCode, final T value,
            final IntentWriter writer, final IntentHandlerFactory resultIntentHandler,
            final ActivityOptionsCompat config) {
        // The screen mapper runs once per call, after callIntent has already created the writer.
        invokeCall(intentLauncher, requestCode, value, intentMapper.invoke(value), writer, resultIntentHandler, config);
    }

    /**
     * Implementations pick the IntentLauncher method and may derive further arguments from value.
     */
    protected abstract void invokeCall(final IntentLauncher caller, final String code, final T value,
            final Screen intent, final IntentWriter creator, final IntentHandlerFactory handlerFactory,
            final ActivityOptionsCompat config);
}
