/*
 * Adds a photo type to the inherited instruction sub-step fields; toString prints it, then nests
 * the parent's toString in brackets.
 */
package com.zennotor.vcc.android.rest;

public class TakePhotoInstructionSubStepDefinition extends InstructionSubStepDefinition {
    private PhotoType PhotoType;

    public PhotoType getPhotoType() {
        return PhotoType;
    }

    public void setPhotoType(PhotoType value) {
        PhotoType=value;
    }

    @Override
    public String toString() {
        return "TakePhotoInstructionSubStepDefinition: [PhotoType: " + PhotoType
                + ", [" + super.toString() + "]"
                + "]";
    }
}
