/*
 * Base for the surface a camera preview draws on. Subclasses provide the view, the Surface and
 * readiness, while this class keeps the stored size and one listener that is notified of surface
 * events.
 */
package camera.preview;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public abstract class PreviewSurface {
    private SurfaceListener listener;
    private int width;
    private int height;

    public interface SurfaceListener {
        void onSurfaceEvent();
    }

    public abstract void configure(int width, int height);

    public abstract void setDisplayRotation(int rotation);

    public abstract Class getPreviewClass();

    public abstract Object getPreviewHandle();

    public abstract Surface getSurface();

    public SurfaceHolder getSurfaceHolder(){
        // Returns null unless a subclass overrides it.
        return null;
    }

    public abstract View getPreviewView();

    /**
     * Both dimensions stay 0 until setDimensions is called.
     */
    public int getHeight(){
        return height;
    }

    public int getWidth(){
        return width;
    }

    public abstract boolean isReady();

    public void setListener(SurfaceListener listener){
        this.listener = listener;
    }

    protected void notifyListener() {
        // Throws NullPointerException if setListener was never called with a listener.
        this.listener.onSurfaceEvent();
    }

    public void setDimensions(int width, int height){
        this.width = width;
        this.height = height;
    }
}
