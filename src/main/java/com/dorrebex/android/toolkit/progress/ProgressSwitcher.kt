/*
 * Joins the start and stop contracts so that one object handles both calls.
 */
package com.dorrebex.android.toolkit.progress

interface ProgressSwitcher : ProgressPresenter, ProgressDismisser
