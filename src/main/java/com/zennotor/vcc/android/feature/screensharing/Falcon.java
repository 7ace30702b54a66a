/*
 * Captures an activity's on-screen windows into one bitmap by reading the window manager's private
 * root list through reflection. takeScreenshotBitmap() is the entry point. getRootViews() collects
 * the visible root views with their screen bounds and layout params, shifts them so the top-left
 * corner of their union sits at 0,0, and moves each activity window ahead of its dialogs.
 * takeBitmapUnchecked() then sizes an RGB_565 bitmap to the farthest right and bottom edges and
 * draws every root into it in list order, on the UI thread. Failures along the way become
 * UnableToTakeScreenshotException, which the public entry point turns into a null result.
 */
package com.zennotor.vcc.android.feature.screensharing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.zennotor.util.extensions.CommonExtensionsKtKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

public final class Falcon {
    static void drawRoots(List list, Bitmap bitmap) {
        drawRootsToBitmap(list, bitmap);
    }

    /**
     * Draws one root onto the shared bitmap using a fresh Canvas, so the translate and scale
     * applied here never carry over to the next root.
     */
    private static void drawRootToBitmap(ViewRootData viewRootData, Bitmap bitmap) {
        log(3, "[Falcon] drawRootToBitmap config:" + viewRootData.toString());
        try {
            // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND
            if ((ViewRootData.getLayoutParams(viewRootData).flags & 2) == 2) {
                // With a dimAmount of 0.6 the fill alpha is (int)(0.6 * 255) = 153, a black layer
                // over whatever earlier roots already drew. This is why an activity window has to
                // come before its dialog in the list.
                new Canvas(bitmap).drawARGB((int) (ViewRootData.getLayoutParams(viewRootData).dimAmount * 255.0f), 0, 0, 0);
            }
            Canvas canvas = new Canvas(bitmap);
            // Bounds have already been shifted by offsetRootsTopLeft, so a root whose shifted
            // bounds start at 0,0 draws at the bitmap's corner.
            canvas.translate(ViewRootData.getBounds(viewRootData).left, ViewRootData.getBounds(viewRootData).top);
            // Flips the drawn view vertically
            canvas.scale(1.0f, -1.0f, ViewRootData.getBounds(viewRootData).right / 2.0f, ViewRootData.getBounds(viewRootData).bottom / 2.0f);
            View view = viewRootData.view;
            view.draw(canvas);
        } catch (Exception error) {
            // Errors are logged and swallowed per root. One failing window leaves a gap in the
            // picture, but the remaining roots still draw.
            Timber.e(error, "drawRootToBitmap error");
        }
    }

    private static void drawRootsToBitmap(List<ViewRootData> rootList, Bitmap bitmap) {
        log(3, "[Falcon] drawRootsToBitmap viewRoots:" + rootList.size());
        Iterator iterator = rootList.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            log(3, "[Falcon] drawRootsToBitmap iterator rootData:" + obj.toString() + "viewRoots:" + rootList.size());
            drawRootToBitmap((ViewRootData) obj, bitmap);
        }
    }

    /**
     * Used when the caller is not on the main looper. The calling thread stays blocked until the
     * UI thread has drawn every root into the bitmap.
     */
    private static void drawRootsToBitmapOtherThread(Activity activity, List<ViewRootData> rootList, Bitmap bitmap) throws InterruptedException {
        log(3, "[Falcon] drawRootsToBitmapOtherThread activity:" + activity.getClass().getName() + ", bitmap:" + CommonExtensionsKtKt.describeBitmap(bitmap) + ", viewRoots:" + rootList.size());
        // Carries an exception out of the UI-thread Runnable so it can be rethrown, wrapped, on
        // the waiting thread.
        AtomicReference atomicRef = new AtomicReference();
        CountDownLatch latch = new CountDownLatch(1);
        // Views must be drawn on the UI thread; wait until it is done
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    drawRoots(rootList, bitmap);
                } catch (Exception error) {
                    Timber.e(error, "drawRootsToBitmapOtherThread drawRootsToBitmap error");
                    atomicRef.set(error);
                } finally {
                    // Counted down in finally so that await() returns even when drawing throws.
                    // Without it, the waiting thread would never resume.
                    latch.countDown();
                }
            }
        });
        // An InterruptedException here propagates out of takeBitmapUnchecked and is wrapped by
        // takeScreenshotBitmapInternal.
        latch.await();
        Exception error = (Exception) atomicRef.get();
        if (error != null) {
            Timber.e(error, "drawRootsToBitmapOtherThread UnableToTakeScreenshotException error");
            throw new UnableToTakeScreenshotException(error);
        }
    }

    /**
     * For each TYPE_APPLICATION window, finds the first later TYPE_BASE_APPLICATION window with
     * the same token (compared by reference) and moves it to the dialog's index. A dialog with a
     * null token stops the whole pass, so any later entries stay in their original order.
     */
    private static void ensureDialogsAreAfterItsParentActivities(List<ViewRootData> rootList) {
        log(3, "[Falcon] ensureDialogsAreAfterItsParentActivities viewRoots:" + rootList.size());
        if (rootList.size() <= 1) {
            return;
        }
        for (int i = 0; i < rootList.size() - 1; i++) {
            ViewRootData rootData = rootList.get(i);
            if (rootData.isApplicationWindow()) {
                if (rootData.getWindowToken() == null) {
                    return;
                }
                for (int j = i + 1; j < rootList.size(); j++) {
                    ViewRootData nextRoot = rootList.get(j);
                    if (nextRoot.isBaseApplicationWindow() && nextRoot.getWindowToken() == rootData.getWindowToken()) {
                        // Removing and then inserting at i leaves the size unchanged, so the loop
                        // bounds stay valid. For example, [dialog D with token T, X, activity A
                        // with token T] becomes [A, D, X], and D is then checked again at index 1.
                        rootList.remove(nextRoot);
                        rootList.add(i, nextRoot);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Level 3 is android.util.Log.DEBUG. These traces print only while ScreenSharingConfig.DEBUG
     * is true, whereas the Timber.e calls always run.
     */
    private static void log(int i, String str) {
        if (ScreenSharingConfig.DEBUG) {
            Timber.log(i, str);
        }
    }

    /**
     * Searches the declared fields of the class and then each superclass, stopping before Object,
     * and returns the first name match. A subclass field therefore hides a superclass field of the
     * same name. Non-public fields are found, but they still need setAccessible before they can be
     * read.
     */
    static Field findField(String str, Class clazz) throws NoSuchFieldException {
        log(3, "[Falcon] findField name:" + str + ", clazz:" + clazz);
        Class clazzCurrent = clazz;
        while (true) {
            if (clazzCurrent == Object.class) {
                break;
            }
            for (Field field : clazzCurrent.getDeclaredFields()) {
                if (str.equals(field.getName())) {
                    return field;
                }
            }
            clazzCurrent = clazzCurrent.getSuperclass();
        }
        Timber.e("findField error NoSuchFieldException Field" + str + " not found for class " + clazz);
        throw new NoSuchFieldException("Field " + str + " not found for class " + clazz);
    }

    /**
     * Converts any reflection failure into UnableToTakeScreenshotException. Through viewRootData
     * and getRootViews, a missing private field ends up as an empty list from getRootViews.
     */
    private static Object getFieldValue(String str, Object obj) {
        log(3, "[Falcon] getFieldValue fieldName:" + str + ", target:" + obj);
        try {
            return getFieldValueUnchecked(str, obj);
        } catch (Exception e) {
            Timber.e(e, "getFieldValue error fieldName:" + str + ", target:" + obj);
            throw new UnableToTakeScreenshotException(e);
        }
    }

    private static Object getFieldValueUnchecked(String str, Object obj) throws NoSuchFieldException, IllegalAccessException {
        log(3, "[Falcon] getFieldValueUnchecked fieldName:" + str + ", target:" + obj);
        Field field = findField(str, obj.getClass());
        field.setAccessible(true);
        return field.get(obj);
    }

    /**
     * Returns an empty list instead of throwing on any failure. takeBitmapUnchecked treats an
     * empty list as an error.
     */
    static List<ViewRootData> getRootViews(Activity activity) {
        log(3, "[Falcon] getRootViews activity:" + activity.getClass().getName());
        try {
            // Reads the window manager's private root views and their layout params via reflection
            Object obj = getFieldValue("mGlobal", activity.getWindowManager());
            Object obj2 = getFieldValue("mRoots", obj);
            Object obj3 = getFieldValue("mParams", obj);
            log(3, "[Falcon] getRootViews rootViews rootObjects=[" + obj2 + "], paramsObject=[" + obj3 + "], globalWindowManager=[" + obj + "]");
            List rootObjects = (List) obj2;
            List paramsList = (List) obj3;
            // mRoots and mParams are read as parallel lists, with the i-th root paired with the
            // i-th params entry. Both lists must therefore share the same order, and there must be
            // at least as many params entries as roots.
            List<ViewRootData> rootList = viewRootData(rootObjects.toArray(), (WindowManager.LayoutParams[]) paramsList.toArray(new WindowManager.LayoutParams[paramsList.size()]));
            log(3, "getRootViews rootViews size=[" + rootList.size() + "]");
            if (rootList.isEmpty()) {
                Timber.e("getRootViews rootViews isEmpty");
                return Collections.emptyList();
            }
            // The shift must happen before takeBitmapUnchecked sizes the bitmap, because the size
            // is read from the shifted right and bottom edges.
            offsetRootsTopLeft(rootList);
            ensureDialogsAreAfterItsParentActivities(rootList);
            return rootList;
        } catch (Exception e) {
            Timber.e(e, "getRootViews error");
            return new ArrayList();
        }
    }

    /**
     * Shifts all bounds by the smallest left and top values so that their union starts at 0,0. For
     * example, roots at (0,50,1080,1970) and (40,600,1040,1400) have a minimum left of 0 and a
     * minimum top of 50, giving (0,0,1080,1920) and (40,550,1040,1350). Rect.offset edits the
     * stored Rect in place.
     */
    private static void offsetRootsTopLeft(List<ViewRootData> rootList) {
        log(3, "[Falcon] offsetRootsTopLeft rootViews:" + rootList.size());
        int minLeft = Integer.MAX_VALUE;
        int minTop = Integer.MAX_VALUE;
        Iterator iterator = rootList.iterator();
        while (iterator.hasNext()) {
            ViewRootData rootData = (ViewRootData) iterator.next();
            if (ViewRootData.getBounds(rootData).top < minTop) {
                minTop = ViewRootData.getBounds(rootData).top;
            }
            if (ViewRootData.getBounds(rootData).left < minLeft) {
                minLeft = ViewRootData.getBounds(rootData).left;
            }
        }
        for (ViewRootData rootData2 : rootList) {
            ViewRootData.getBounds(rootData2).offset(-minLeft, -minTop);
        }
    }

    private static Bitmap takeBitmapUnchecked(Activity activity) throws InterruptedException {
        log(3, "[Falcon] takeBitmapUnchecked activity=" + activity.getClass().getName());
        List rootViews = getRootViews(activity);
        if (rootViews.isEmpty()) {
            Timber.e("[Falcon] takeBitmapUnchecked error Unable to capture any view data in");
            throw new UnableToTakeScreenshotException("Unable to capture any view data in " + activity);
        }
        log(3, "[Falcon] takeBitmapUnchecked allRoots:" + rootViews.size());
        int maxRight = Integer.MIN_VALUE;
        int maxBottom = Integer.MIN_VALUE;
        Iterator iterator = rootViews.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            log(3, "[Falcon] takeBitmapUnchecked viewRoot iterator" + ViewRootData.getBounds((ViewRootData) next).toShortString() + ", allRoots:" + rootViews.size());
            if (ViewRootData.getBounds((ViewRootData) next).right > maxRight) {
                maxRight = ViewRootData.getBounds((ViewRootData) next).right;
            }
            if (ViewRootData.getBounds((ViewRootData) next).bottom > maxBottom) {
                maxBottom = ViewRootData.getBounds((ViewRootData) next).bottom;
            }
        }
        log(3, "[Falcon] takeBitmapUnchecked createBitmap: maxWidth:" + maxRight + ", maxHeight:" + maxBottom);
        // The bitmap is as wide as the largest right edge and as tall as the largest bottom edge;
        // RGB_565 has no alpha channel. createBitmap rejects a width or height of zero, so a
        // capture where every root has empty bounds fails here.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(maxRight, maxBottom, Bitmap.Config.RGB_565);
        log(3, "[Falcon] takeBitmapUnchecked createBitmap: bitmap:" + CommonExtensionsKtKt.describeBitmap(bitmapCreateBitmap));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            log(3, "[Falcon] takeBitmapUnchecked work on MainLooper and drawRootsToBitmap. myLooper:" + Looper.myLooper() + ", mainLooper:" + Looper.getMainLooper());
            drawRootsToBitmap(rootViews, bitmapCreateBitmap);
        } else {
            log(3, "[Falcon] takeBitmapUnchecked work on OtherThread and drawRootsToBitmapOtherThread. myLooper:" + Looper.myLooper() + ", mainLooper:" + Looper.getMainLooper());
            drawRootsToBitmapOtherThread(activity, rootViews, bitmapCreateBitmap);
        }
        return bitmapCreateBitmap;
    }

    /**
     * Catches every Exception, including one caused by a null activity, and returns null instead.
     * Callers must check the result for null. Errors such as OutOfMemoryError are not caught.
     */
    public static Bitmap takeScreenshotBitmap(Activity activity) {
        try {
            log(3, "[Falcon] takeScreenshotBitmap" + activity.getClass().getName());
            return takeScreenshotBitmapInternal(activity);
        } catch (Exception e) {
            Timber.e("takeScreenshotBitmap error:" + e);
            return null;
        }
    }

    private static Bitmap takeScreenshotBitmapInternal(Activity activity) {
        log(3, "[Falcon] takeScreenshotBitmapInternal" + activity.getClass().getName());
        try {
            log(3, "[Falcon] takeScreenshotBitmapInternal takeBitmapUnchecked");
            return takeBitmapUnchecked(activity);
        } catch (Exception e) {
            // Rewraps the failure with the activity's class name. extractException unwraps an
            // inner UnableToTakeScreenshotException so that the two do not nest.
            String str = "Unable to take screenshot to bitmap of activity " + activity.getClass().getName();
            Timber.e(e, "[Falcon] takeScreenshotBitmapInternal UnableToTakeScreenshotException message:" + str + ", e:" + e);
            throw new UnableToTakeScreenshotException(str, e);
        }
    }

    /**
     * Skips any root whose mView is null or whose view is not shown, so the result can be shorter
     * than rootObjects. Each entry keeps its own params, so skipped indexes never shift the
     * pairing.
     */
    private static List<ViewRootData> viewRootData(Object[] rootObjects, WindowManager.LayoutParams[] layoutParams) {
        log(3, "[Falcon] viewRootData roots:" + rootObjects.length + ", params:" + layoutParams.toString());
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < rootObjects.length; i++) {
            Object obj = rootObjects[i];
            View view = (View) getFieldValue("mView", obj);
            if (view == null) {
                Timber.e("[Falcon] null View stored as root in Global window manager, skipping");
            } else if (view.isShown()) {
                int[] iArr = new int[2];
                view.getLocationOnScreen(iArr);
                int iArr0 = iArr[0];
                int iArr1 = iArr[1];
                // Bounds are the view's screen location plus its width and height. For example,
                // location 0,63 with a size of 1080x1857 gives (0,63,1080,1920).
                arrayList.add(new ViewRootData(view, new Rect(iArr0, iArr1, view.getWidth() + iArr0, view.getHeight() + iArr1), layoutParams[i]));
            }
        }
        return arrayList;
    }

    public static class UnableToTakeScreenshotException extends RuntimeException {
        private UnableToTakeScreenshotException(String str) {
            super(str);
        }

        private UnableToTakeScreenshotException(String str, Exception exception) {
            super(str, extractException(exception));
        }

        private UnableToTakeScreenshotException(Exception exception) {
            super(extractException(exception));
        }

        /**
         * Returns the cause when given an UnableToTakeScreenshotException, and otherwise the
         * exception itself. For one built from a message alone the cause is null, so the new
         * wrapper ends up with no cause.
         */
        private static Throwable extractException(Exception throwable) {
            Timber.e(throwable, "UnableToTakeScreenshotException error extractException:" + throwable);
            Throwable throwableTh = (throwable instanceof UnableToTakeScreenshotException) ? throwable.getCause() : throwable;
            return throwableTh;
        }
    }

    /**
     * Pairs one root view with its screen bounds and window layout params. The bounds Rect is
     * mutable and is shifted in place by offsetRootsTopLeft.
     */
    static class ViewRootData {
        final View view;
        private final Rect bounds;
        private final WindowManager.LayoutParams layoutParams;

        ViewRootData(View view, Rect rect, WindowManager.LayoutParams layoutParams) {
            this.view = view;
            this.bounds = rect;
            this.layoutParams = layoutParams;
        }

        static WindowManager.LayoutParams getLayoutParams(ViewRootData rootData) {
            return rootData.layoutParams;
        }

        static Rect getBounds(ViewRootData rootData) {
            return rootData.bounds;
        }

        /**
         * This token is what ensureDialogsAreAfterItsParentActivities uses to match a dialog with
         * its activity window.
         */
        IBinder getWindowToken() {
            return this.layoutParams.token;
        }

        // 1 is WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        boolean isBaseApplicationWindow() {
            return this.layoutParams.type == 1;
        }

        // 2 is WindowManager.LayoutParams.TYPE_APPLICATION
        boolean isApplicationWindow() {
            return this.layoutParams.type == 2;
        }
    }
}
