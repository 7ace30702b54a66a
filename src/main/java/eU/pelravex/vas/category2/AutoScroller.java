/*
 * Drives the loop by a ValueAnimator that moves scrollY linearly between the current offset and
 * the bottom of the first child. applyValue posts a check one second later through a weak
 * reference, so a view that is gone by then is skipped. startScroll then builds the animator only
 * when the first child is taller than the group, and it hands the animator's start to
 * pendingAction instead of starting it. The listener registered in the constructor sets attached
 * and runs that action, and the repeat callback reads attached.
 */
package eu.pelravex.vas.category2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import app.view2.ProvidedValueAction;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.WeakRefKt;
import com.dorrebex.android.toolkit.actions.LazyAction;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Scrolls a view automatically up and down in an endless loop. The animation is started
 * through a pending action that runs when the SafeCycleNotifier reports a started cycle.
 */
public class AutoScroller extends ProvidedValueAction<Void, ViewGroup> implements VoidAction {
	/**
	 * Whether the safe cycle is currently started; when it is not, the animation is cancelled on its next repeat.
	 */
	private AtomicBoolean attached = new AtomicBoolean(false);
	/**
	 * Receives the animator start from startScroll and is executed from onSafeCycleStarted.
	 */
	private final LazyAction pendingAction = new LazyAction();

	public AutoScroller(Function0<? extends ViewGroup> source, SafeCycleNotifier safeCycleNotifier) {
		super(source);
		initListenerForSafeScrollStop(safeCycleNotifier);
	}

	private void initListenerForSafeScrollStop(SafeCycleNotifier safeCycleNotifier) {
		safeCycleNotifier.registerListener(new SafeCycleNotifier.SafeCycleListener() {
			@Override
			public void onSafeCycleStarted() {
				// The flag is set before the pending start runs, so the first repeat callback sees
				// the cycle as attached.
				attached.set(true);
				pendingAction.execute();
			}

			@Override
			public void onSafeCycleStopped() {
				attached.set(false);
			}
		});
	}

	/**
	 * The duration grows with the end offset, 40 ms per unit: an end value of 500 gives 500 * 4000
	 * / 100 = 20000 ms per pass, even when the start offset is already near the end.
	 */
	private int durationFor(int value) {
		return value * 4000 / 100;
	}

	private static int firstChildHeight(ViewGroup viewGroup) {
		if (viewGroup.getChildCount() > 0) {
			return viewGroup.getChildAt(0).getHeight();
		}
		return 0;
	}

	private ValueAnimator createScrollAnimator(final View scroller, int startValue, int endValue, Animator.AnimatorListener
			animatorListener) {
		ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);

		ValueAnimator.AnimatorUpdateListener updateListener =
				valueAnimator -> {
					scrollToAnimatedValue(scroller, valueAnimator);
				};

		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(durationFor(endValue));
		animator.addUpdateListener(updateListener);
		animator.addListener(animatorListener);
		// INFINITE with REVERSE runs start to end and back again. Each change of direction fires
		// onAnimationRepeat, the only place the loop is stopped.
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		return animator;
	}

	private static void scrollToAnimatedValue(final View scroller, ValueAnimator valueAnimator) {
		scroller.scrollTo(0, (Integer) valueAnimator.getAnimatedValue());
	}

	private void onViewAlive(WeakReference<ViewGroup> weakReference) {
		WeakRefKt.ifExists(weakReference, viewGroup -> { startScroll(viewGroup); });
	}

	/**
	 * The visible height is the group's height minus top and bottom padding. For example, a child
	 * of 1200, a group of 800 and padding of 20 + 20 give 1200 - 760 = 440. The result is clamped
	 * at 0 when the child fits.
	 */
	private int maxScrollOffset(ViewGroup viewGroup) {
		return (viewGroup.getChildCount() > 0) ?
				Math.max(0, viewGroup.getChildAt(0).getHeight() - (viewGroup.getHeight() - viewGroup.getPaddingBottom() - viewGroup.getPaddingTop())) :
				0;
	}

	private void startScroll(final ViewGroup scroller) {
		int firstChildHeight = firstChildHeight(scroller);
		int scrollMaxValue = maxScrollOffset(scroller);
		// This check compares against the full height, with padding not subtracted.
		if (firstChildHeight <= scroller.getHeight()) {
			return;
		}
		// Starting from the current scrollY lets a view that is already scrolled continue from
		// there instead of jumping to the top.
		ValueAnimator animator = createScrollAnimator(scroller, scroller.getScrollY(), scrollMaxValue, scrollListener);
		pendingAction.setRealAction(() -> animator.start());
	}

	private final Animator.AnimatorListener scrollListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animator) {

		}

		@Override
		public void onAnimationEnd(Animator animator) {

		}

		@Override
		public void onAnimationCancel(Animator animator) {

		}

		@Override
		public void onAnimationRepeat(Animator animator) {
			// Cancellation only takes effect at a change of direction, so after the cycle stops,
			// the current pass finishes first.
			if (!attached.get()) {
				animator.cancel();
			}
		}
	};

	@Override
	protected void applyValue(ViewGroup argument, Void value) {
		final WeakReference<ViewGroup> weakView = new WeakReference<ViewGroup>(argument);
		// Measuring is delayed by one second. The weak reference keeps the posted callback from
		// holding the view alive.
		argument.postDelayed(() -> onViewAlive(weakView), 1000);
	}

	@Override
	public void execute() {
		// VoidAction entry point that passes null as the Void value to the inherited execute.
		execute(null);
	}
}
