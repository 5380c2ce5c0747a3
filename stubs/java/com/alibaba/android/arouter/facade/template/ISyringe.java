/* Stand-in for ARouter's ISyringe: "<target class>$$ARouter$$Autowired" classes fill a target's fields. */
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
  void inject(Object target);
}
