package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (ad service not rebuilt): members AdUtils calls; no ad is ever served. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
