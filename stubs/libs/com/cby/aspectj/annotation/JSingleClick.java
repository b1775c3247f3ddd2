// Stand-in for JAop's JSingleClick annotation (com.cby.aspectj.annotation), written for this project.
// Only the annotation: no aspect is woven here, so it marks the click window without enforcing it.
package com.cby.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSingleClick {
    /** Milliseconds within which a second click is ignored. */
    long value();
}
