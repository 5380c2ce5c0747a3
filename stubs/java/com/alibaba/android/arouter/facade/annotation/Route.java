/*
 * Stand-in for ARouter's @Route (the served arouter-api finds routes by scanning an APK's dex files
 * or through a Gradle plugin, neither of which this host has): marks an Activity, Fragment or
 * IProvider as the target of a path. Kept at run time, where the stand-in ARouter reads it.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
  String path();
}
