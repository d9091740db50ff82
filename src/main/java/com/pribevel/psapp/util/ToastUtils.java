/*
 * Shows short or long toasts from a string, a resource id or a formatted resource, using a Context
 * stored by init. The show and showLong methods keep the latest Toast in one static field and
 * cancel it before making the next, so rapid calls replace the message instead of queuing behind
 * it. The showCommon methods skip that field. init must run before any other method.
 */
package com.pribevel.psapp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示工具类 防止重复弹出
 */
public class ToastUtils {

    /**
     * Only the show and showLong methods assign this field; showCommon toasts are never stored
     * here.
     */
    private static Toast toast;

    /**
     * This field is static, so the Context stays referenced until init is called again.
     */
    private static Context mContext;

    /**
     * 初始化Context
     */
    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 显示Toast提示
     * 
     * @param content 提示内容
     */
    public static void show(String content) {

        // On the first call toast is null, so there is nothing to cancel.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示Toast提示
     * 
     * @param resId 提示内容的资源id
     */
    public static void show(int resId) {

        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示长Toast提示
     * 
     * @param content 提示内容
     */
    public static void showLong(String content) {

        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(mContext, content, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 显示长Toast提示
     *
     * @param resId 提示内容的资源id
     */
    public static void showLong(int resId) {

        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(mContext, resId, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 显示格式化文本Toast提示
     * 
     * @param resId 提示内容的资源id
     * @param args 格式化参数
     */
    public static void show(int resId, Object... args) {

        if (toast != null) {
            toast.cancel();
        }

        // getString formats like String.format: a resource "%1$d photos" with args 3 yields "3
        // photos". This line throws NullPointerException if init was never called.
        String content = mContext.getResources().getString(resId, args);
        toast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示普通Toast提示，不会防重复处理
     *
     * @param content 提示内容
     */
    public static void showCommon(String content) {
        // This toast is not kept in the toast field, so show cannot cancel it, and several such
        // toasts can queue one after another.
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示普通Toast提示，不会防重复处理
     *
     * @param resId 提示内容的资源id
     */
    public static void showCommon(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示普通长时间Toast提示，不会防重复处理
     *
     * @param content 提示内容
     */
    public static void showCommonLong(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示普通长时间Toast提示，不会防重复处理
     *
     * @param resId 提示内容的资源id
     */
    public static void showCommonLong(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_LONG).show();
    }
}
