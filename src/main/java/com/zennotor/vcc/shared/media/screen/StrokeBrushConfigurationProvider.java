package com.zennotor.vcc.shared.media.screen;

import com.zennotor.vcc.shared.media.screen.annotations.StrokeBrush;

/**
 * Gives the marker and highlighter pens for the shared-screen annotations. The pen configurations are
 * the ones AnnotationsConfiguration names (neither pen lets the user change colour or thickness), so each
 * pen's current brush is its configuration's colour and thickness. The highlighter pen setting from the
 * client application settings is kept as given; its format is declared nowhere in the code, so it is not read.
 */
public class StrokeBrushConfigurationProvider implements IStrokeBrushConfigurationProvider {

    private final String highlighterPenConfig;
    private final IAnnotationsConfiguration annotationsConfiguration = new AnnotationsConfiguration();

    public StrokeBrushConfigurationProvider(String highlighterPenConfig) {
        this.highlighterPenConfig = highlighterPenConfig;
    }

    public String getHighlighterPenConfig() {
        return highlighterPenConfig;
    }

    @Override
    public IStrokeBrushProvider getMarkerPenProvider() {
        return () -> brushOf(getMarkerPenConfiguration());
    }

    @Override
    public IStrokeBrushProvider getHighlighterPenProvider() {
        return () -> brushOf(getHighlighterPenConfiguraiton());
    }

    @Override
    public StrokeBrushConfiguration getMarkerPenConfiguration() {
        return annotationsConfiguration.getAnnotationMarkerPenConfiguraiton();
    }

    @Override
    public StrokeBrushConfiguration getHighlighterPenConfiguraiton() {
        return annotationsConfiguration.getAnnotationHighlighterPenConfiguration();
    }

    private static StrokeBrush brushOf(StrokeBrushConfiguration configuration) {
        return new StrokeBrush(configuration.getColor(), configuration.getThickness());
    }
}
