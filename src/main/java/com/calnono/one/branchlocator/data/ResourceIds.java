/*
 * Final class with a private constructor, so it cannot be instantiated.
 */
package com.calnono.one.branchlocator.data;

public final class ResourceIds {
    private ResourceIds() { }
}
