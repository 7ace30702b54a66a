/*
 * Gives the OAP flow a controller type that adds nothing to StepperController.
 */
package com.calnono.one.pl.oap.ui.controller

import com.calnono.one.stepper.controller.StepperController

interface OapController : StepperController
