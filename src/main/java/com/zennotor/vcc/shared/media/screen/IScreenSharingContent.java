/*
 * Marks a payload that can sit inside a screen-sharing content frame; each such payload writes
 * itself through serialize.
 */
package com.zennotor.vcc.shared.media.screen;

import serialization2.SerializationWriter;
import serialization2.Serializer;

public interface IScreenSharingContent extends Serializer {
    @Override
    int serialize(SerializationWriter serializationWriter);
}
