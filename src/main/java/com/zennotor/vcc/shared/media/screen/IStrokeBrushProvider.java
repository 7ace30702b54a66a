/*
 * Supplies the stroke brush currently in use.
 */
package com.zennotor.vcc.shared.media.screen;

import com.zennotor.vcc.shared.media.screen.annotations.StrokeBrush;

public interface IStrokeBrushProvider {
    StrokeBrush getCurrentBrush();
}
