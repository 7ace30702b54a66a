/*
 * Kinds of CyclicTransfer, read by name from element C8.
 */
package com.dorrebex.modules.operation.model.cyclic;

public enum TransferType {

    DEFAULT, INVESTMENT;
    
}
