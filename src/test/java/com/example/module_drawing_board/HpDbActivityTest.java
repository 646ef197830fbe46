/*
 * Drives the drawing board activity under Robolectric with native graphics, so bitmap pixels are
 * real. The first test loads a model image from the test server, draws a red stroke and checks one
 * probe pixel through undo, redo and clear, then saves, decodes the file named in the toast and
 * presses back. The second test opens the board with an empty path and checks that the sign area
 * is hidden.
 */
package com.example.module_drawing_board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.utils.MmkvUtils;
import com.example.module_drawing_board.view.DrawingBoardPaintView;
import com.example.template.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HpDbActivityTest {

    private static Activity open(String imgHttpPath) {
        // The path is stored before navigation so it is in place when the activity is created.
        MmkvUtils.save("imgHttpPath", imgHttpPath);
        ARouter.getInstance().build("/drawingBoard/route/HpDbActivity").navigation();
        return TestSupport.launch(TestSupport.waitForStarted());
    }

    private static void touch(View view, int action, float x, float y) {
        // dispatchTouchEvent runs the handler synchronously, so the next assert sees the result
        // without waiting.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static int at(DrawingBoardPaintView view) {
        // (70, 50) lies on every stroke drawn here, which run from x 20 to 120 at y 50.
        return view.getBitmap().getPixel(70, 50);
    }

    @Test
    public void practiseDrawUndoRedoClearSaveAndBack() throws Exception {
        String model = TestSupport.server().baseUrl() + "/img/20240101000000_1.png";
        Activity activity = open(model);
        ImageView sign = activity.findViewById(R.id.sign_img);
        // The model image loads asynchronously.
        TestSupport.waitFor(() -> sign.getDrawable() != null);

        DrawingBoardPaintView board = activity.findViewById(R.id.paintView);
        ((ViewGroup) activity.findViewById(R.id.paletteLayout)).getChildAt(2).performClick();
        activity.findViewById(R.id.brushButton3).performClick();
        assertEquals("画笔粗细：30", ((TextView) activity.findViewById(R.id.sizeLabel)).getText().toString());
        assertEquals(Color.WHITE, at(board));
        touch(board, MotionEvent.ACTION_DOWN, 20, 50);
        touch(board, MotionEvent.ACTION_MOVE, 70, 50);
        touch(board, MotionEvent.ACTION_MOVE, 120, 50);
        touch(board, MotionEvent.ACTION_UP, 120, 50);
        assertEquals(Color.RED, at(board));

        activity.findViewById(R.id.undo).performClick();
        assertEquals(Color.WHITE, at(board));
        activity.findViewById(R.id.redo).performClick();
        assertEquals(Color.RED, at(board));
        activity.findViewById(R.id.clear).performClick();
        // Redo after clear does not restore the stroke: the pixel stays white.
        activity.findViewById(R.id.redo).performClick();
        assertEquals(Color.WHITE, at(board));

        // Only down and up, with no move, yet the saved pixel below is red, so this pair alone
        // draws across x 70.
        touch(board, MotionEvent.ACTION_DOWN, 20, 50);
        touch(board, MotionEvent.ACTION_UP, 120, 50);
        // Permissions are granted only here, right before saving.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.saveImgFun).performClick();
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至："));
        // The toast text after its fixed prefix is the saved file's path.
        File file = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至：".length()));
        byte[] png = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(saved);
        assertEquals(board.getWidth(), saved.getWidth());
        // The saved file holds the second stroke at the probe pixel.
        assertEquals(Color.RED, saved.getPixel(70, 50));

        ViewGroup toolbar = activity.findViewById(R.id.return_tb);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks each ImageButton child of the toolbar, which includes its navigation button.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutModelTheBoardStillOpens() {
        // An empty path means no model image.
        Activity activity = open("");
        assertEquals(View.GONE, activity.findViewById(R.id.sign_ll).getVisibility());
        assertTrue(((View) activity.findViewById(R.id.paintView)).isShown());
    }
}
