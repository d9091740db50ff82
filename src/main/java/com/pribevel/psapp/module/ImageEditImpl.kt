package com.pribevel.psapp.module

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.xinlan.imageeditlibrary.editimage.EditImageActivity

/**
 * Starts the xinlan EditImageActivity for a result from the fragment when there is one (so the
 * result reaches the fragment's onActivityResult), else from the activity.
 */
class ImageEditImpl(private val activity: Activity, private val fragment: Fragment?) : ImageEdit {
    override fun startEditActivity(input: String, output: String, requestCode: Int, mode: ImageEditMode) {
        // The activity is the Intent context even when the fragment starts it.
        val intent = Intent(activity, EditImageActivity::class.java)
            .putExtra(EXTRA_FILE_PATH, input)
            .putExtra(EXTRA_OUTPUT, output)
            .putExtra(EXTRA_EDIT_MODE, mode.mode)
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * These keys are the Intent contract with EditImageActivity; EXTRA_OUTPUT is also the result
     * extra named in ImageEdit.
     */
    companion object {
        const val EXTRA_FILE_PATH = "file_path"
        const val EXTRA_OUTPUT = "extra_output"
        const val EXTRA_EDIT_MODE = "edit_mode"
    }
}
