/*
 * Runtime-retained field annotation read by FeatureFlagManager.bindViews, which writes a String
 * into the annotated field and resolves defaultTextRes as its default text.
 */
package com.calbetor.common.swrve.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface StringFlag {
  /**
   * Flag Group namespace
   */
  String namespace() default "";

  /**
   * Flag key
   */
  String key() default "";

  /**
   * Default value
   */
  int defaultTextRes();
}
