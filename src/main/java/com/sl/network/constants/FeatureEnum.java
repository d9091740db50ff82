package com.sl.network.constants;

/**
 * The app's paid features; the name is the feature key on the backend.
 */
public enum FeatureEnum {
    /**
     * Renaming a constant changes the feature key sent to the backend.
     */
    IMAGE_EDIT,
    IMAGE_EDIT_SWAP_FACE,
    IMAGE_EDIT_CHANGE_AGE_GENDER,
    IMAGE_EDIT_FACE_AUTH
}
