/*
 * Converter that turns a parameter into a new Intent. It creates a writer for the parameter,
 * applies it to a blank Intent and sets the extras class loader.
 */
package app.intent.callers;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import eu.pelravex.vas.extras.IntentWriter;

public class ParamIntentMapper<Param> implements Converter<Param, Intent> {
    private final Factory<? extends IntentWriter, ? super Param> paramSource;

    public ParamIntentMapper(
            final Factory<? extends IntentWriter, ? super Param> paramSource) {
        super();
        this.paramSource = paramSource;
    }

    /**
     * Static factory that returns the mapper as the Converter interface type.
     */
    public static <Param> Converter<Param, Intent> of(
            final Factory<? extends IntentWriter, ? super Param> paramSource) {
        return new ParamIntentMapper<>(paramSource);
    }

    @Override
    public Intent convert(final Param param) {
        // A new Intent is created on each call, so results never share extras or flags.
        return IntentUtils.applyAndNormalize(paramSource.create(param), new Intent());
    }
}
