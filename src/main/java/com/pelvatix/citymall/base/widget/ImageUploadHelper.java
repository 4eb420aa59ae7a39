package com.pelvatix.citymall.base.widget;

import com.pelvatix.citymall.api2.ImageUploader;

/**
 * Uploads a picked image; the upload itself is {@link ImageUploader#upload}.
 */
public class ImageUploadHelper {
}
