/*
 * Holds layout and file helpers. One builds RelativeLayout params with up to two optional rules,
 * and the other checks file existence.
 */
package com.dorrilix.module_editor.ext

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import java.io.File

fun buildRelativeLayoutParams(
    widthValue:Int=WRAP_CONTENT, heightValue:Int=WRAP_CONTENT, rule1: Int =-1, rule2:Int= WRAP_CONTENT
):RelativeLayout.LayoutParams{
    return RelativeLayout.LayoutParams(widthValue,heightValue).apply {
        // 只添加有效的 RelativeLayout 规则
        if(rule1 >=0 && rule1<22)addRule(rule1)
        // Out-of-range values add no rule. For example, the default rule2 of WRAP_CONTENT (-2)
        // fails the check.
        if(rule2 >=0 && rule2<22)addRule(rule2)
    }


}
/**
 * An empty list returns true.
 */
fun List<File>.allFilesExist(): Boolean = this.all {
    it.exists()
}
