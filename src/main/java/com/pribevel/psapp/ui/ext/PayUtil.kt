/*
 * Decides whether a feature may be used. Free or VIP features always pass. Otherwise each feature
 * group gets a configured number of free trials, counted in SpUtils storage.
 */
package com.pribevel.psapp.ui.ext

import com.sl.network.CacheUtils
import com.sl.network.constants.FeatureEnum
import com.sl.network.constants.SysConfigEnum
import com.yingyongduoduo.ad.utils.SpUtils

class PayUtil {
    companion object {
        fun ensureUse(feature: FeatureEnum): Boolean {
            if (CacheUtils.isFreeOrVip(feature)) return true
            val freeTrialsCount = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS)
            // A FREE_TRIALS value of zero or below means no trials, so the check fails without
            // touching the counter.
            if (freeTrialsCount > 0) {
                // Every check counts as one use, even once the trials are exhausted
                val result = freeTrialsCount > getUseCount(feature)
                setUseCount(feature)
                return result
            }
            return false
        }

        private fun getUseCount(feature: FeatureEnum): Int {
            return SpUtils.get(getUseKey(feature), 0) as Int
        }

        private fun setUseCount(feature: FeatureEnum) {
            val oldUseCount = getUseCount(feature)
            SpUtils.put(getUseKey(feature), oldUseCount + 1)
        }

        /**
         * Features not listed here all share the one "IMAGE_EDIT" counter, so their trials are
         * used up together.
         */
        private fun getUseKey(feature: FeatureEnum) = when (feature) {
            FeatureEnum.IMAGE_EDIT_SWAP_FACE -> "IMAGE_EDIT_SWAP_FACE"
            FeatureEnum.IMAGE_EDIT_CHANGE_AGE_GENDER -> "IMAGE_EDIT_CHANGE_AGE_GENDER"
            FeatureEnum.IMAGE_EDIT_FACE_AUTH -> "IMAGE_EDIT_FACE_AUTH"
            else -> "IMAGE_EDIT"
        }
    }
}
