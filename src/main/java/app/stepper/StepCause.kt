/*
 * Memberless marker type, carried as FinishStepper's cause.
 */
package app.stepper

interface StepCause
