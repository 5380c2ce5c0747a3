/*
 * Converts dp to pixels and reads the physical screen size; getScreenWidthDp builds on
 * getScreenResolution, divides pixels by display density and logs every intermediate value.
 */
package com.contrarywind.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

public class Utils {
	
	// 将dp转换为像素的辅助方法
	public static float dpToPx(Context context, float dp) {
		// applyDimension multiplies dp by the display density, so 10dp at density 2.0 gives 20px.
		return TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				dp,
				context.getResources().getDisplayMetrics()
		);
	}
	
	public static Point getScreenResolution(Context context) {
		// 获取WindowManager
		WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		
		// 创建Point对象存储分辨率
		Point size = new Point();
		// getRealSize reports the full display including system bars, so the result can exceed the
		// app's usable area.
		wm.getDefaultDisplay().getRealSize(size);
		
		int width = size.x;
		int height = size.y;
		
		Log.d("Utils", "Screen Resolution: " + width + "x" + height);
		return size;
	}
	
	public static float getScreenWidthDp(Context context) {
		// 获取屏幕分辨率
		Point screenResolution = getScreenResolution(context);
		
		// 获取屏幕密度
		float density = context.getResources().getDisplayMetrics().density;
		
		Log.d("Utils", "Screen Resolution: " + screenResolution.x + "x" + screenResolution.y);
		Log.d("Utils", "Screen Density: " + density);
		
		// 将像素宽度转换为dp宽度
		float dpWidth = screenResolution.x / density;
		// Height is only logged, not returned; e.g. 1080x2400px at density 2.75 gives about
		// 392.7dp wide and 872.7dp high.
		float dpHeight = screenResolution.y / density;
		Log.d("Utils", "Screen Width in dp: " + dpWidth);
		Log.d("Utils", "Screen HEIGHT in dp: " + dpHeight);
		return dpWidth;
	}
}
