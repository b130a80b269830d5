package com.dorrolor.sciencebem;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A page image that shows the whole page at first, zooms with a pinch and, zoomed, pans.
 */
public class TouchImageView extends ImageView {

    Matrix matrix = new Matrix();
    float zoom = 1f;
    float lastX, lastY;
    ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(4f, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        matrix.reset();
        zoom = 1f;
        matrix.setRectToRect(page(), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A pinch belongs to the page, not to the ViewPager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInView();
        }
        // When the first of two fingers lifts, the other one goes on with the drag.
        int i = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(i);
        lastY = event.getY(i);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF page = page();
        return direction > 0 ? Math.round(page.right) > getWidth() : Math.round(page.left) < 0;
    }

    RectF page() {
        RectF page = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        matrix.mapRect(page);
        return page;
    }

    /** Moves the page to cover the view where it is larger, or to its centre. */
    void keepInView() {
        RectF page = page();
        matrix.postTranslate(shift(page.left, page.right, getWidth()), shift(page.top, page.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
