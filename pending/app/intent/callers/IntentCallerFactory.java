/*
 * Static helpers that wrap a launch target into a ValueAction. The IntentLauncher-based helpers
 * build ParamIntentCallerAction subclasses: the argument is turned into an IntentWriter by the
 * factory, and a mapper that ignores its argument supplies the fixed Screen. The
 * WindowCallFactory-based helpers hand the same parts to IntentWindowActionCreator or
 * WindowActionCreator, or build and run the call inline in a lambda.
 */
package app.intent.callers;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function1;
import app.collect.Converter;
import app.collect.Factory;
import intents.IntentHandlerFactory;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.intent.IntentWindowActionCreator;
import eu.pelravex.vas.intent.WindowActionCreator;
import eu.pelravex.vas.intent.WindowCallFactory;
import eu.pelravex.vas.navigation.Screen;

public final class IntentCallerFactory {

    /**
     * Returns a SimpleIntentCaller whose screen mapper ignores its argument, so every call targets
     * the same screen. SimpleIntentCaller launches through IntentLauncher.callSimple, and its own
     * options mapper returns null.
     */
    public static <P> ValueAction<P> createCallerAction(final IntentLauncher intentCaller,
            final Factory<? extends IntentWriter, ? super P> intentSource, final String requestCode, final IntentHandlerFactory resultIntentHandler,
            final Screen intent) {
        return new SimpleIntentCaller<>(intentCaller, intentSource, requestCode, resultIntentHandler, new Function1<P, Screen>() {

            @Override
            public Screen invoke(P arg) {
                return intent;
            }

        });
    }

    /**
     * Like createCallerAction, but builds a ResultIntentCaller, which converts each argument with
     * resultOnly into the AppContext passed to callWithConfig. The options mapper returns null, so
     * no ActivityOptionsCompat is sent.
     */
    public static <P> ValueAction<P> createResultCaller(final IntentLauncher intentCaller,
            final Factory<? extends IntentWriter, ? super P> intentSource, final String requestCode, final IntentHandlerFactory resultIntentHandler,
            final Screen intent, final Converter<? super P, ? extends AppContext> resultOnly) {
        return new ResultIntentCaller<>(intentCaller, intentSource, requestCode, resultIntentHandler, resultOnly, new Function1<P, Screen>() {

            @Override
            public Screen invoke(P arg) {
                return intent;
            }

        }, new Function1<P, ActivityOptionsCompat>() {

            @Override
            public ActivityOptionsCompat invoke(P arg) {
                return null;
            }

        });
    }

    /**
     * Wraps the fixed screen with Functions.constant before handing it and both factories to
     * IntentWindowActionCreator.
     */
    public static <P> ValueAction<P> createIntentCaller(
            final WindowCallFactory intentFactory, final Factory<? extends IntentWriter, ? super P> intentWriterFactory,
            final Screen intent) {
        return new IntentWindowActionCreator<>(intentFactory, intentWriterFactory, Functions.constant(intent));
    }

    /**
     * Passes configFactory through unchanged, so the conversion to LocationAwareContext happens
     * inside WindowActionCreator.
     */
    public static <P> ValueAction<P> createConfigCaller(final WindowCallFactory intentFactory, final Factory<? extends IntentWriter, ? super P> intentWriterFactory,
            final Converter<? super P, ? extends LocationAwareContext> configFactory, final Screen intent) {
        return new WindowActionCreator<>(intentFactory, intentWriterFactory, configFactory, intent);
    }

    /**
     * Delegates to createIntentCaller with NoopWriter.FACTORY in place of a caller-supplied writer
     * factory.
     */
    public static <P> ValueAction<P> createDefaultCaller(WindowCallFactory intentFactory, Screen intent) {
        return createIntentCaller(intentFactory, NoopWriter.FACTORY, intent);
    }

    /**
     * Each invocation creates a writer from the argument, starts a builder for the fixed screen,
     * selects noResult, then creates and runs the call at once. Nothing is kept between
     * invocations.
     */
    public static <P> ValueAction<P> createPlainCaller(final WindowCallFactory intentFactory, final Factory<? extends IntentWriter, ? super P> intentWriterFactory,
            final Screen intent) {
        return arg -> intentFactory.newBuilderWithSource(
                intent,
                intentWriterFactory.create(arg)
        ).noResult().create().call();
    }

    /**
     * Same chain as createPlainCaller, but it selects forResult and finishes with createForResult.
     */
    public static <P> ValueAction<P> createResultPlainCaller(final WindowCallFactory intentFactory, final Factory<? extends IntentWriter, ? super P> intentWriterFactory,
            final Screen intent) {
        return arg -> intentFactory.newBuilderWithSource(
                intent,
                intentWriterFactory.create(arg)
        ).forResult().createForResult().call();
    }

}
