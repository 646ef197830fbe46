/*
 * Signature practice screen: a reference signature image sits above a drawing board the user
 * copies it on. The reference URL is read from MMKV under imgHttpPath, and the reference area is
 * hidden when it is empty. A seek bar sets stroke width, and preset buttons, a colour palette and
 * undo, redo and clear all act on the same DrawingBoardPaintView. Saving first asks for storage
 * permission, then exports the board's bitmap through DownBitmap.
 */
package com.example.module_drawing_board;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.utils.DownBitmap;
import com.example.lib_base.utils.MmkvUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_drawing_board.databinding.FragmentHpDrawingBoardMainBinding;
import com.permissionx.guolindev.PermissionX;

import java.io.IOException;

/**
 * 签名练习：上方是生成的签名（imgHttpPath）做范本，下方画板临摹
 */
public class HpDrawingBoardMainFragment extends BaseMvvmFragment<FragmentHpDrawingBoardMainBinding, BaseViewModel> {

    /**
     * Palette colours in display order; each becomes one clickable swatch.
     */
    private static final int[] COLORS = {Color.BLACK, Color.DKGRAY, Color.RED, 0xFFFF9800,
            0xFF4CAF50, Color.BLUE, 0xFF9C27B0, 0xFF795548};

    @Override
    protected int initLayout() {
        return R.layout.fragment_hp_drawing_board_main;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Back navigation finishes the hosting activity instead of popping the fragment.
        binding.returnTb.setNavigationOnClickListener(v -> mContext.finish());

        //范本：艺术签名页生成的签名图
        String imgHttpPath = MmkvUtils.get("imgHttpPath", "");
        if (TextUtils.isEmpty(imgHttpPath)) {
            binding.signLl.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(imgHttpPath).into(binding.signImg);
        }

        //画笔粗细
        binding.sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Keeps the width at least 1, so progress 0 draws with width 1 and not 0.
                int width = Math.max(1, progress);
                binding.paintView.setPaintWidth(width);
                // The label shows the same clamped width that goes to the paint view.
                binding.sizeLabel.setText(getString(R.string.hp_db_size, width));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Set after the listener is attached so the starting width of 15 also reaches the paint
        // view and the label.
        binding.sizeBar.setProgress(15);
        // The presets move the seek bar instead of calling the paint view directly, so the bar,
        // the label and the stroke width stay in step.
        binding.brushButton1.setOnClickListener(v -> binding.sizeBar.setProgress(5));
        binding.brushButton2.setOnClickListener(v -> binding.sizeBar.setProgress(15));
        binding.brushButton3.setOnClickListener(v -> binding.sizeBar.setProgress(30));
        //画笔按钮：显示 / 收起粗细和颜色
        binding.brushButton.setOnClickListener(v -> {
            // The slider's visibility decides the new state for both panels, so they always show
            // and hide together.
            int visibility = binding.sliderLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            binding.sliderLayout.setVisibility(visibility);
            binding.paletteLayout.setVisibility(visibility);
        });

        //调色板
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View item = new View(mContext);
            item.setBackgroundColor(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            binding.paletteLayout.addView(item, params);
            // Each lambda captures its own loop colour, so a swatch sets only its own colour and
            // affects only strokes started afterwards.
            item.setOnClickListener(v -> binding.paintView.setPaintColor(color));
        }

        binding.undo.setOnClickListener(v -> binding.paintView.undo());
        binding.redo.setOnClickListener(v -> binding.paintView.redo());
        binding.clear.setOnClickListener(v -> binding.paintView.clear());
        binding.saveImgFun.setOnClickListener(v -> PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "即将申请存储权限，才能保存练习到本地", "同意", "拒绝"))
                .request((allGranted, grantedList, deniedList) -> {
                    // Both permissions must be granted; if either is denied nothing is saved.
                    if (!allGranted) {
                        showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                        return;
                    }
                    try {
                        //DownBitmap 会提示保存位置
                        DownBitmap.saveBitmap2File(mContext, binding.paintView.getBitmap(), null, ".png");
                    } catch (IOException e) {
                        // Only an IOException is caught, and in that case no file location is
                        // shown.
                        showToast("保存失败");
                    }
                }));
    }
}
