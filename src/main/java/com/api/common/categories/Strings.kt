/*
 * Extension helpers for strings and byte arrays: hex digests, Base64 conversion through the
 * imported Base64 class, case changes, file suffixes, File and Uri conversion, and parsing of
 * "yyyy-MM-dd" birthdays into an age, a zodiac sign name or a Date. Each birthday helper builds
 * its own SimpleDateFormat. On a ParseException it prints the stack trace and returns a fallback
 * of 0, "" or null. The sign lookup relies on the two private tables at the top sharing one index
 * order.
 */
package com.api.common.categories

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.api.common.util.Base64
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Sign names indexed by Calendar month (0 = January): a day on or after that month's edge day maps
 * to the name at the same index, and an earlier day maps to the previous index.
 */
private val constellationArray = arrayListOf(
    "水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座", "巨蟹座",
    "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"
)

//星座截至日
private val constellationEdgeDay = intArrayOf(20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22)

/**
 * 获取字符串的MD5
 */
fun String.md5(): String {
    // BigInteger with signum 1 reads the digest as a positive number, and toString(16) drops
    // leading zeros, so padStart restores the full 32 hex characters for the 16-byte digest.
    val messageDigest = MessageDigest.getInstance("MD5")
    return BigInteger(1, messageDigest.digest(toByteArray())).toString(16).padStart(32, '0')
}

/**
 * 获取字符串的SHA256
 */
fun String.sha256(): String {
    val messageDigest = MessageDigest.getInstance("SHA-256")
    // Same scheme as md5, padded to 64 hex characters for the 32-byte digest.
    return BigInteger(1, messageDigest.digest(toByteArray())).toString(16).padStart(64, '0')
}

/**
 * Base64字符串转为ByteArray
 */
fun String.fromBase64(): ByteArray {
    return Base64.getDecoder().decode(this)
}

/**
 * 转为Base64字符串
 */
fun ByteArray.base64(): String {
    return Base64.getEncoder().encodeToString(this)
}

/**
 * 转小写
 */
fun String.toLower(): String {
    return lowercase()
}

/**
 * 转大写
 */
fun String.toUpper(): String {
    return uppercase()
}

/**
 * 获取文件或者文件地址的后缀名
 */
fun String.extension(): String {
    // Compound archive suffixes are matched ignoring case but returned in lower case, so
    // "x.TAR.GZ" gives ".tar.gz". They must be tested first, because the generic rule below would
    // return only ".gz".
    return when {
        endsWith(".tar.gz", true) -> {
            ".tar.gz"
        }
        endsWith(".tar.bz2", true) -> {
            ".tar.bz2"
        }
        endsWith(".tar.xz", true) -> {
            ".tar.xz"
        }
        else -> {
            val index = lastIndexOf(".")
            // No dot in the file name gives "", even when a folder has one. The suffix keeps its
            // dot and original case, e.g. "a/b.PNG" gives ".PNG".
            if (index < 0 || index < lastIndexOf("/")) "" else substring(index)
        }
    }
}

/**
 * String生成file
 */
fun String.toFile(): File {
    return File(this)
}

/**
 * String转File再生成Uri
 */
fun String.getUri(context: Context, intent: Intent): Uri {
    return toFile().getUri(context, intent)
}

/**
 * Returns whole years since the birthday, or 0 when the text does not parse.
 */
fun String.birthdayToAge(): Int {
    return getAge(this)
}

private fun getAge(dobString : String): Int {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    try {
        val date = sdf.parse(dobString)
        date ?: return 0
        val now = Calendar.getInstance()
        val dob = Calendar.getInstance()
        dob.time = date
        dob.set(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH))
        val year = now.get(Calendar.YEAR)
        // Starts from the year difference. One is taken off below if this year's birthday is still
        // ahead: born in month index 5 and checked in month index 2 gives the difference minus
        // one.
        val age = year - dob.get(Calendar.YEAR)
        // Month and day decide whether the birthday has passed this year.
        if (now.get(Calendar.MONTH) < dob.get(Calendar.MONTH) || now.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
            && now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            return (age - 1)
        }
        return age
    } catch (e: ParseException) {
        e.printStackTrace()
        return 0
    }
}

private fun date2Constellation(time: Calendar): String {
    val month: Int = time.get(Calendar.MONTH)
    // Calendar months are 0-based. Day 10 of month 0 is before edge 20, so index -1 is looked up;
    // getOrNull gives null and index 11 is used. Day 25 of month 11 meets edge 22 and gives index
    // 11.
    return if (time.get(Calendar.DAY_OF_MONTH) < constellationEdgeDay[month]) {
        constellationArray.getOrNull(month - 1) ?: constellationArray[11]
    } else {
        constellationArray.getOrNull(month) ?: constellationArray[11]
    }
}

/**
 * Returns the sign name for the parsed date, or "" when parsing fails or yields null.
 */
fun String.birthdayToStar(): String {
    val cal =Calendar.getInstance()
    val sdf =SimpleDateFormat("yyyy-MM-dd")
    try {
        val date = sdf.parse(this)
        date?:return ""
        cal.time =date
        return date2Constellation(cal)
    } catch (e : ParseException){
        e.printStackTrace()
    }
    return ""
}

/**
 * Returns the parsed Date, or null on a ParseException.
 */
fun String.birthdayToDate() : Date?{
    val fmt =SimpleDateFormat("yyyy-MM-dd")
    try {
        return fmt.parse(this)
    } catch (e : ParseException){
        e.printStackTrace()
    }
    return null
}
