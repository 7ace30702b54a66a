/*
 * Contract for the annotation settings: available tools, erase mode, arrow scaling and the marker
 * and highlighter pen configurations.
 */
package com.zennotor.vcc.shared.media.screen;

import java.util.EnumSet;

public interface IAnnotationsConfiguration {
    EnumSet<AnnotationMenuTools> getAvailableAnnotationTools();

    EraseMode getEraseMode();

    boolean getEnableArrowScaling();

    StrokeBrushConfiguration getAnnotationMarkerPenConfiguraiton();

    StrokeBrushConfiguration getAnnotationHighlighterPenConfiguration();
}
