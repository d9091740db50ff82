/*
 * Contract for choosing images from the gallery or taking one with the camera, hosted by an
 * activity or a fragment. Picked images come back as a list of Uris through the callback.
 * setMinCompressSize stores a compression threshold that later selections use.
 */
package com.api.common.imageselector.module

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface CommonImageSelector {
    /**
     * 用于设置压缩大小
     * @param size 大小不能小于100
     */
    fun setMinCompressSize(size : Int = 100)
    /**
     * 从照片库中选择照片
     * @param maxNumber 最大可选个数
     */
    fun selectImage(activity: FragmentActivity, maxNumber : Int = 1,results: (List<Uri>) -> Unit)

    /**
     * 从照片库中选择照片
     * @param maxNumber 最大可选个数
     */
    fun selectImage(fragment: Fragment, maxNumber : Int = 1,results: (List<Uri>) -> Unit)
    /**
     * 从相机中拍照
     */
    fun selectCamera(activity: FragmentActivity, results: (List<Uri>) -> Unit)

    /**
     * 从相机中拍照
     */
    fun selectCamera(activity: Fragment, results: (List<Uri>) -> Unit)
}
