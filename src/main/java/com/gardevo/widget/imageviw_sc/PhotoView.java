/*
 * Shows a drawable through drawMatrix, which is baseMatrix (the centred fit into the padded area)
 * followed by suppMatrix (the user's zoom and move). Each touch event goes first to the pinch
 * detector and then to the tap, scroll and fling detector. Each gesture edits suppMatrix and then
 * calls applyMatrix. applyMatrix clamps the picture with checkBounds, hands drawMatrix to
 * ImageView and reports a copy of the shown rectangle. setImageDrawable resets suppMatrix, and
 * onLayout recomputes the fit while keeping the zoom.
 */
package com.gardevo.widget.imageviw_sc;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture viewer: the picture is fitted into the view (centred), can be zoomed with two fingers
 * (1x to 4x) or a double tap (1x and 2x in turn), and moved while zoomed, never past its edges.
 * A single tap clicks the view and reports where on the picture it fell, a long press is a long
 * click, and a fling at normal size goes to the OnSingleFlingListener.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Scales are read from suppMatrix alone, so 1 means the fitted size and 4 means four times the
     * fitted size, not four times the drawable's pixels.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 4f;

    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and move on top of the fit (the "display matrix"). */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Holds baseMatrix then suppMatrix, and checkBounds also reuses it as scratch; getDisplayRect
     * maps through it, so the rectangle reflects the last applyMatrix or checkBounds.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused for every mapping, so the returned rectangle changes on the next call; applyMatrix
     * passes the listener a copy for that reason.
     */
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private OnMatrixChangedListener matrixChangedListener;
    private OnPhotoTapListener photoTapListener;
    private OnSingleFlingListener singleFlingListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView draws with the image matrix only in MATRIX mode, and applyMatrix depends on
        // that.
        super.setScaleType(ScaleType.MATRIX);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the pinch result, e.g. at 3.5x a factor of 1.5 would give 5.25, which is
                // cut to 4, so the applied factor becomes 4 / 3.5 ≈ 1.143. Scaling about the focus
                // keeps the point between the fingers in place.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // Fraction of the shown picture, e.g. rect left 100 and width 400 with a tap
                    // at x 300 gives 0.5; taps in the empty margin are not reported but still
                    // click the view.
                    float x = (e.getX() - rect.left) / rect.width();
                    float y = (e.getY() - rect.top) / rect.height();
                    photoTapListener.onPhotoTap(PhotoView.this, x, y);
                }
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the double tap goes to 2x; from 2x up to 4x it goes back to 1x, e.g. at
                // 3x the factor is 1/3.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // While two fingers pinch, the scroll is ignored so the picture is not also
                // dragged.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // GestureDetector gives distance as previous minus current position, hence the
                // negation; at 1x checkBounds re-centres at once, so dragging has no visible
                // effect.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only at normal size: a zoomed picture is moved instead.
                if (singleFlingListener == null || getScale() > MIN_SCALE
                        || e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                    return false;
                }
                return singleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangedListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        singleFlingListener = listener;
    }

    /**
     * Sets the zoom and move on top of the fitted picture; an identity matrix shows it unzoomed.
     */
    public void setDisplayMatrix(Matrix matrix) {
        // Copies the values, then checkBounds may add a translation to keep the picture inside the
        // view.
        suppMatrix.set(matrix);
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor sets the drawable before this class's fields exist.
        if (suppMatrix != null) {
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout; suppMatrix is kept, so a zoom survives a relayout.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A zoomed picture keeps the drag (a ViewPager around it would page otherwise).
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // Pinch first, so isInProgress is already current when onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Claiming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    private float getScale() {
        suppMatrix.getValues(matrixValues);
        // Every scale this class applies is uniform, so the x scale stands for both axes.
        return matrixValues[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Skipped until the view is laid out and the drawable reports a size (a ColorDrawable, for
        // example, reports -1); onLayout tries again.
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF drawableRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF viewRect = new RectF(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
        // Uniform scale so the whole drawable fits, centred: 1000x500 into 500x500 gives scale
        // 0.5, shown 500x250 with 125 above and below.
        baseMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * Keeps the picture inside the view, shows the combined matrix and tells the listener.
     */
    private void applyMatrix() {
        // Clamping first puts its translation into suppMatrix before the matrix is composed and
        // shown.
        checkBounds();
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after the fit, in view coordinates, which matches the
        // touch focus points used for scaling.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
        RectF rect = getDisplayRect();
        if (matrixChangedListener != null && rect != null) {
            matrixChangedListener.onMatrixChanged(new RectF(rect));
        }
    }

    /**
     * A picture smaller than the view is centred; a larger one may not leave a gap at an edge.
     */
    private void checkBounds() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = mapDrawable(drawMatrix);
        if (rect == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Width and height are 0 before layout.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float dx = 0;
        float dy = 0;
        if (rect.height() <= viewHeight) {
            // Fits: centred, e.g. view height 800 and picture height 400 at top 100 gives dy 100,
            // so the top moves to 200. Taller: a gap at the top or bottom is closed, e.g. top 50
            // gives dy -50.
            dy = top + (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > top) {
            dy = top - rect.top;
        } else if (rect.bottom < top + viewHeight) {
            dy = top + viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            dx = left + (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > left) {
            dx = left - rect.left;
        } else if (rect.right < left + viewWidth) {
            dx = left + viewWidth - rect.right;
        }
        // Added in view coordinates after everything else, so it shifts the picture without
        // changing the scale.
        suppMatrix.postTranslate(dx, dy);
    }

    private RectF getDisplayRect() {
        return mapDrawable(drawMatrix);
    }

    private RectF mapDrawable(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }
}
