/*
 * Names a stepper Step for SCA errors without adding any members.
 */
package app.sca.errors2

import app.stepper.Step

interface ScaErrorComponent : Step
