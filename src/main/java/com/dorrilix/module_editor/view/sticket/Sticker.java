package com.dorrilix.module_editor.view.sticket;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorrilix.module_editor.bean.EleAttributeData;
import com.dorrilix.module_editor.bean.FilterInfo;
import com.dorrilix.module_editor.bean.FilterType;

import java.util.List;

/**
 * One element on the StickerView canvas: content of getWidth() x getHeight() pixels placed by its
 * matrix (move, scale, rotate, flip), with the editing data of the element (source, contrast,
 * brightness, line-art filter) and its line-art thumbnails. The content (BitmapSticker) draws
 * itself through getMatrix().
 */
public abstract class Sticker {
  private final Matrix matrix = new Matrix();
  private EleAttributeData eleAttributeData = new EleAttributeData();

  public Matrix getMatrix() {
    return matrix;
  }

  public Sticker setMatrix(Matrix matrix) {
    this.matrix.set(matrix);
    return this;
  }

  public EleAttributeData getEleAttributeData() {
    return eleAttributeData;
  }

  public void setEleAttributeData(EleAttributeData eleAttributeData) {
    this.eleAttributeData = eleAttributeData;
  }

  public abstract void draw(Canvas canvas);

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract Drawable getDrawable();

  /** The content as a bitmap drawable, or null when it is drawn otherwise. */
  public BitmapDrawable getBitmapDrawable() {
    Drawable drawable = getDrawable();
    return drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
  }

  public abstract Sticker setBitmapDrawable(BitmapDrawable drawable);

  public abstract Sticker setAlpha(int alpha);

  public abstract boolean isVisible();

  public abstract void setStickerVisible(boolean isVisible);

  /** Contrast and brightness as the adjust panel's progress values, -100 to 100, 0 unchanged. */
  public abstract void setContrastBrightness(int contrastProgress, int brightnessProgress);

  public abstract List<FilterInfo> getFilterThumbnails();

  public abstract void setFilterThumbnails(List<FilterInfo> filters);

  /** The line-art filter the content carries. */
  public FilterType getConvertLineArt() {
    return eleAttributeData.getFilter();
  }

  /** Redraws the content from its source with this line-art filter (blocks: not on the main thread). */
  public abstract void setConvertLineArt(FilterType type);

  /** Writes the content to a file of its own; its path, or null when it can't be written. */
  public abstract String save();

  /** Where the content's point (x, y) lands on the canvas. */
  public PointF map(float x, float y) {
    float[] point = {x, y};
    matrix.mapPoints(point);
    return new PointF(point[0], point[1]);
  }

  public PointF getMappedCenterPoint() {
    return map(getWidth() / 2f, getHeight() / 2f);
  }

  /** The corners on the canvas: top left, top right, bottom left, bottom right (x, y each). */
  public float[] getMappedBoundPoints() {
    float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
    matrix.mapPoints(points);
    return points;
  }

  /** Whether the canvas point (x, y) falls on the content. */
  public boolean contains(float x, float y) {
    Matrix inverse = new Matrix();
    if (!matrix.invert(inverse)) return false;
    float[] point = {x, y};
    inverse.mapPoints(point);
    return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
  }

  /** How far the content's x axis is stretched on the canvas. */
  public float getCurrentScaleX() {
    float[] v = new float[9];
    matrix.getValues(v);
    return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]);
  }

  /** How far the content's y axis is stretched on the canvas. */
  public float getCurrentScaleY() {
    float[] v = new float[9];
    matrix.getValues(v);
    return (float) Math.hypot(v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y]);
  }

  /** The width on the canvas, in pixels, whatever the rotation. */
  public float getCurrentWidth() {
    return getWidth() * getCurrentScaleX();
  }

  public float getCurrentHeight() {
    return getHeight() * getCurrentScaleY();
  }

  /** The rotation on the canvas in degrees, clockwise. */
  public float getCurrentAngle() {
    float[] v = new float[9];
    matrix.getValues(v);
    return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
  }
}
