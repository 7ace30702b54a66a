/*
 * The values that a DefinedTransfer C9 column is read into; the element text must exactly equal
 * one of these names.
 */
package com.dorrebex.modules.operation.model.defined;

public enum DefinedTransferType {

	TYPE_I_INTERNAL_BENEFICIARY, TYPE_LOCAL_BENEFICIARY, TYPE_I_INTERNATIONAL_BENEFICIARY, TYPE_WITH_AUTHORIZATION, TYPE_WITHOUT_AUTHORIZATION
}
