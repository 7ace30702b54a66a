/*
 * Each event knows which LifecycleObserver hook it maps to, so dispatching an event is a single
 * virtual call with no switch.
 */
package eu.pelravex.android.lifecycle;

public enum LifecycleEvent {
	ACTIVITY_CREATED {
		void callMethod(LifecycleObserver observer) {
			observer.onActivityCreated();
		}
	},
	START {
		void callMethod(LifecycleObserver observer) {
			observer.onStart();
		}
	},
	RESUME {
		void callMethod(LifecycleObserver observer) {
			observer.onResume();
		}
	},
	PAUSE {
		void callMethod(LifecycleObserver observer) {
			observer.onPause();
		}
	},
	SAVE_INSTANCE_STATE {
		void callMethod(LifecycleObserver observer) {
			observer.onSaveInstanceState();
		}
	},
	STOP {
		void callMethod(LifecycleObserver observer) {
			observer.onStop();
		}
	},
	DESTROY {
		void callMethod(LifecycleObserver observer) {
			observer.onDestroy();
		}
	};

	/**
	 * Because this is abstract, any new constant must supply its own hook mapping or the enum will
	 * not compile.
	 */
	abstract void callMethod(LifecycleObserver observer);
}
