/*
 * Lists three limit constants, whose ordinals follow declaration order from zero.
 */
package com.dorrebex.modules.forex.model;

public enum ExchangeModuleLimits {
	CURRENT_BALANCE_AVAILABLE,
	D_W_T_AVAILABLE,
	CREDIT_LIMIT_AVAILABLE;
}
