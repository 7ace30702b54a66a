package com.zennotor.vcc.shared.media.screen;

import com.zennotor.vcc.shared.media.screen.annotations.StrokeBrush;

/**
 * Gives the marker and highlighter pens for the shared-screen annotations. The pen configurations are
 * the ones AnnotationsConfiguration names (neither pen lets the user change colour or thickness), so each
 * pen's current brush is its configuration's colour and thickness. The highlighter pen setting that the client
 * application settings pass in is not read: its format is declared nowhere in the code.
 */
public class StrokeBrushConfigurationProvider implements IStrokeBrushConfigurationProvider {

    private final IAnnotationsConfiguration annotationsConfiguration = new AnnotationsConfiguration();

    public StrokeBrushConfigurationProvider(String highlighterPenConfig) {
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
