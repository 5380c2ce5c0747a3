/*
 * Stand-in for ARouter's @Autowired: a field that ARouter.inject fills, with the extra of that name
 * (Activity intent / Fragment arguments) or, for an IProvider field, with the provider at that path.
 */
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
  String name() default "";
}
