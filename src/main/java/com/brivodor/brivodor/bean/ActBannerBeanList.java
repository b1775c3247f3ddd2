package com.brivodor.brivodor.bean;

import java.util.List;

/**
 * Activity banners: the main (top) banner and the slave (second) banner.
 */
public class ActBannerBeanList {

    private BannerBean mainBanner;
    private BannerBean slaveBanner;

    public BannerBean getMainBanner() {
        return mainBanner;
    }

    public BannerBean getSlaveBanner() {
        return slaveBanner;
    }

    public static class BannerBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }
    }

    /**
     * One slide: icon is the picture URL; target_content is the id that target_type names
     * (2 store, 3 set product, 4 coupon product, 5 activity, 6 e-commerce goods).
     */
    public static class ContentBean {
        private String icon;
        private int target_type;
        private String target_content;

        public String getIcon() {
            return icon;
        }

        public int getTarget_type() {
            return target_type;
        }

        public String getTarget_content() {
            return target_content;
        }
    }
}
