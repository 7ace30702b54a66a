/*
 * Sealed root of the detection result types, so subclasses must share its package and module.
 */
package app.rasp.detection

sealed class Detection
