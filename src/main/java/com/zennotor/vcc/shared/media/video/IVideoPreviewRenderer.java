/*
 * Contract for a view that exposes a preview SurfaceView and tells subscribers about surface
 * events, pairing the SurfaceHolder with CREATE, CHANGE or DESTROY.
 */
package com.zennotor.vcc.shared.media.video;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zennotor.util.Action1;

import common.LabelValue;

public interface IVideoPreviewRenderer {
    SurfaceView getPreviewSurface();

    boolean isPreviewSurfaceAvailable();

    void registerForPreviewSurfaceChange(Action1<LabelValue<SurfaceHolder, SurfaceAction>> action1);

    public enum SurfaceAction {
        CREATE,
        CHANGE,
        DESTROY
    }
}
