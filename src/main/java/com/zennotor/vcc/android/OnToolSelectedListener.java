package com.zennotor.vcc.android;

import com.zennotor.vcc.shared.media.screen.ToolMode;

/**
 * Called with the ToolMode that the user selected.
 */
public interface OnToolSelectedListener {
    void onToolSelected( ToolMode toolMode );
}
