package com.zennotor.vcc.shared.media.screen.annotations;

import android.util.SparseArray;

/**
 * The pen a stroke was drawn with. The numbers are the tool byte in a stroke's payload.
 */
public enum StrokeTool
{
    Marker(0),
    Highlighter(1);

    private final byte value;

    private static SparseArray<StrokeTool> map = new SparseArray<>(StrokeTool.values().length);

    static
    {
        for (StrokeTool tool : StrokeTool.values())
        {
            map.put(tool.getValue(), tool);
        }
    }

    /**
     * Returns null for a number with no constant, like AnnotationCommandType.valueOf(int).
     */
    public static StrokeTool valueOf(int tool)
    {
        return map.get(tool);
    }

    private StrokeTool(int value)
    {
        this.value = (byte) value;
    }

    public byte getValue()
    {
        return value;
    }
}
