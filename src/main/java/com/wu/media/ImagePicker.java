/*
 * Starts the media picking screen for a result. A Builder collects the options and builder() wraps
 * it. start copies selectGif, maxImageSize and showTime into the Intent along with resultCode,
 * then launches the screen with requestCode. The ImagePicker keeps a reference to the Builder, not
 * a copy, so Builder changes made before start still take effect.
 */
package com.wu.media;

import android.app.Activity;
import android.content.Intent;

import com.wu.media.ui.activity.MediaActivity;

/**
 * 图片选择器：new ImagePicker.Builder()...builder().start(activity, requestCode, resultCode)，
 * 选中结果以 resultCode 返回，Intent 中 "select_result" 为 ArrayList<Media>
 */
public class ImagePicker {

    /**
     * Intent keys: the first names the result extra, and the others carry options and the result
     * code into the picker.
     */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_GIF = "select_gif";
    public static final String EXTRA_MAX_IMAGE_SIZE = "max_image_size";
    public static final String EXTRA_SHOW_TIME = "show_time";
    public static final String EXTRA_RESULT_CODE = "result_code";
    /** selectMode：图片（只有图片，也是加载器的 id） */
    public static final int PICKER_IMAGE = 100;

    private final Builder builder;

    private ImagePicker(Builder builder) {
        this.builder = builder;
    }

    public void start(Activity activity, int requestCode, int resultCode) {
        Intent intent = new Intent(activity, MediaActivity.class);
        intent.putExtra(EXTRA_SELECT_GIF, builder.selectGif);
        intent.putExtra(EXTRA_MAX_IMAGE_SIZE, builder.maxImageSize);
        intent.putExtra(EXTRA_SHOW_TIME, builder.showTime);
        // resultCode travels as an extra, while requestCode is the value startActivityForResult
        // reports back to onActivityResult.
        intent.putExtra(EXTRA_RESULT_CODE, resultCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static class Builder {
        // 只单选图片，不提供拍照：singlePick / selectMode / needCamera / cachePath 只记录调用方的设置
        private boolean singlePick = true;
        private boolean selectGif = true;
        private boolean needCamera;
        /**
         * Long.MAX_VALUE leaves no practical size limit unless maxImageSize is called.
         */
        private long maxImageSize = Long.MAX_VALUE;
        private boolean showTime;
        private int selectMode = PICKER_IMAGE;
        private String cachePath;

        /**
         * Each setter returns this so calls can be chained.
         */
        public Builder isSinglePick(boolean singlePick) {
            this.singlePick = singlePick;
            return this;
        }

        public Builder setSelectGif(boolean selectGif) {
            this.selectGif = selectGif;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxImageSize(long maxImageSize) {
            this.maxImageSize = maxImageSize;
            return this;
        }

        public Builder showTime(boolean showTime) {
            this.showTime = showTime;
            return this;
        }

        public Builder selectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

        public Builder cachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public ImagePicker builder() {
            return new ImagePicker(this);
        }
    }
}
