/*
 * Three chart modes as bare constants with no data or logic.
 */
package com.dorrebex.modules.all;

/**
 * Tryby pracy wykresu.
 * 
 */
public enum DrawMode {

	CENTERED,

	BETWEEN_PERIOD_WITH_SCALE_LABEL,

	BETWEEN_PERIOD_WITH_BETWEEN_SCALE_LABEL
}
