package com.brivodor.brivodor.bean;

import java.util.List;

/**
 * Hot categories of the home page, in two rows.
 */
public class HomeHeadItem {

    private List<FirstLevelBean> firstLevel;
    private List<SecodLevelBean> secodLevel;

    public List<FirstLevelBean> getFirstLevel() {
        return firstLevel;
    }

    public List<SecodLevelBean> getSecodLevel() {
        return secodLevel;
    }

    /**
     * One category cell. name is the label shown; categoryName falls back to it when not sent
     * (the offline cells only set name).
     */
    public static class FirstLevelBean {
        private String name;
        private String icon;
        private String categoryName;
        private String categoryCode;
        private int categoryType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public String getCategoryName() {
            return categoryName != null ? categoryName : name;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }
    }

    public static class SecodLevelBean extends FirstLevelBean {
    }
}
