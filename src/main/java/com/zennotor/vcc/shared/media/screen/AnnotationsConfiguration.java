/*
 * Returns a fixed annotation setup: highlighter, arrow and eraser tools only, erasing limited to
 * owned annotations, no arrow scaling, a black marker pen and a green highlighter.
 */
package com.zennotor.vcc.shared.media.screen;

import android.graphics.Color;

import java.util.EnumSet;

public class AnnotationsConfiguration implements IAnnotationsConfiguration {
    @Override
    public EnumSet<AnnotationMenuTools> getAvailableAnnotationTools() {
        return EnumSet.of(AnnotationMenuTools.Highlighter, AnnotationMenuTools.Arrow, AnnotationMenuTools.Eraser);
    }

    @Override
    public EraseMode getEraseMode() {
        return EraseMode.OnlyOwned;
    }

    @Override
    public boolean getEnableArrowScaling() {
        return false;
    }

    @Override
    public StrokeBrushConfiguration getAnnotationMarkerPenConfiguraiton() {
        return new StrokeBrushConfiguration(false, false, 1, Color.BLACK);

    }

    @Override
    public StrokeBrushConfiguration getAnnotationHighlighterPenConfiguration() {
        // An alpha of 128 out of 255 makes the green highlighter about half transparent.
        return new StrokeBrushConfiguration(false, false, 10, Color.argb(128, 0, 255, 0));
    }
}
