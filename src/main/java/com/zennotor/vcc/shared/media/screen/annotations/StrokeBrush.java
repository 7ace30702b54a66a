package com.zennotor.vcc.shared.media.screen.annotations;

/**
 * Colour and line width a stroke is painted with. Stroke reads both fields directly into its
 * Paint.
 */
public class StrokeBrush
{
    public int color;
    public float thickness;

    public StrokeBrush(int color, float thickness)
    {
        this.color = color;
        this.thickness = thickness;
    }

    @Override
    public String toString()
    {
        return String.format("Color:%s, Thickness:%s", Integer.toHexString(color), thickness);
    }
}
