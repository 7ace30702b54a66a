/*
 * Holds every argument of one image composable call so the call can be repeated later. invoke
 * takes a Composer and an Integer change mask from its caller and forwards them, with all fourteen
 * stored values, to ImageLoader.composeImageWith. Implementing Function2 lets an instance be
 * passed wherever a two-argument Kotlin function is expected.
 */
package com.calnono.one.presentation.manager.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageComposableLambda implements Function2 {
    public final ImageLoader imageLoader;
    public final Modifier modifier;
    public final String source;
    public final Integer resourceId;
    public final ImageManager.ResType resType;
    public final ContentScale contentScale;
    public final Alignment alignment;
    public final String contentDescription;
    public final Function0 callback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    /**
     * The three int masks are stored as given and passed back unchanged on every invoke; only the
     * final int argument of composeImageWith comes from the caller.
     */
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    public ImageComposableLambda(ImageLoader imageLoader, Modifier modifier, String source, Integer resourceId, ImageManager.ResType resType, ContentScale contentScale, Alignment alignment, String contentDescription, Function0 callback, Function0 secondCallback, Function0 thirdCallback, int changedFlags, int extraChangedFlags, int defaultFlags) {
        this.imageLoader = imageLoader;
        this.modifier = modifier;
        this.source = source;
        this.resourceId = resourceId;
        this.resType = resType;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.contentDescription = contentDescription;
        this.callback = callback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The casts require a Composer and a boxed Integer: other argument types fail with
        // ClassCastException, and a null change mask fails on unboxing. The result is whatever
        // composeImageWith returns.
        return ImageLoader.composeImageWith(this.imageLoader, this.modifier, this.source, this.resourceId, this.resType, this.contentScale, this.alignment, this.contentDescription, this.callback, this.secondCallback, this.thirdCallback, this.changedFlags, this.extraChangedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
    }
}
