package com.pribevel.psapp.module

/**
 * Opens the image editor on input in the given mode, for a result with requestCode; the edited
 * image is written to output, whose path comes back in the result extra "extra_output".
 */
interface ImageEdit {
    /**
     * requestCode comes back unchanged in onActivityResult to match the result.
     */
    fun startEditActivity(input: String, output: String, requestCode: Int, mode: ImageEditMode)
}
