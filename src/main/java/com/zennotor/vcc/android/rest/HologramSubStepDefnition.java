/*
 * Holds a title on top of the collecting-data sub-step fields it inherits, and prints both in its
 * string form.
 */
package com.zennotor.vcc.android.rest;

public class HologramSubStepDefnition extends CollectingDataSubStepDefinition{

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private String Title;


    @Override
    public String toString() {
        return "HologramSubStepDefnition: [Title: " + Title + ", [" + super.toString() + "]]";
    }

}
