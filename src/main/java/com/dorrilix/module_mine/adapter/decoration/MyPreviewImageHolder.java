/*
 * Shows a LocalMedia image in a preview holder's coverImageView and links touch gestures on it to
 * the holder's preview listener. loadImage picks between two loads: a direct Glide request into a
 * custom target when no size limit is given, or a size-capped load through GlideUtils otherwise.
 * Both loads use the same error image and background color resource. A tap forwards to the
 * listener's onBackPressed, and a long press forwards the media to onLongPressDownload. findViews
 * does nothing here, so coverImageView and mPreviewEventListener come from the base holder.
 */
package com.dorrilix.module_mine.adapter.decoration;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.dorrilix.framework.R;
import com.dorrilix.framework.utils.BackgroundColorTransformation;
import com.dorrilix.framework.utils.GlideUtils;

public class MyPreviewImageHolder extends MyBasePreviewHolder {
    public MyPreviewImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void findViews(View itemView) {
    }

    @Override
    protected void loadImage(final LocalMedia media, int width, int height) {
        String path = media.getAvailablePath();
        // -1 means no maximum size was given
        if (width == -1 && height == -1) {
            Log.d("HHH", "loadImage: maxWidth == PictureConfig.UNSET && maxHeight == PictureConfig.UNSET");

            // This branch runs only when both limits are -1; for example, width 1080 with height
            // -1 takes the capped GlideUtils branch below.
            Glide.with(itemView.getContext())
                    .load(path)
                    .transform(new BackgroundColorTransformation(ContextCompat.getColor(itemView.getContext(), R.color.color_F5F6F6)))
                    .error(R.mipmap.pic_error)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // errorDrawable is whatever Glide supplies on failure, normally the
                            // pic_error image set by error() above.
                            coverImageView.setImageDrawable(errorDrawable);
                        }
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            coverImageView.setImageDrawable(resource);
                        }
                        // When the request is cleared, coverImageView drops its last drawable.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            coverImageView.setImageDrawable(placeholder);
                        }
                    });
        } else {
            Log.d("HHH", "loadImage: maxWidth != PictureConfig.UNSET || maxHeight != PictureConfig.UNSET");

            // The width and height are passed on as the limits, together with the same error image
            // and background color as the unbounded branch.
            GlideUtils.INSTANCE.loadImageWithBgMax(
                    itemView.getContext(),
                    path,
                    coverImageView, null,
                    R.mipmap.pic_error,
                    R.color.color_F5F6F6,
                    width, height);
        }
    }

    @Override
    protected void onClickBackPressed() {
        // The listener is looked up when the tap happens, not when this is set up, so a listener
        // assigned later still gets taps.
        coverImageView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (mPreviewEventListener != null) {
                    mPreviewEventListener.onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onLongPressDownload(final LocalMedia media) {
        coverImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mPreviewEventListener != null) {
                    mPreviewEventListener.onLongPressDownload(media);
                }
                // Returning false leaves the long click unconsumed, so the event is not marked as
                // handled after the listener is told.
                return false;
            }
        });
    }
}
