package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A compound button that can show its button drawable on the right-hand side (RTL mode).
 */
public interface RtlControl {

	boolean isRtl();

	void setButtonDrawable(Drawable drawable);

	void setButtonDrawableRight(Drawable drawable);
}
