/* Stand-in for ARouter's IProvider: a service found by path or type; init runs once, on first use. */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
  void init(Context context);
}
