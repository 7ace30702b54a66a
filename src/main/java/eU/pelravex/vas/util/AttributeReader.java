package eu.pelravex.vas.util;

import android.content.res.TypedArray;

/**
 * Reads one value out of resolved style attributes; ResourceUtils.resolveAttribute passes the
 * child style's array and the index of the attribute asked for.
 */
public interface AttributeReader<T> {

    T read(TypedArray attributes, int index);
}
