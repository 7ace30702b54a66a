/*
 * Declares Step, a memberless marker type that bounds StepImpl's step class.
 */
package app.stepper

interface Step
