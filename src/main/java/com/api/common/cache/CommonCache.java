package com.api.common.cache;

import com.tencent.mmkv.MMKV;

/**
 * Small key-value settings of the app, kept in MMKV's default store. MMKV is looked up on every
 * call, so this object may be created before the App has called MMKV.initialize.
 */
public class CommonCache {
    private static final String KEY_USER_NAME = "common.cache.user_name";
    private static final String KEY_PASSWORD = "common.cache.password";

    private MMKV kv() {
        return MMKV.defaultMMKV();
    }

    /**
     * def comes back when the key was never written.
     */
    public boolean get(String key, boolean def) {
        return kv().decodeBool(key, def);
    }

    public void set(String key, boolean value) {
        kv().encode(key, value);
    }

    public int getInt(String key, int def) {
        return kv().decodeInt(key, def);
    }

    public void set(String key, int value) {
        kv().encode(key, value);
    }

    /** The stored user name, "" when none was saved. */
    public String getUserName() {
        return getString(KEY_USER_NAME);
    }

    /** The stored password, "" when none was saved. */
    public String getPassword() {
        return getString(KEY_PASSWORD);
    }

    /** A null value is stored as "". */
    public void saveUserNamePassword(String userName, String password) {
        // Both keys are written on every save, so a user name never pairs with an earlier
        // password.
        kv().encode(KEY_USER_NAME, userName == null ? "" : userName);
        kv().encode(KEY_PASSWORD, password == null ? "" : password);
    }

    private String getString(String key) {
        // The null check keeps the rule that callers always get a String, never null.
        String value = kv().decodeString(key, "");
        return value == null ? "" : value;
    }
}
