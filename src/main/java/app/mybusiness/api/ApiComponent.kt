/*
 * Marker interface that lets an API component be used as a stepper Step.
 */
package app.mybusiness.api

import app.stepper.Step

interface ApiComponent : Step
