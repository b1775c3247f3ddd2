/*
 * Gson fills these classes by field name, since they have no setters and no constructor that sets
 * them. The field names categoryOneArray, categoryTwoArray, cacode and name must therefore match
 * the JSON keys. Any key missing from the JSON leaves its field null.
 */
package com.brivodor.brivodor.ui_page.home.sort.sort_recycler.bean;

import java.util.List;

/**
 * The category tree of categorySort.json: first-level categories, each with its second level.
 * cacode is the category code.
 */
public class SortBean {

    /**
     * Null when the JSON has no top-level list.
     */
    private List<CategoryOneArrayBean> categoryOneArray;

    public List<CategoryOneArrayBean> getCategoryOneArray() {
        return categoryOneArray;
    }

    public static class CategoryOneArrayBean {
        private String cacode;
        private String name;
        /**
         * Null when a category has no sub-list in the JSON.
         */
        private List<CategoryTwoArrayBean> categoryTwoArray;

        public String getCacode() {
            return cacode;
        }

        public String getName() {
            return name;
        }

        public List<CategoryTwoArrayBean> getCategoryTwoArray() {
            return categoryTwoArray;
        }

        public static class CategoryTwoArrayBean {
            private String cacode;
            private String name;

            public String getCacode() {
                return cacode;
            }

            public String getName() {
                return name;
            }
        }
    }
}
