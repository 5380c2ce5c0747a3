/*
 * Stand-in for EasyFloat's OnInvokeView (EasyFloat isn't served by Maven Central): hands the
 * caller the float's inflated view before it is shown.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
  void invoke(View view);
}
