// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker): starts ImagePickerActivity, which takes a photo with
// the device's camera or picks one from its gallery, crops, scales and compresses it to a file, and returns the
// file's Uri to the calling fragment's onActivityResult (RESULT_OK), or RESULT_ERROR with a message.
package com.github.dhaval2404.imagepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "imagepicker.error";
    static final String EXTRA_CAMERA = "imagepicker.camera";
    static final String EXTRA_CROP_X = "imagepicker.crop_x";
    static final String EXTRA_CROP_Y = "imagepicker.crop_y";
    static final String EXTRA_MAX_SIZE_KB = "imagepicker.max_size_kb";
    static final String EXTRA_MAX_WIDTH = "imagepicker.max_width";
    static final String EXTRA_MAX_HEIGHT = "imagepicker.max_height";

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {
        private final Fragment fragment;
        private final Intent options = new Intent();

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder cameraOnly() {
            options.putExtra(EXTRA_CAMERA, true);
            return this;
        }

        public Builder galleryOnly() {
            options.putExtra(EXTRA_CAMERA, false);
            return this;
        }

        /** The result's aspect ratio, x to y. */
        public Builder crop(float x, float y) {
            options.putExtra(EXTRA_CROP_X, x).putExtra(EXTRA_CROP_Y, y);
            return this;
        }

        /** The result's largest size, in KB. */
        public Builder compress(int maxSizeKb) {
            options.putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb);
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            options.putExtra(EXTRA_MAX_WIDTH, width).putExtra(EXTRA_MAX_HEIGHT, height);
            return this;
        }

        public void start() {
            Intent intent = new Intent(fragment.requireContext(), ImagePickerActivity.class).putExtras(options);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
