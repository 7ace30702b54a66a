/*
 * Ends an activity with a result built from the value it is executed with. One converter yields
 * the result code and another yields the result intent. The static factories cover a cancelled
 * result with no per-value data, and an OK result whose intent is built from an IntentWriter
 * factory.
 */
package eu.pelravex.vas.navigation;

import android.app.Activity;
import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.ParamIntentMapper;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;

public class ActivityResultFinisher<T> implements ValueAction<T> {

	private final Activity activity;
	private final Converter<? super T, ? extends Intent> intentProvider;
	private final Converter<? super T, ? extends Integer> resultProvider;

	public ActivityResultFinisher(int resultCode, Activity activity) {
		// The result code is the same for every argument, and the intent comes from
		// Functions.nullSource.
		this(activity, Functions.<Integer>constant(resultCode), Functions.<Intent>nullSource());
	}

	public ActivityResultFinisher(int resultCode, Activity activity, Converter<? super T, ? extends Intent> intentProvider) {
		this(activity, ConstantValue.<Integer>of(resultCode), intentProvider);
	}

	public ActivityResultFinisher(Activity activity, Converter<? super T, ? extends Integer> resultProvider, Converter<? super T, ? extends Intent> intentProvider) {
		this.activity = activity;
		this.resultProvider = resultProvider;
		this.intentProvider = intentProvider;
	}

	/**
	 * ParamIntentMapper wraps the writer factory and acts as the intent converter, so each
	 * executed value shapes the result intent.
	 */
	public static <T> ValueAction<T> create(int resultCode, Activity activity, Factory<? extends IntentWriter, ? super T> factory) {
		return new ActivityResultFinisher<T>(resultCode, activity, ParamIntentMapper.of(factory));
	}

	public static ValueAction<Object> createEmpty(Activity activity) {
		return new ActivityResultFinisher<Object>(Activity.RESULT_CANCELED, activity);
	}

	public static <T> ValueAction<T> createDefault(Activity activity) {
		// The OK result is built as in createWith, with NoopWriter.FACTORY supplying the writer.
		return createWith(activity, NoopWriter.FACTORY);
	}

	public static <T> ValueAction<T> createWith(Activity activity, Factory<? extends IntentWriter, ? super T> factory) {
		return create(Activity.RESULT_OK, activity, factory);
	}

	@Override
	public void execute(T arg) {
		// Both converters get the same argument. setResult has to come before finish, or the
		// result would not reach the caller when the activity ends.
		activity.setResult(resultProvider.convert(arg), intentProvider.convert(arg));
		activity.finish();
	}

}
