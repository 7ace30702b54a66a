/*
 * Supplies the local annotation self id, the constant 1 on every call.
 */
package com.zennotor.vcc.shared.media.screen;

import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationSelfIdProvider;

public class AnnotationSelfIdProvider implements IAnnotationSelfIdProvider {

    @Override
    public byte getSelfId() {
        return 1;
    }
}
