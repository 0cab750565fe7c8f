// Stand-in for Firebase Performance's AddTrace (com.google.firebase.perf.metrics): marks a method to be traced under
// a name; with no build-time instrumentation here, the mark is only kept on the method.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
