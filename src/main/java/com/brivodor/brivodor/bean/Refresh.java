/*
 * Empty class with no state, so instances differ only by type.
 */
package com.brivodor.brivodor.bean;

public class Refresh {
}
