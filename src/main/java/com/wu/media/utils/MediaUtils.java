/*
 * Detects tall images: width 100 needs a height over 300, and width 0 never counts.
 */
package com.wu.media.utils;

import com.wu.media.media.entity.Media;

public class MediaUtils {

    /**
     * 长图：高度超过宽度的 3 倍
     */
    public static boolean isLongImg(Media media) {
        return media.imgWidth > 0 && media.imgHeight > media.imgWidth * 3;
    }
}
