package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (ad service not rebuilt): members AdUtils calls; no ad is ever served. */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int widthPx, int heightPx) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
