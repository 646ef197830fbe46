/*
 * Drawing view that turns touch gestures into strokes, each stored as a Path next to the Paint it
 * was drawn with. onDraw replays the strokes in order. Undo moves the last pair onto a redo stack
 * and redo moves it back, while starting a new stroke or clearing empties that stack. getBitmap
 * renders the view, background included, into a new bitmap for saving.
 */
package com.example.module_drawing_board.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板：手指画出的笔画（颜色、粗细各自保存），支持撤销 / 重做 / 清空，导出位图用于保存
 */
public class DrawingBoardPaintView extends View {

    /**
     * paths and paints are parallel lists: index i of each describes one stroke, so they must
     * always be added to and removed from together.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    //撤销掉的笔画，重做时取回
    private final List<Path> undonePaths = new ArrayList<>();
    private final List<Paint> undonePaints = new ArrayList<>();

    private int paintColor = Color.BLACK;
    private float paintWidth = 15f;
    /**
     * The stroke being drawn while a finger is down; null between gestures.
     */
    private Path currentPath;
    private float lastX, lastY;

    public DrawingBoardPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidth(float width) {
        paintWidth = width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new Paint per stroke freezes the colour and width in use at touch-down, so
                // later changes don't repaint earlier strokes.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(paintColor);
                paint.setStrokeWidth(paintWidth);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                paints.add(paint);
                // A new stroke makes the undone strokes unreachable, so redo no longer applies.
                undonePaths.clear();
                undonePaints.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    // Uses the previous point as the control point and the midpoint as the end,
                    // smoothing the line: last (0,0) and now (10,4) curve to (5,2).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    // Finishes the stroke at the lift-off point, which the midpoint curves stop
                    // short of.
                    currentPath.lineTo(x, y);
                    currentPath = null;
                }
                break;
            default:
                // Other actions are not consumed, and the last position is not updated for them.
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the following MOVE and UP
        // events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in list order, so later strokes cover earlier ones.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    /**
     * 撤销最后一笔
     */
    public void undo() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undonePaints.add(paints.remove(paints.size() - 1));
            // Ends any stroke in progress so further moves don't extend a path that is now on the
            // redo stack.
            currentPath = null;
            invalidate();
        }
    }

    /**
     * 重做撤销掉的一笔
     */
    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            paints.add(undonePaints.remove(undonePaints.size() - 1));
            invalidate();
        }
    }

    /**
     * 清空画板
     */
    public void clear() {
        paths.clear();
        paints.clear();
        undonePaths.clear();
        undonePaints.clear();
        currentPath = null;
        invalidate();
    }

    /**
     * 画板内容（含背景）导出为位图
     */
    public Bitmap getBitmap() {
        // At least 1x1, since createBitmap rejects a zero size, which a view that has not been
        // laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        // draw renders the background and then onDraw, so the saved image matches what is on
        // screen.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
