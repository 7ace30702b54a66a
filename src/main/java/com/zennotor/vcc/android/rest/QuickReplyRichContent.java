package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Represents quick reply rich content.
 */
public class QuickReplyRichContent extends RichContentBase {
    /**
     * Gets collection of buttons.
     *
     * @return Buttons property.
     */
    public RichContentElement[] getButtons() {
        // Returns the stored array, not a copy, and setButtons keeps the caller's array, so later
        // edits on either side are shared.
        return Buttons;
    }

    /**
     * Gets style of quick reply.
     *
     * @return Style property.
     */
    public String getStyle() {
        return Style;
    }

    /**
     * Gets text of quick reply.
     *
     * @return Text property.
     */
    public String getText() {
        return Text;
    }

    /**
     * Sets collection of buttons.
     *
     * @param value Value to set.
     */
    public void setButtons(RichContentElement[] value) {
        Buttons = value;
    }

    /**
     * Sets style of quick reply.
     *
     * @param value Value to set.
     */
    public void setStyle(String value) {
        Style = value;
    }

    /**
     * Sets text of quick reply.
     *
     * @param value Value to set.
     */
    public void setText(String value) {
        Text = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Own fields first, then the parent's text in nested brackets, e.g.
        // "QuickReplyRichContent: [Text: Hi, Style: null, Buttons: [], [...]]".
        return "QuickReplyRichContent: " +
                "[Text: " + Text + ", " +
                "Style: " + Style + ", " +
                "Buttons: " + Arrays.toString(Buttons) + ", " +
                "[" + super.toString() + "]]";
    }

    /**
     * Collection of buttons.
     */
    private RichContentElement[] Buttons;

    /**
     * Style of quick reply.
     */
    private String Style;

    /**
     * Text of quick reply.
     */
    private String Text;
}
