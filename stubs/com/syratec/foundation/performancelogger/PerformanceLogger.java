/*
 * Stand-in for the maker's foundation library, which no registry serves:
 * marks a type whose calls the maker's library times.
 */
package com.syratec.foundation.performancelogger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PerformanceLogger {
}
