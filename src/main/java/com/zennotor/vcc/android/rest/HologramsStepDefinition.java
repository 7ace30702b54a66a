/*
 * Describes a step with an array of buttons and two hologram sub-steps, one per swing direction,
 * added to the fields of its custom step base. The accessors store and return references exactly
 * as given, with no copying or checks.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class HologramsStepDefinition extends CustomStepDefinitionBase{

    public StepButton[] getButtons() {
        return Buttons;
    }

    public HologramSubStepDefnition getHorizontalSwing() {
        return HorizontalSwing;
    }

    public HologramSubStepDefnition getVerticalSwing() {
        return VerticalSwing;
    }

    public void setButtons(StepButton[] buttons) {
        Buttons = buttons;
    }

    public void setHorizontalSwing(HologramSubStepDefnition horizontalSwing) {
        HorizontalSwing = horizontalSwing;
    }

    public void setVerticalSwing(HologramSubStepDefnition verticalSwing) {
        VerticalSwing = verticalSwing;
    }

    private StepButton[] Buttons;
    private HologramSubStepDefnition HorizontalSwing;
    private HologramSubStepDefnition VerticalSwing;


    @Override
    public String toString() {
        // Arrays.toString prints "null" for an unset button array; vertical swing is printed
        // before horizontal, which differs from the field order.
        return "HologramsStepDefinition: [Buttons: " + Arrays.toString(Buttons) + ", VerticalSwing: " +
                    VerticalSwing + ", HorizontalSwing: " + HorizontalSwing + ", [" + super.toString() + "]]";
    }

}
