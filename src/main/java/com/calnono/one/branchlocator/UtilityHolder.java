package com.calnono.one.branchlocator;

/**
 * Final class with no members, fields or methods.
 */
public final class UtilityHolder {
}
