package com.brivodor.brivodor.bean;

/**
 * Answer of the category version query. Callers only check that the request succeeded.
 */
public class CategoryVersionBean {
}
