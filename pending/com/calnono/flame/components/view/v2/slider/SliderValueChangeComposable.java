/*
 * Adapts a one-argument value callback to FlameSliderContentLambda.onFlameSliderValueChanged. The
 * constructor captures the slider state, config, callbacks and two MutableState holders. invoke
 * casts its single argument to BigDecimal and passes it last, after those five, returning the
 * handler's result.
 */
package com.calnono.flame.components.view.v2.slider;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import java.math.BigDecimal;

import app.slider2.FlameSliderInteraction;
import slider.SliderConfig;
import androidx.compose.material3.SliderState;

public final class SliderValueChangeComposable implements Function1 {
    public final SliderState sliderState;
    public final SliderConfig config;
    public final FlameSliderInteraction callbacks;
    public final MutableState valueState;
    public final MutableState errorState;

    public SliderValueChangeComposable(
            final SliderState sliderState,
            final SliderConfig config,
            final FlameSliderInteraction callbacks,
            final MutableState valueState,
            final MutableState errorState) {
        this.sliderState = sliderState;
        this.config = config;
        this.callbacks = callbacks;
        this.valueState = valueState;
        this.errorState = errorState;
    }

    /**
     * A non-BigDecimal argument throws ClassCastException here; null passes the cast and is
     * forwarded as null.
     */
    @Override
    public final Object invoke(final Object o) {
        return FlameSliderContentLambda.onFlameSliderValueChanged(this.sliderState, this.config, this.callbacks, this.valueState, this.errorState, (BigDecimal)o);
    }
}
