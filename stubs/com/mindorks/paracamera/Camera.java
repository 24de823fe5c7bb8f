/*
 * Stand-in for the ParaCamera library, which no registry serves: takePicture asks the device's
 * camera app (MediaStore.ACTION_IMAGE_CAPTURE) to write its picture to the file that the builder
 * names (directory, name and format, under the external storage root), handed out through the
 * manifest's FileProvider, for a result with the request code that the builder was given.
 * getCameraBitmap reads that file back at the builder's height. Orientation and compression are
 * taken and not used.
 */
package com.mindorks.paracamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class Camera {

    /** The request code of the last camera built: the one that its picture's result comes back with. */
    public static int REQUEST_TAKE_PHOTO;

    private final Activity activity;
    private final File file;
    private final int imageHeight;

    private Camera(Activity activity, File file, int imageHeight) {
        this.activity = activity;
        this.file = file;
        this.imageHeight = imageHeight;
    }

    public void takePicture() {
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".camera", file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** The picture that the camera app wrote, scaled to the builder's height; null if there is none. */
    public Bitmap getCameraBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * imageHeight / bitmap.getHeight(), imageHeight, true);
    }

    public static class Builder {

        private int requestCode;
        private String directory;
        private String name;
        private String imageFormat;
        private int height;

        public Builder resetToCorrectOrientation(boolean reset) {
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageFormat(String imageFormat) {
            this.imageFormat = imageFormat;
            return this;
        }

        public Builder setCompression(int compression) {
            return this;
        }

        public Builder setImageHeight(int height) {
            this.height = height;
            return this;
        }

        public Camera build(Activity activity) {
            REQUEST_TAKE_PHOTO = requestCode;
            File file = new File(new File(Environment.getExternalStorageDirectory(), directory), name + "." + imageFormat);
            return new Camera(activity, file, height);
        }
    }
}
