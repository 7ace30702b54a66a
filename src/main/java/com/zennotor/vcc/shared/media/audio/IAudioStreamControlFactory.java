/*
 * Audio-specific sub-interface of IStreamControlFactory that adds no members.
 */
package com.zennotor.vcc.shared.media.audio;

import com.zennotor.vcc.shared.media.IStreamControlFactory;

public interface IAudioStreamControlFactory extends IStreamControlFactory {
}
