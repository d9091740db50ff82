package com.sl.network.common.vo;

import java.util.List;
import java.util.Map;

/**
 * The login data kept on the device: token of the login (none while logged out), the
 * backend's configs and the user's features.
 */
public class LoginVO {

    /**
     * Null or empty while logged out; every request sends it as the "token" header.
     */
    private String token;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public String getConfig(String key, String def) {
        // Null configs and a missing key both give def.
        String value = configs == null ? null : configs.get(key);
        return value == null ? def : value;
    }

    public boolean getConfigBoolean(String key, boolean def) {
        String value = getConfig(key, null);
        // Only "true" in any case is true; "yes" or "1" give false, not def.
        return value == null ? def : Boolean.parseBoolean(value.trim());
    }
}
