/*
 * Packages the slider state, view, text and input holders and configuration so they can be handed
 * around as a no-argument action. Each invoke calls FlameSliderContentLambda.onRightButtonClick
 * with all eight captured values and returns its result. SliderStartAction holds the same fields
 * and calls onLeftButtonClick instead.
 */
package com.calnono.flame.components.view.v2.slider;

import android.view.View;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.slider2.FlameSliderInteraction;
import slider.SliderConfig;
import androidx.compose.material3.SliderState;

import com.calnono.flame.components.view.v2.input.textinput.FormattedTextInputController;

public final class SliderEndAction implements Function0 {
    public final SliderState sliderState;
    public final boolean enabled;
    public final View view;
    /**
     * Both holders are kept as references rather than values, so onRightButtonClick sees their
     * contents at click time, not at construction.
     */
    public final State focusState;
    public final MutableState textState;
    public final FormattedTextInputController inputState;
    public final SliderConfig config;
    public final FlameSliderInteraction callbacks;

    public SliderEndAction(
            final SliderState sliderState,
            final boolean enabled,
            final View view,
            final State focusState,
            final MutableState textState,
            final FormattedTextInputController inputState,
            final SliderConfig config,
            final FlameSliderInteraction callbacks) {
        this.sliderState = sliderState;
        this.enabled = enabled;
        this.view = view;
        this.focusState = focusState;
        this.textState = textState;
        this.inputState = inputState;
        this.config = config;
        this.callbacks = callbacks;
    }

    /**
     * Takes no arguments; every input comes from the fields, so one instance repeats the same call
     * each time it is invoked.
     */
    @Override
    public final Object invoke() {
        return FlameSliderContentLambda.onRightButtonClick(this.sliderState, this.enabled, this.view, this.focusState, this.textState, this.inputState, this.config, this.callbacks);
    }
}
