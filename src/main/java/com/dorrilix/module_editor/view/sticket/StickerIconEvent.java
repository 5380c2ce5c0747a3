package com.dorrilix.module_editor.view.sticket;

import android.view.MotionEvent;

/**
 * What a handle drawn at a corner of the selected sticker does while it is pressed, dragged and
 * released (StickerView hands it the touch events that start on the handle).
 */
public interface StickerIconEvent {
  void onActionDown(StickerView stickerView, MotionEvent event);

  void onActionMove(StickerView stickerView, MotionEvent event);

  void onActionUp(StickerView stickerView, MotionEvent event);
}
