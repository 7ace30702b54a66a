/*
 * Declares a chain of builder interfaces for screen actions. builderForWindow starts an
 * ActionSourceBuilder, which chooses how the parameter becomes an IntentWriter. ModelActionBuilder
 * can add a LocationAwareContext mapper, ActionBuilder chooses how the result is handled, and
 * IntentActionBuilder finishes an intent-handler path. Each method returns either the next builder
 * or a finished ValueAction, and createForWindow gives a ValueAction directly.
 */
package eu.pelravex.vas.intent;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;
import kotlin.jvm.functions.Function1;
import operation.binding.ResultErrorListener;

public interface WindowActionFactory {

	<P> ActionSourceBuilder<P> builderForWindow(Screen window);

	<P> ValueAction<P> createForWindow(Screen window);

	public static interface ActionSourceBuilder<P> {

		/**
		 * Here a function supplies the writer, while buildWithState and withState take a Factory.
		 */
		ValueAction<P> buildWithFunction(Function1<? super P, ? extends IntentWriter> function);

		ModelActionBuilder<P> withDefaults();

		ValueAction<P> buildWithState(Factory<? extends IntentWriter, ? super P> src);

		ModelActionBuilder<P> withState(Factory<? extends IntentWriter, ? super P> src);

		ModelActionBuilder<P> withOutcomeMapper(Function1<? super P, ? extends IntentWriter> mapper);
	}

	public static interface ActionBuilder<P> {
		ValueAction<P> buildDefault();

		IntentActionBuilder<P> withIntentHandler(ValueAction<? super Intent> handler);

		/**
		 * Returns a finished action, as buildWithCallback does, not another builder.
		 */
		ValueAction<P> withCallback(VoidAction callback);

		ValueAction<P> buildWithCallback(VoidAction callback);

		ValueAction<P> buildWithIntentHandler(ValueAction<? super Intent> handler);

		ValueAction<P> buildWithDefaults();

		ValueAction<P> withResultErrorListener(ResultErrorListener<? super Intent, ? super Intent> callback);
	}

	public static interface ModelActionBuilder<P> extends ActionBuilder<P> {
		ActionBuilder<P> asBase();

		ActionBuilder<P> withModelMapper(Converter<? super P, ? extends LocationAwareContext> contextConverter);

		ValueAction<P> buildWithModel(Converter<? super P, ? extends LocationAwareContext> contextConverter);
	}

	public static interface IntentActionBuilder<P> {
		ValueAction<P> build();

		ValueAction<P> withIntentHandler(ValueAction<? super Intent> callback);

		ValueAction<P> withCallback(VoidAction callback);

	}
}
