package eu.pelravex.vas.gallery.coverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import eu.pelravex.vas.gallery.BaseGallery;

import unnamed.ItemViews;
import unnamed.CoverFlowGalleryAdapter;

/**
 * Gallery to display images in a cover-flow or accordion approach.
 */
public class CoverFlowGallery extends BaseGallery
{

	private int centerPosition;

	private Camera camera = new Camera();

	/**
	 * Degrees. Must be non-zero, because applyTransformation divides by it.
	 */
	private int maxRotationAngle = 70;

	/**
	 * Scale of the centred child. Children at the maximum angle are drawn at 1.0.
	 */
	private float scale = 2.5f;

	public CoverFlowGallery(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Without this, Gallery never calls getChildStaticTransformation and children are drawn
		// untransformed.
		enableStaticTransformations();
	}

	public CoverFlowGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		enableStaticTransformations();
	}

	public CoverFlowGallery(Context context)
	{
		super(context);
		enableStaticTransformations();
	}

	/**
	 * Enables static transformations of children frames.
	 */
	private void enableStaticTransformations()
	{
		setStaticTransformationsEnabled(true);
	}

	/**
	 * @return Maximum angle children can be rotated in both directions.
	 */
	public int getMaxRotationAngle()
	{
		return maxRotationAngle;
	}

	/**
	 * Ustawia wartość zwracaną przez
	 * {@link #getMaxRotationAngle()}
	 */
	public void setMaxRotationAngle(int maxRotationAngle)
	{
		this.maxRotationAngle = maxRotationAngle;
	}

	/**
	 * @return Multiplier for scaling children.
	 * @see {@link #setScale(float)}
	 */
	public float getScale()
	{
		return scale;
	}

	/**
	 * @param scale multiplier for dynamic scaling of children.
	 */
	public void setScale(float scale)
	{
		this.scale = scale;
	}

	/**
	 * Get the absolute center X position on coverflow.
	 * 
	 * @return absolute center X position
	 */
	private int getCenterOfCoverflow()
	{
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	/**
	 * Get the absolute center X position of {@code view}
	 * 
	 * @param view the view to get center X.
	 * @return absolute center X position of {@code view}
	 */
	private static int getCenterOfView(View view)
	{
		return view.getLeft() + view.getWidth() / 2;
	}

	/**
	 * @see android.widget.Gallery#getChildStaticTransformation(android.view.View, android.view.animation.Transformation)
	 */
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t)
	{
		int childCenter = getCenterOfView(child);
		int childWidth = child.getWidth();
		int rotationAngle = 0;

		// The Transformation is reused across children, so the previous matrix is cleared first.
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		ImageView iv = (ImageView) ItemViews.getImageView(child);
		if (childCenter == centerPosition)
		{
			applyTransformation(iv, t, 0);
		}
		else
		{
			// The angle is proportional to the distance from the centre in child widths. Example:
			// centre 240, child centre 140, width 200, max 70 gives (100 / 200) * 70 = 35.
			// Children left of centre get positive angles. Anything beyond one child width away is
			// clamped to the maximum.
			rotationAngle = (int) (((float) (centerPosition - childCenter) / childWidth) * maxRotationAngle);
			if (Math.abs(rotationAngle) > maxRotationAngle)
			{
				rotationAngle = (rotationAngle < 0) ? -maxRotationAngle : maxRotationAngle;
			}

			applyTransformation(iv, t, rotationAngle);
		}

		return true;
	}

	/**
	 * This is called during layout when the size of this view has changed. If you were just added to the view hierarchy, you're called with the old values of 0.
	 * 
	 * @param w Current width of this view.
	 * @param h Current height of this view.
	 * @param oldw Old width of this view.
	 * @param oldh Old height of this view.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Stays 0 until the first size change. Example: width 480 with paddings 20 and 40 gives
		// (480 - 60) / 2 + 20 = 230.
		centerPosition = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Apply rotation and scaling transformation on {@code view}.
	 * 
	 * @param view the view to apply transformation
	 * @param matrixOut the output transformation holding the matrix.
	 * @param rotationAngle the amount the {@code view} should be rotated.
	 */
	private void applyTransformation(ImageView view, Transformation matrixOut, int rotationAngle)
	{
		// save/restore keep the rotation from accumulating across children.
		camera.save();
		final Matrix matrix = matrixOut.getMatrix();
		// These must be explicit pixel sizes. MATCH_PARENT and WRAP_CONTENT are negative constants
		// and would misplace the pivot.
		final int imageHeight = view.getLayoutParams().height;
		final int imageWidth = view.getLayoutParams().width;
		final int absAngle = Math.abs(rotationAngle);

		// Less rotated children are scaled up more, up to the full scale at the center
		float scaleAmount = (float) (maxRotationAngle - absAngle) / maxRotationAngle * (scale - 1.0f) + 1.0f;

		camera.rotateY(rotationAngle);
		camera.getMatrix(matrix);
		// Moves the origin to the image centre so rotation and scaling pivot there. postTranslate
		// moves it back.
		matrix.preTranslate(-(imageWidth / 2.0f), -(imageHeight / 2.0f));
		matrix.postScale(scaleAmount, scaleAmount);
		matrix.postTranslate(imageWidth / 2.0f, imageHeight / 2.0f);
		camera.restore();
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter)
	{
		// super.setAdapter additionally rejects any adapter that is not an ImageAdapter, so the
		// adapter must satisfy both checks.
		if (adapter instanceof CoverFlowGalleryAdapter)
		{
			super.setAdapter(adapter);
		}
		else
		{
			throw new IllegalArgumentException("Adapter must be derived from eCoverFlowGalleryAdapter.");
		}
	}
}
