/*
 * Stand-in for Android-Image-Cropper 2.8's CropImageOptions (not on Maven Central): the options
 * CropImage.ActivityBuilder hands the crop activity, which applies them to its CropImageView and
 * writes the cropped picture in the output format and quality.
 */
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only six of the library class's options, with none of its crop shape, aspect ratio or
 * window padding settings, and parcels just these six.
 */
public class CropImageOptions implements Parcelable {
  public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
  public boolean multiTouchEnabled;
  public int maxZoom = 4;
  public boolean autoZoomEnabled = true;
  public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
  public int outputCompressQuality = 90;

  public CropImageOptions() {}

  protected CropImageOptions(Parcel in) {
    guidelines = CropImageView.Guidelines.values()[in.readInt()];
    multiTouchEnabled = in.readInt() == 1;
    maxZoom = in.readInt();
    autoZoomEnabled = in.readInt() == 1;
    outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
    outputCompressQuality = in.readInt();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(guidelines.ordinal());
    dest.writeInt(multiTouchEnabled ? 1 : 0);
    dest.writeInt(maxZoom);
    dest.writeInt(autoZoomEnabled ? 1 : 0);
    dest.writeString(outputCompressFormat.name());
    dest.writeInt(outputCompressQuality);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
    @Override
    public CropImageOptions createFromParcel(Parcel in) {
      return new CropImageOptions(in);
    }

    @Override
    public CropImageOptions[] newArray(int size) {
      return new CropImageOptions[size];
    }
  };
}
