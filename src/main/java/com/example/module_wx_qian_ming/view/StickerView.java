/*
 * Draws one bitmap through a Matrix that maps bitmap coordinates to view coordinates, and lets
 * touches move, scale, rotate or delete it. place sets the matrix on the first draw or touch after
 * the view has a size; drags in onTouchEvent and resize change it after that. Hit tests use
 * corners, which projects the bitmap's corners through the matrix, so the buttons follow any
 * rotation. Each listener call is null-checked, so the listener is optional.
 */
package com.example.module_wx_qian_ming.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 贴纸：一张可拖动的图片；编辑状态下显示边框、左上角删除按钮、右下角缩放旋转按钮
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private Bitmap mBitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A 12 dp button radius in pixels; touch targets use 1.5 times it and the outline stroke uses
     * a sixth of it.
     */
    private final float btnRadius;
    private boolean isInEdit, placed, dragging, resizing;
    private float lastX, lastY;
    private OperationListener operationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        btnRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(btnRadius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Clearing placed makes the next draw or touch recentre and rescale for the new bitmap.
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** 首次有尺寸时：宽不超过控件宽的 3/4，居中 */
    private void place() {
        if (placed || mBitmap == null || getWidth() == 0) {
            return;
        }
        // The scale fits within three quarters of both width and height and never enlarges.
        // Example: a 1000x800 view and a 2000x400 bitmap give min(1, 0.375, 1.5) = 0.375, so a
        // 750x150 image is offset by (125, 325).
        float scale = Math.min(1f, Math.min(getWidth() * 0.75f / mBitmap.getWidth(), getHeight() * 0.75f / mBitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2, (getHeight() - mBitmap.getHeight() * scale) / 2);
        placed = true;
    }

    /** 图片四角在控件中的坐标：左上、右上、右下、左下 */
    private float[] corners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(mBitmap, matrix, null);
        if (!isInEdit) {
            return;
        }
        float[] p = corners();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            // Joins each corner to the next; % 8 wraps the last edge from bottom-left back to
            // top-left.
            canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
        }
        paint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], btnRadius, paint);
        paint.setColor(0xFF0FA8E2);
        canvas.drawCircle(p[4], p[5], btnRadius, paint);
        paint.setColor(Color.WHITE);
        float d = btnRadius / 2;
        canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, paint);
        canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, paint);
        canvas.drawLine(p[4] - d, p[5] - d, p[4] + d, p[5] + d, paint);
    }

    private boolean near(float x, float y, float px, float py) {
        // Example: at density 2 the radius is 24 px, so a touch within 36 px of the centre counts.
        return Math.hypot(x - px, y - py) <= btnRadius * 1.5;
    }

    private boolean inBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse matrix tests it against the unrotated bitmap
        // rectangle, so rotated stickers are hit as drawn.
        matrix.invert(inverse);
        float[] pt = {x, y};
        inverse.mapPoints(pt);
        return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= mBitmap.getWidth() && pt[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // Delete wins over resize and drag and applies only in edit mode; resize likewise
                // needs edit mode.
                if (isInEdit && near(x, y, p[0], p[1])) {
                    if (operationListener != null) operationListener.onDeleteClick();
                    return true;
                }
                resizing = isInEdit && near(x, y, p[4], p[5]);
                dragging = !resizing && inBitmap(x, y);
                if (!resizing && !dragging) {
                    return false; // 点在图片外：交给下面的视图
                }
                lastX = x;
                lastY = y;
                if (operationListener != null) {
                    operationListener.onEdit(this);
                    // onEdit comes before onTop on every touch that starts a drag or resize.
                    operationListener.onTop(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (resizing) {
                    resize(x, y);
                }
                // The last point is updated after the move so the next resize measures from this
                // event.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = resizing = false;
                return true;
        }
        // Reached for other actions, such as extra pointers; the event is consumed only while a
        // gesture is active.
        return dragging || resizing;
    }

    /** 以图片中心为轴，按手指到中心的距离缩放、按角度旋转 */
    private void resize(float x, float y) {
        float[] c = {mBitmap.getWidth() / 2f, mBitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        double before = Math.hypot(lastX - c[0], lastY - c[1]), after = Math.hypot(x - c[0], y - c[1]);
        // The scale is the ratio of the finger's distances from the centre: 100 px before and 150
        // px now gives 1.5. A zero distance keeps 1 to avoid dividing by zero.
        float scale = before == 0 ? 1f : (float) (after / before);
        float[] p = corners();
        // Shrinking stops once the top edge would fall under four button radii, while rotation
        // still applies.
        if (scale < 1 && Math.hypot(p[2] - p[0], p[3] - p[1]) * scale < btnRadius * 4) {
            scale = 1f; // 不再缩小
        }
        double degrees = Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(lastY - c[1], lastX - c[0]));
        matrix.postScale(scale, scale, c[0], c[1]);
        matrix.postRotate((float) degrees, c[0], c[1]);
    }
}
