package com.zennotor.vcc.shared.media.screen;

/**
 * Settings of one annotation pen: whether the user may change its colour and its thickness, and
 * the thickness and colour it starts with.
 */
public class StrokeBrushConfiguration
{
    private final boolean colorChangeable;
    private final boolean thicknessChangeable;
    private final int thickness;
    private final int color;

    public StrokeBrushConfiguration(boolean colorChangeable, boolean thicknessChangeable, int thickness, int color)
    {
        this.colorChangeable = colorChangeable;
        this.thicknessChangeable = thicknessChangeable;
        this.thickness = thickness;
        this.color = color;
    }

    public boolean isColorChangeable()
    {
        return colorChangeable;
    }

    public boolean isThicknessChangeable()
    {
        return thicknessChangeable;
    }

    public int getThickness()
    {
        return thickness;
    }

    public int getColor()
    {
        return color;
    }
}
