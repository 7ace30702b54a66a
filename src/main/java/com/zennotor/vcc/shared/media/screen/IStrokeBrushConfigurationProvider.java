/*
 * Contract that gives brush providers and stroke configurations for the marker pen and the
 * highlighter.
 */
package com.zennotor.vcc.shared.media.screen;

public interface IStrokeBrushConfigurationProvider {

    IStrokeBrushProvider getMarkerPenProvider();

    IStrokeBrushProvider getHighlighterPenProvider();

    StrokeBrushConfiguration getMarkerPenConfiguration();

    StrokeBrushConfiguration getHighlighterPenConfiguraiton();
}
