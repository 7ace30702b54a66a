package com.zennotor.vcc.android.activities

private class InitializingErrorExitAction(private val activity: PelviTorMainActivity) :
  Function0<Unit> {
  override fun invoke() {
    with(activity) {
      // Exits through the navigator's error path instead of just finishing the activity.
      exitActionsNavigator.onExitErrorScreen()
    }
  }
}
