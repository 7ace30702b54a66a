/*
 * Declares BLUserType with no fields or methods.
 */
package com.calnono.one.branchlocator;

public class BLUserType {
}
