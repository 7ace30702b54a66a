/*
 * Binds the shared logic base to activity dependencies.
 */
package com.dorrebex.android.toolkit.logic

abstract class ActivityLogicImpl<HELPER> : BaseLogic<HELPER, ActivityLogicDependencies>(), ActivityLogic
