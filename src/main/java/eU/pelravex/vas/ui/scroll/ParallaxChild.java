/*
 * Wraps one view for parallax scrolling and holds it only weakly, so the scroll container never
 * keeps a detached view alive. Each setter and applyAnimations does nothing once the view has been
 * collected.
 */
package eu.pelravex.vas.ui.scroll;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ParallaxChild
{
    private WeakReference<View> viewRef;
    private List<Animation> pendingAnimations = new ArrayList<Animation>();

    public ParallaxChild(View view)
    {
        this.viewRef = new WeakReference<View>(view);
    }

    protected synchronized void applyAnimations()
    {
        View view = viewRef.get();
        if (view != null)
        {
            AnimationSet set = new AnimationSet(true);
            for (Animation animation : pendingAnimations)
            {
                if (animation != null)
                {
                    set.addAnimation(animation);
                }
            }
            // A zero duration with fillAfter makes the combined set take effect at once and keep
            // its end state. Clearing the list afterwards means each batch is applied only once.
            set.setDuration(0);
            set.setFillAfter(true);
            view.setAnimation(set);
            set.start();
            pendingAnimations.clear();
        }
    }

    public void setAlpha(float alpha)
    {
        View view = viewRef.get();
        if (view != null)
        {
            view.setAlpha(alpha);
        }
    }

    public void setTranslationY(float value)
    {
        View view = viewRef.get();
        if (view != null)
        {
            view.setTranslationY(value);
        }
    }
}
