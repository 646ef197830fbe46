/*
 * Immutable snapshot of ad settings copied once from an AdUtils.AdUtilsData builder result, with
 * getters for callers that show ads. Only the reward-video switch can change after construction,
 * through setRewardVideoNorm.
 */
package com.example.lib_ad;

/**
 * 广告配置（由 AdUtils.AdUtilsData.builder() 生成）
 */
public class AdData {
    private final String adAppId;
    private final String splashId;
    private final String interactionId;
    private final String bannerId;
    private final String rewardVideoId;
    private final String interactionNewId;
    private final float bannerWidth;
    private final float bannerHeight;
    private final int rewardVideoNum;
    private boolean rewardVideoNorm;

    public AdData(AdUtils.AdUtilsData data) {
        adAppId = data.getAdAppId();
        splashId = data.getSplashId();
        interactionId = data.getInteractionId();
        bannerId = data.getBannerId();
        rewardVideoId = data.getRewardVideoId();
        interactionNewId = data.getInteractionNewId();
        bannerWidth = data.getBannerWidth();
        bannerHeight = data.getBannerHeight();
        rewardVideoNum = data.getRewardVideoNum();
        // Boolean.TRUE.equals turns a missing (null) value from the builder into false instead of
        // failing on unboxing.
        rewardVideoNorm = Boolean.TRUE.equals(data.getRewardVideoNorm());
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getRewardVideoId() {
        return rewardVideoId;
    }

    public String getInteractionNewId() {
        return interactionNewId;
    }

    public float getBannerWidth() {
        return bannerWidth;
    }

    public float getBannerHeight() {
        return bannerHeight;
    }

    public int getRewardVideoNum() {
        return rewardVideoNum;
    }

    /**
     * The only field that can change after construction; every other value stays as the builder
     * gave it.
     */
    public boolean getRewardVideoNorm() {
        return rewardVideoNorm;
    }

    public void setRewardVideoNorm(boolean rewardVideoNorm) {
        this.rewardVideoNorm = rewardVideoNorm;
    }
}
