/*
 * Extends RichContentBase with a text line and an array of RichContentElement buttons; toString
 * prints the text, each button through Arrays.toString, and then the base class text in an inner
 * bracket.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class ButtonsRichContent extends RichContentBase {
    private RichContentElement[] Buttons;
    private String Text;

    public RichContentElement[] getButtons() {
        return this.Buttons;
    }

    public String getText() {
        return this.Text;
    }

    public void setButtons(RichContentElement[] value) {
        this.Buttons = value;
    }

    public void setText(String value) {
        this.Text = value;
    }

    public String toString() {
        return "ButtonsRichContent: [Text: " + this.Text + ", Buttons: " + Arrays.toString(this.Buttons) + ", [" + super.toString() + "]]";
    }
}
