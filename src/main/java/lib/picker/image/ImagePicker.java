package lib.picker.image;

import android.content.Intent;

import java.util.List;

import lib.image.picker.ImagePickerUtils;

public class ImagePicker {

    /**
     * Alias for reading picked image paths; it forwards to ImagePickerUtils.getImagePaths.
     */
    public static List<String> obtainPathResult(Intent data) {
        return ImagePickerUtils.getImagePaths(data);
    }
}
