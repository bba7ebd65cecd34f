package com.calbetor.common.swrve.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Flag that sets its value to a "textView" identified by viewId param
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD) public @interface ViewTextFlag {
  /**
   * Flag Group namespace
   */
  String namespace() default "";

  /**
   * Flag key
   */
  String key() default "";

  /**
   * View Id
   */
  int viewId();

  /**
   * Default value
   */
  int defaultTextRes();
}
