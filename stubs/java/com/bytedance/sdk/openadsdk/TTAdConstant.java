package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (ad service not rebuilt): members AdUtils calls; no ad is ever served. */
public interface TTAdConstant {
    enum RitScenes { CUSTOMIZE_SCENES, GAME_GIFT_BONUS }
}
