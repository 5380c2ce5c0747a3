/*
 * Stand-in for Android-Image-Cropper 2.8's CropImage (com.theartofdev.edmodo:android-image-cropper,
 * not on Maven Central): the builder that starts a crop activity for a picture with its options
 * (CropImageOptions) for a result, and the result that activity hands back (the cropped file's uri).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
  /** The request code start() asks for the result with. */
  public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
  /** Intent extras: the picture's uri, the CropImageOptions, and the ActivityResult sent back. */
  public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
  public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
  public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

  private CropImage() {}

  public static ActivityBuilder activity(Uri uri) {
    return new ActivityBuilder(uri);
  }

  /** The result in a crop activity's result intent, or null when there is none. */
  public static ActivityResult getActivityResult(Intent data) {
    return data == null ? null : data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
  }

  public static final class ActivityBuilder {
    private final Uri source;
    private final CropImageOptions options = new CropImageOptions();

    ActivityBuilder(Uri source) {
      this.source = source;
    }

    public ActivityBuilder setOutputCompressQuality(int quality) {
      options.outputCompressQuality = quality;
      return this;
    }

    public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
      options.outputCompressFormat = format;
      return this;
    }

    public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
      options.multiTouchEnabled = enabled;
      return this;
    }

    public ActivityBuilder setMaxZoom(int maxZoom) {
      options.maxZoom = maxZoom;
      return this;
    }

    public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
      options.guidelines = guidelines;
      return this;
    }

    public ActivityBuilder setAutoZoomEnabled(boolean enabled) {
      options.autoZoomEnabled = enabled;
      return this;
    }

    public Intent getIntent(Context context, Class<?> cls) {
      Intent intent = new Intent(context, cls);
      intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
      intent.putExtra(CROP_IMAGE_EXTRA_OPTIONS, options);
      return intent;
    }

    /** Starts cls (a crop activity) for a result with CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
    public void start(Activity activity, Class<?> cls) {
      activity.startActivityForResult(getIntent(activity, cls), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
  }

  /** What a crop activity sends back: the uri of the cropped picture. */
  public static final class ActivityResult implements Parcelable {
    private final Uri uri;

    public ActivityResult(Uri uri) {
      this.uri = uri;
    }

    public Uri getUri() {
      return uri;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(uri, flags);
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
      @Override
      public ActivityResult createFromParcel(Parcel in) {
        return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
      }

      @Override
      public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
      }
    };
  }
}
