/*
 * Produces views that collapse away. With no view to reuse it returns a fresh blank View;
 * otherwise it hides the given view and posts a task to the parent that animates its height from
 * the measured height down to 1 over 500 ms. Each frame writes the height into the layout params
 * and requests layout. When the animation ends, the callback receives the item and the view is set
 * back to wrap-content height and made visible. Every listener holds the item, view and callback
 * weakly, so a collected one just skips its step.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.concurrent2.SafeRunnable;

import java.lang.ref.WeakReference;

public class AnimatedViewFactory<T> implements ViewFactory<T> {

    private RemoveCallback<T> onComplete;

    public AnimatedViewFactory(RemoveCallback<T> onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public View getView(T source, View convertView, ViewGroup parent) {
        if (convertView == null) {
            return new View(parent.getContext());
        } else {

            convertView.setVisibility(View.INVISIBLE);

            ValueAnimator animator = new ValueAnimator();
            animator.addListener(new AnimationEndListener<T>(source, convertView, onComplete));
            animator.addUpdateListener(new AnimationUpdateListener(convertView));

            // The animator's values and duration are only set when the posted task runs on the
            // parent's queue, not here.
            parent.post(new ShowAnimationTask(animator, convertView));

            return convertView;
        }
    }

    private static class AnimationEndListener<T> implements Animator.AnimatorListener {

        private WeakReference<RemoveCallback<T>> listenerRef;
        private final WeakReference<T> itemRef;
        private final WeakReference<View> viewRef;

        public AnimationEndListener(T source, View view, RemoveCallback<T> onComplete) {
            this.itemRef = new WeakReference<>(source);
            this.viewRef = new WeakReference<>(view);
            this.listenerRef = new WeakReference<RemoveCallback<T>>(onComplete);
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {


            RemoveCallback<T> listener = listenerRef.get();
            T item = itemRef.get();
            if (listener != null && item != null) {
                // The callback runs before the view is restored, so a RemovingCallback drops the
                // item from its store before the view reappears.
                listener.accept(item);
            }

            View v = viewRef.get();
            if (v != null) {

                ViewGroup.LayoutParams params = v.getLayoutParams();
                // Restores content-based height after the collapse so the view, if shown again,
                // sizes to its content.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    private static class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final WeakReference<View> viewRef;

        public AnimationUpdateListener(View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            View view = viewRef.get();
            if (view != null) {

                ViewGroup.LayoutParams params = view.getLayoutParams();
                // The value is an int because the animator was given int values, so the cast
                // holds; it steps from the measured height toward 1.
                params.height = (Integer) animation.getAnimatedValue();

                view.requestLayout();
            }
        }
    }

    private static class ShowAnimationTask extends SafeRunnable {

        private final WeakReference<View> viewRef;
        private final ValueAnimator animator;

        public ShowAnimationTask(ValueAnimator animator, View view) {
            this.animator = animator;
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        protected void doWork() {

            View view = viewRef.get();
            if (view != null) {

                // The height ends at 1 rather than 0; e.g. a 120-pixel row shrinks from 120 to 1
                // over 500 ms.
                animator.setIntValues(view.getMeasuredHeight(), 1);
                animator.setDuration(500);
                animator.start();
            }
        }
    }

    /**
     * Receives the item whose collapse animation has ended.
     */
    public interface RemoveCallback<T> {
        void accept(T t);
    }
}
