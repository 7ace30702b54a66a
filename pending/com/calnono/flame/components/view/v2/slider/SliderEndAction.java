package com.calnono.flame.components.view.v2.slider;

import android.view.View;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;  (and f0_2 -> MutableState in the body) 
import androidx.compose.runtime.State;  (and l1_2 -> State in the body) 

import app.slider2.FlameSliderInteraction;
import slider.SliderConfig;
import androidx.compose.material3.SliderState;  (and SliderState -> SliderState in the body) 

import com.calnono.flame.components.view.v2.input.textinput.FormattedTextInputController;

/**
 * Same fields as SliderStartAction, but clicks are routed to onRightButtonClick. Keep the two
 * classes aligned when parameters change.
 */
public final class SliderEndAction implements Function0 {
    public final SliderState sliderState;
    public final boolean enabled;
    public final View view;
    public final l1_2 focusState;
    public final f0_2 textState;
    public final FormattedTextInputController inputState;
    public final SliderConfig config;
    public final FlameSliderInteraction callbacks;

    public SliderEndAction(
            final SliderState sliderState,
            final boolean enabled,
            final View view,
            final l1_2 focusState,
            final f0_2 textState,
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
     * enabled is fixed at construction, so a later change is only seen through a newly created
     * instance.
     */
    @Override
    public final Object invoke() {
        return FlameSliderContentLambda.onRightButtonClick(this.sliderState, this.enabled, this.view, this.focusState, this.textState, this.inputState, this.config, this.callbacks);
    }
}
