// Stand-in for NetStatusBus (com.sunchen.netbus), written for this project.
package com.sunchen.netbus.annotation;

import com.sunchen.netbus.type.Mode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a public method taking one NetType, called when the connection changes. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetSubscribe {
    Mode mode() default Mode.AUTO;
}
