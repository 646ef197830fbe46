/*
 * Concrete binding for fragment_hp_drawing_board_main. sViewsWithIds gives each view that has an
 * id a fixed index, and mapBindings walks the inflated tree to fill an 18-slot array, with the
 * root in slot 0. The private constructor then hands those slots to the superclass fields. The
 * layout declares no variables and observes no fields, so the dirty-flag methods only record that
 * a rebind was requested, and executeBindings just clears the flag. Construction ends by tagging
 * the root and scheduling that empty rebind.
 */
package com.example.module_drawing_board.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_drawing_board.R;

public class FragmentHpDrawingBoardMainBindingImpl extends FragmentHpDrawingBoardMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left out because it belongs to the root LinearLayout. Indexes 1 to 17 must
        // match the casts in the private constructor; changing one without the other would cast
        // the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.sign_ll, 3);
        sViewsWithIds.put(R.id.sign_img, 4);
        sViewsWithIds.put(R.id.paintView, 5);
        sViewsWithIds.put(R.id.brushButton, 6);
        sViewsWithIds.put(R.id.brushButton1, 7);
        sViewsWithIds.put(R.id.brushButton2, 8);
        sViewsWithIds.put(R.id.brushButton3, 9);
        sViewsWithIds.put(R.id.sliderLayout, 10);
        sViewsWithIds.put(R.id.sizeBar, 11);
        sViewsWithIds.put(R.id.sizeLabel, 12);
        sViewsWithIds.put(R.id.paletteLayout, 13);
        sViewsWithIds.put(R.id.undo, 14);
        sViewsWithIds.put(R.id.redo, 15);
        sViewsWithIds.put(R.id.clear, 16);
        sViewsWithIds.put(R.id.saveImgFun, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHpDrawingBoardMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus the 17 ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHpDrawingBoardMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in the layout is observed. Each
        // bindings index repeats a value from sViewsWithIds; for example, bindings[6] is
        // brushButton and bindings[1] is return_tb.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.example.module_drawing_board.view.DrawingBoardPaintView) bindings[5]
            , (android.widget.GridLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag now that the view has been mapped. setRootTag then
        // records this binding on the root view so it can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only dirty bit under the lock. requestRebind is called after the
                // synchronized block, so scheduling does not hold the monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since the layout declares no variables.
        // Returning true reports the id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the local field count is 0), so a field change never marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; with no binding expressions there is nothing to write to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
