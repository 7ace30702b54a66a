/*
 * Names the two credit kinds. XML text must match a constant name exactly to parse.
 */
package com.dorrebex.modules.loan.model;

public enum CreditType {
    CREDIT,
    LOAN
}
