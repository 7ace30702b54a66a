/*
 * Enumerates the values an AuthorizationOptions C1 element can take, matched by exact constant
 * name.
 */
package com.dorrebex.modules.authentication.model.authorization;

public enum AuthorizationOptionsType {
    U_R_L,
    COUNTER,
    DISCLAIMER,
    B_O_O_L,
}
