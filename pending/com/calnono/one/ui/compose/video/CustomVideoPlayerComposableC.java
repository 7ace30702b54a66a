/*
 * Stores eight values: a BoxScope, a VideoView, a flag, a VideoViewConfig, a Function0, a
 * Function2, a Function1 and an int. When invoked with a Composer and an Integer, it passes them,
 * followed by those two, to CustomVideoPlayer_composeKt.drawController and returns its result.
 * CustomVideoPlayerComposableY has the same fields but calls showController instead.
 */
package com.calnono.one.ui.compose.video;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.widget.VideoView;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

public final /* synthetic */ class CustomVideoPlayerComposableC implements Function2 {
    public final /* synthetic */ BoxScope f$0;
    public final /* synthetic */ VideoView f$1;
    public final /* synthetic */ boolean f$2;
    public final /* synthetic */ VideoViewConfig f$3;
    public final /* synthetic */ Function0 f$4;
    /**
     * f$5 is itself a Function2 and is only stored and forwarded; this class never calls it.
     */
    public final /* synthetic */ Function2 f$5;
    public final /* synthetic */ Function1 f$6;
    public final /* synthetic */ int f$7;

    /**
     * Each parameter goes to the field of the same position. The VideoView is kept by reference,
     * so drawController always receives that same view object.
     */
    public /* synthetic */ CustomVideoPlayerComposableC(BoxScope scope, VideoView videoView, boolean playing, VideoViewConfig videoViewConfig, Function0 function0, Function2 function2, Function1 function1, int changed) {
        this.f$0 = scope;
        this.f$1 = videoView;
        this.f$2 = playing;
        this.f$3 = videoViewConfig;
        this.f$4 = function0;
        this.f$5 = function2;
        this.f$6 = function1;
        this.f$7 = changed;
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Otherwise the casts or the unboxing
        // throw before drawController is called.
        return CustomVideoPlayer_composeKt.drawController(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, (Composer) obj, ((Integer) obj2).intValue());
    }
}
