/*
 * Stand-in for the ParaCamera library, which no registry serves: takePicture asks the device's
 * camera app (MediaStore.ACTION_IMAGE_CAPTURE) for a picture, for a result with the request code
 * that the builder was given. With no output file named, the camera app hands its picture back as
 * the result's "data" bitmap, which is what the caller reads; the file settings (directory, name,
 * format, compression, height, orientation) are taken and not used, as this stand-in writes no file.
 */
package com.mindorks.paracamera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class Camera {

    /** The request code of the last camera built: the one that its picture's result comes back with. */
    public static int REQUEST_TAKE_PHOTO;

    private final Activity activity;

    private Camera(Activity activity) {
        this.activity = activity;
    }

    public void takePicture() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    public static class Builder {

        private int requestCode;

        public Builder resetToCorrectOrientation(boolean reset) {
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            return this;
        }

        public Builder setName(String name) {
            return this;
        }

        public Builder setImageFormat(String imageFormat) {
            return this;
        }

        public Builder setCompression(int compression) {
            return this;
        }

        public Builder setImageHeight(int height) {
            return this;
        }

        public Camera build(Activity activity) {
            REQUEST_TAKE_PHOTO = requestCode;
            return new Camera(activity);
        }
    }
}
