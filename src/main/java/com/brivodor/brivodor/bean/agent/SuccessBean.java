/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.brivodor.brivodor.bean.agent;

public class SuccessBean {
}
