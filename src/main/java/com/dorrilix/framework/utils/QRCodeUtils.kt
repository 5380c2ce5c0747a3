package com.dorrilix.framework.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.EnumMap

/**
 * 二维码生成工具类
 */
object QRCodeUtils {

    /**
     * 生成纯色背景的二维码
     * @param content 二维码内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param margin 二维码边距
     * @param foregroundColor 二维码前景色
     * @param backgroundColor 二维码背景色
     * @return 生成的二维码Bitmap
     */
    @JvmOverloads
    fun generateQRCode(
        content: String,
        width: Int,
        height: Int,
        margin: Int = 2,
        foregroundColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE
    ): Bitmap? {
        try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // Level H lets about 30% of the symbol be restored, which leaves room for the centred
            // logo drawn over it in generateQRCodeWithLogo.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            // The margin counts quiet-zone modules, not pixels, and is scaled together with the
            // code.
            hints[EncodeHintType.MARGIN] = margin

            val writer = QRCodeWriter()
            // The writer scales the symbol to fill width by height, so the matrix matches the
            // bitmap size. Content too long for level H raises WriterException and gives null.
            // Empty content or a negative size raises IllegalArgumentException, which this catch
            // does not cover.
            val bitMatrix = writer.encode(
                content,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hints
            )

            // ARGB_8888 takes 4 bytes per pixel, so 500 by 500 is about 1 MB.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // One setPixel call per pixel: 500 by 500 makes 250,000 calls. The matrix is
                    // indexed as column, row.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) foregroundColor else backgroundColor)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 生成带自定义Logo的二维码
     * @param content 二维码内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param logoBitmap Logo图片
     * @param logoRatio Logo在二维码中的比例
     * @param margin 二维码边距
     * @param foregroundColor 二维码前景色
     * @param backgroundColor 二维码背景色
     * @return 生成的二维码Bitmap
     */
    @JvmOverloads
    fun generateQRCodeWithLogo(
        content: String,
        width: Int,
        height: Int,
        logoBitmap: Bitmap,
        logoRatio: Float = 0.2f,
        margin: Int = 2,
        foregroundColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE
    ): Bitmap? {
        try {
            // 生成基本的二维码
            val qrBitmap = generateQRCode(
                content = content,
                width = width,
                height = height,
                margin = margin,
                foregroundColor = foregroundColor,
                backgroundColor = backgroundColor
            ) ?: return null

            // 创建一个新的Bitmap用于合并
            val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Drawing starts from this ARGB_8888 copy so the logo keeps full colour over the
            // generated code.
            val canvas = Canvas(resultBitmap)

            // 先绘制二维码
            canvas.drawBitmap(qrBitmap, 0f, 0f, null)

            // 计算Logo的位置和大小
            val logoWidth = (width * logoRatio).toInt()
            // For example, width 500 and ratio 0.2 give a 100 px logo at x 200, spanning 200 to
            // 300. A ratio that rounds the size to 0 makes createScaledBitmap throw, and the catch
            // below returns null.
            val logoHeight = (height * logoRatio).toInt()
            val logoX = (width - logoWidth) / 2
            val logoY = (height - logoHeight) / 2

            // 绘制Logo
            val logoScaledBitmap = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, false)
            // Scaling uses no filtering, so edges stay sharp and are not smoothed.
            canvas.drawBitmap(logoScaledBitmap, logoX.toFloat(), logoY.toFloat(), null)

            // 用背景色绘制Logo边框
            val borderPaint = Paint().apply {
                color = backgroundColor
                style = Paint.Style.STROKE
                // The 2 px stroke is centred on the logo's edge, covering 1 px inside and 1 px
                // outside to separate it from nearby modules.
                strokeWidth = 2f
            }
            canvas.drawRect(
                logoX.toFloat(),
                logoY.toFloat(),
                (logoX + logoWidth).toFloat(),
                (logoY + logoHeight).toFloat(),
                borderPaint
            )

            return resultBitmap
        } catch (e: Exception) {
            // This catches every exception, so scaling or size errors also give null.
            e.printStackTrace()
            return null
        }
    }

    /**
     * 从资源文件加载图片创建Bitmap
     * @param context 上下文
     * @param resId 资源ID
     * @return 加载的Bitmap
     */
    fun getBitmapFromResource(context: Context, resId: Int): Bitmap? {
        return try {
            BitmapFactory.decodeResource(context.resources, resId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 从资源文件生成带Logo的二维码
     * @param context 上下文
     * @param content 二维码内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param logoResId Logo资源ID
     * @param logoRatio Logo在二维码中的比例
     * @param margin 二维码边距
     * @param foregroundColor 二维码前景色
     * @param backgroundColor 二维码背景色
     * @return 生成的二维码Bitmap
     */
    @JvmOverloads
    fun generateQRCodeWithLogoFromResource(
        context: Context,
        content: String,
        width: Int,
        height: Int,
        logoResId: Int,
        logoRatio: Float = 0.2f,
        margin: Int = 2,
        foregroundColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE
    ): Bitmap? {
        // decodeResource gives null when the resource cannot be decoded, and no code is made then.
        val logoBitmap = getBitmapFromResource(context, logoResId) ?: return null
        return generateQRCodeWithLogo(
            content = content,
            width = width,
            height = height,
            logoBitmap = logoBitmap,
            logoRatio = logoRatio,
            margin = margin,
            foregroundColor = foregroundColor,
            backgroundColor = backgroundColor
        )
    }

    /**
     * 生成带渐变背景的二维码
     * @param content 二维码内容
     * @param width 二维码宽度
     * @param height 二维码高度
     * @param gradientBackground 渐变背景Bitmap
     * @param margin 二维码边距
     * @param foregroundColor 二维码颜色
     * @return 生成的二维码Bitmap
     */
    @JvmOverloads
    fun generateQRCodeWithGradientBackground(
        content: String,
        width: Int,
        height: Int,
        gradientBackground: Bitmap,
        margin: Int = 2,
        foregroundColor: Int = Color.BLACK
    ): Bitmap? {
        // 生成基本的二维码（透明背景）
        val qrBitmap = generateQRCode(
            content = content,
            width = width,
            height = height,
            margin = margin,
            foregroundColor = foregroundColor,
            backgroundColor = Color.TRANSPARENT // 透明背景，以便与渐变背景融合
        ) ?: return null

        // 创建一个新的Bitmap用于合并
        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        // 先绘制渐变背景
        val scaledBackground = Bitmap.createScaledBitmap(gradientBackground, width, height, true)
        // The background is stretched to exactly width by height so it lines up with the code
        // drawn at 0, 0.
        canvas.drawBitmap(scaledBackground, 0f, 0f, null)

        // 再绘制二维码
        val paint = Paint().apply {
            // 220 of 255 is about 86% opacity.
            alpha = 220 // 稍微透明一点，让背景渐变可见
        }
        canvas.drawBitmap(qrBitmap, 0f, 0f, paint)

        // Unlike the logo variant, this has no catch, so exceptions from scaling or drawing reach
        // the caller.
        return resultBitmap
    }
}
