/*
 * Maps each annotation command kind to the byte code that leads its serialized form, and back
 * again through a lookup built once when the class loads.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import android.util.SparseArray;

public enum AnnotationCommandType
{
    Stroke(0),
    Arrow(1),
    EraseStroke(2),
    EraseArrow(3),
    Clear(4);

    private final byte value;

    private static SparseArray<AnnotationCommandType> map = new SparseArray<>(AnnotationCommandType.values().length);

    static
    {
        for (AnnotationCommandType type : AnnotationCommandType.values())
        {
            map.put(type.getValue(), type);
        }
    }

    /**
     * Overloads the enum's own valueOf(String); returns null for any code without a constant, such
     * as 5.
     */
    public static AnnotationCommandType valueOf(int type)
    {
        return map.get(type);
    }

    private AnnotationCommandType(int value)
    {
        this.value = (byte) value;
    }

    public byte getValue()
    {
        return value;
    }
}
