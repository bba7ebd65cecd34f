/*
 * Runtime-retained field annotation read by FeatureFlagManager.applyFlags. Each annotated field
 * yields an int stored under "namespace.key", and the field itself is neither read nor written.
 */
package com.calbetor.common.swrve.featureFlag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IntFeatureFlag {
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
  int defaultValue();
}
