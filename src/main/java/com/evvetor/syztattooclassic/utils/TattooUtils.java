/*
 * Converts Android bitmaps into printer byte arrays and resizes bitmaps onto fixed-size canvases.
 * Every encoder except the dithering one uses the same rule: a pixel becomes a set bit when the
 * plain average of its red, green and blue is below 128. Eight pixels go in each byte, with the
 * leftmost pixel in the highest bit, and each row is padded to whole bytes. The encoders differ in
 * the header they prepend and in whether the packed rows pass through Compress.codeESC. The
 * four-argument scaleBitmap chains scaleBitmapToContainer and addPaddingToBitmap.
 */
package com.evvetor.syztattooclassic.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jniclass.Compress;

public class TattooUtils {

    /**
     * Returns null for a missing or recycled bitmap. Otherwise it returns the 8-byte header plus
     * bytesPerRow * height packed bytes: a 100 x 50 bitmap needs 13 bytes per row, giving 8 + 650
     * = 658 bytes. The last byte of each row holds only 4 pixels, and its low 4 bits stay clear.
     */
    public static byte[] getBitmapByteArray(Bitmap bitmap, int mode) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // The int is narrowed to a byte before the range check, so 259 becomes 3 and 256 becomes
        // 0. Anything outside 0..3 after narrowing falls back to 0.
        byte rasterMode = (byte) mode;
        if (rasterMode < 0 || rasterMode > 3) {
            rasterMode = 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int bytesPerRow = width % 8 != 0 ? 1 + (width / 8) : width / 8;
        // GS v 0 raster header: mode, bytes per row and row count, low byte first
        byte[] header = new byte[8];
        header[0] = (byte) 29;
        header[1] = (byte) 118;
        header[2] = (byte) 48;
        header[3] = rasterMode;
        header[4] = (byte) (bytesPerRow % 256);
        header[5] = (byte) (bytesPerRow / 256);
        // Each size is split as low + 256 * high, so a height of 300 gives 44 and then 1. Only
        // values up to 65535 fit in the two bytes.
        header[6] = (byte) (height % 256);
        header[7] = (byte) (height / 256);
        byte[] data = new byte[(bytesPerRow * height)];
        int index = 0;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < bytesPerRow; column++) {
                byte packed = (byte) 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = (column * 8) + bit;
                    if (x < width) {
                        int pixel = pixels[(row * width) + x];
                        // Alpha is ignored, so a fully transparent pixel whose colour bits are
                        // black still prints as a dot.
                        if ((((Color.red(pixel) + Color.green(pixel)) + Color.blue(pixel)) / 3) < 128) {
                            packed = (byte) (packed | ((byte) (128 >> bit)));
                        }
                    }
                }
                data[index] = packed;
                index++;
            }
        }
        byte[] result = new byte[(header.length + data.length)];
        System.arraycopy(header, 0, result, 0, 8);
        System.arraycopy(data, 0, result, 8, data.length);
        return result;
    }

    /**
     * Produces one byte per pixel in row-major order, 1 for a dot and 0 for none, with no packing
     * and no header. A null bitmap throws NullPointerException at getWidth.
     */
    public static byte[] convertGreyImgByOrderedDithering(Bitmap bitmap) {
        int row;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] result = new byte[(width * height)];
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The matrix is indexed by row % 4 and column % 4, and each entry times 15 gives a cut-off
        // between 15 and 240. A red value of 100 becomes a dot where the entry is 7 or more
        // (cut-off 105 or more) and stays blank where the entry is 6 or less (cut-off 90 or less).
        int[][] thresholds = {new int[]{1, 9, 3, 11}, new int[]{13, 5, 15, 7}, new int[]{4, 12, 2, 10}, new int[]{16, 8, 14, 6}};
        for (row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                // 1 marks a dot: red channel not above the 4x4 Bayer threshold
                result[(width * row) + column] = (byte) ((pixels[(width * row) + column] & 16711680) >> 16 > thresholds[row % 4][column % 4] * 15 ? 0 : 1);
            }
        }
        return result;
    }

    /**
     * Packs pixels the same way as getBitmapByteArray, but behind a 10-byte header and with the
     * packed rows passed through Compress.codeESC. Returns null for a missing or recycled bitmap.
     */
    public static byte[] getByteArrayCompress(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int bytesPerRow = width % 8 != 0 ? 1 + (width / 8) : width / 8;
        byte[] header = new byte[10];
        header[0] = (byte) 31;
        header[1] = (byte) 16;
        // Unlike the raster header, the high byte comes first here, so 300 gives 1 and then 44.
        header[2] = (byte) (bytesPerRow / 256);
        header[3] = (byte) (bytesPerRow % 256);
        header[4] = (byte) (height / 256);
        header[5] = (byte) (height % 256);
        byte[] data = new byte[(bytesPerRow * height)];
        int index = 0;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < bytesPerRow; column++) {
                byte packed = (byte) 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = (column * 8) + bit;
                    if (x < width) {
                        int pixel = pixels[(row * width) + x];
                        if ((((Color.red(pixel) + Color.green(pixel)) + Color.blue(pixel)) / 3) < 128) {
                            packed = (byte) (packed | ((byte) (128 >> bit)));
                        }
                    }
                }
                data[index] = packed;
                index++;
            }
        }
        // Compression must run before the header is finished, because the header carries the
        // compressed size rather than bytesPerRow * height.
        data = Compress.codeESC(data);
        // bytes 6..9 of the header carry the compressed length, high byte first
        System.arraycopy(intToByteArray4(data.length), 0, header, 6, 4);
        byte[] result = new byte[(header.length + data.length)];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(data, 0, result, header.length, data.length);
        return result;
    }

    /**
     * Returns only the packed rows, bytesPerRow * height bytes, with no header and no Compress
     * call. Returns null for a missing or recycled bitmap.
     */
    public static byte[] getBitmapCompress(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int bytesPerRow = width % 8 != 0 ? 1 + (width / 8) : width / 8;
        byte[] data = new byte[(bytesPerRow * height)];
        int index = 0;
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < bytesPerRow; column++) {
                byte packed = (byte) 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = (column * 8) + bit;
                    if (x < width) {
                        int pixel = pixels[(row * width) + x];
                        if ((((Color.red(pixel) + Color.green(pixel)) + Color.blue(pixel)) / 3) < 128) {
                            packed = (byte) (((byte) (128 >> bit)) | packed);
                        }
                    }
                }
                data[index] = packed;
                index++;
            }
        }
        return data;
    }

    /**
     * Uses the caller's width and height instead of the bitmap's and reads one row at a time. Both
     * values must fit inside the bitmap, because getPixels rejects a region that runs past its
     * edges.
     */
    public static byte[] print(Bitmap bitmap, int width, int height) {
        int bytesPerRow = width % 8 == 0 ? width / 8 : (width / 8) + 1;
        int total = bytesPerRow * height;
        byte[] data = new byte[total];
        for (int k = 0; k < total; k++) {
            data[k] = (byte) 0;
        }
        int row = 0;
        int index = 0;
        while (row < height) {
            int[] rowPixels = new int[width];
            bitmap.getPixels(rowPixels, 0, width, 0, row, width, 1);
            int bit = 0;
            for (int x = 0; x < width; x++) {
                int pixel = rowPixels[x];
                // bit counts 1..8 within the current byte; on the ninth pixel it wraps to 1 and
                // index moves to the next byte. The expression 1 << 8 - bit parses as 1 << (8 -
                // bit), so bit 1 sets 128 and bit 8 sets 1.
                if (++bit > 8) {
                    index++;
                    bit = 1;
                }
                if (pixel != -1) {
                    int mask = 1 << 8 - bit;
                    int green = Color.green(pixel);
                    int blue = Color.blue(pixel);
                    if ((Color.red(pixel) + green + blue) / 3 < 128) {
                        data[index] |= mask;
                    }
                }
            }
            row++;
            // Restarting index at the first byte of the row keeps every row aligned, even when the
            // previous row ended in a partial byte.
            index = bytesPerRow * row;
        }
        return data;
    }

    /**
     * Splits the value big-endian: 1000 becomes 0, 0, 3, 232, and 232 is stored as the byte -24.
     */
    public static byte[] intToByteArray4(int i) {
        return new byte[]{(byte) ((i >> 24) & 255), (byte) ((i >> 16) & 255), (byte) ((i >> 8) & 255), (byte) (i & 255)};
    }

    /**
     * Fits the bitmap inside maxWidth x maxHeight while keeping its aspect ratio, then centres it
     * on a targetWidth x targetHeight bitmap pre-filled with the colour -65536. Example: 400 x 200
     * has ratio 2, which is above 1 for a 300 x 300 box, so it scales to 300 x 150. On a 384 x 384
     * target it is drawn at (42, 117).
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int targetWidth, int targetHeight, int maxWidth, int maxHeight) {
        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        float maxWidthF = maxWidth;
        float maxHeightF = maxHeight;
        int scaledHeight;
        int scaledWidth;
        if (ratio > maxWidthF / maxHeightF) {
            scaledHeight = (int) (maxWidthF / ratio);
            scaledWidth = maxWidth;
        } else {
            scaledWidth = (int) (maxHeightF * ratio);
            scaledHeight = maxHeight;
        }
        // maxWidth and maxHeight become the size the bitmap is drawn at
        if (scaledWidth > maxWidth) {
            scaledHeight = (int) (maxWidthF / ratio);
        } else {
            maxWidth = scaledWidth;
        }
        if (scaledHeight > maxHeight) {
            maxWidth = (int) (maxHeightF * ratio);
        } else {
            maxHeight = scaledHeight;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
        Bitmap createBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(-65536);
        // The offsets are divided as integers before the float cast. A target smaller than the
        // scaled image gives negative offsets, so the edges fall outside the canvas.
        canvas.drawBitmap(createScaledBitmap, (float) ((targetWidth - maxWidth) / 2), (float) ((targetHeight - maxHeight) / 2), null);
        return createBitmap;
    }

    /**
     * Scales up or down by the smaller of the two ratios so that the whole image fits, then
     * centres it on a transparent bitmap of the container size. Example: 400 x 200 in 300 x 300
     * gives min(0.75, 1.5) = 0.75, so the image becomes 300 x 150 and is drawn at (0, 75).
     */
    public static Bitmap scaleBitmapToContainer(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例（保持宽高比）
        float widthRatio = (float) maxWidth / width;
        float heightRatio = (float) maxHeight / height;
        float scaleFactor = Math.min(widthRatio, heightRatio);
        // 计算缩放后的尺寸
        int newWidth = (int)(width * scaleFactor);
        int newHeight = (int)(height * scaleFactor);
        // 创建缩放后的 Bitmap
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        // 创建一个与容器大小相同的透明 Bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
        // 创建画布，将缩放后的图片居中绘制在容器中
        Canvas canvas = new Canvas(resultBitmap);
        int x = (maxWidth - newWidth) / 2;
        int y = (maxHeight - newHeight) / 2;
        canvas.drawBitmap(scaledBitmap, x, y, new Paint());
        return resultBitmap;
    }

    /**
     * Shrinks the box by margin on every side, fits the image into it, then pads it back out, so
     * the result is width x height. Width and height must exceed 2 * margin, or the container
     * bitmap cannot be created. Transparent letterbox areas let the white padding background show
     * through.
     */
    public static Bitmap scaleBitmap(Bitmap result, int width, int height,int margin) {
        // 如果希望结果Bitmap有边距，可以先将缩放后的图片放置在更大的Bitmap中
        Bitmap containerBitmap = scaleBitmapToContainer(result,width - 2 * margin, height - 2 * margin);

        return addPaddingToBitmap(containerBitmap, margin, margin);
    }

    /**
     * The result is 2 * paddingX wider and 2 * paddingY taller than the input, and the input is
     * drawn unscaled at the padding offset.
     */
    public static Bitmap addPaddingToBitmap(Bitmap bitmap, int paddingX, int paddingY) {
        // 创建一个带有边距的Bitmap
        Bitmap paddedBitmap = Bitmap.createBitmap(
                bitmap.getWidth() + 2 * paddingX,
                bitmap.getHeight() + 2 * paddingY,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(paddedBitmap);
        // 设置背景色
        canvas.drawColor(Color.WHITE);

        // 将原图绘制在图片中心
        canvas.drawBitmap(bitmap, paddingX, paddingY, new Paint());

        return paddedBitmap;
    }



}
