package com.sl.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sl.network.common.vo.LoginVO;
import com.sl.network.common.vo.UserFeatureVO;
import com.sl.network.constants.FeatureEnum;
import com.sl.network.constants.SysConfigEnum;

import java.util.List;

/**
 * Login data (token, server configs, user features) and the stored user name / password,
 * kept on the device in SharedPreferences of the context given to NetInitial.init. Rights come
 * only from the server: VIP = a user feature from the server, payment needed unless the server's
 * config says otherwise.
 */
public class CacheUtils {

    private static final String PREFS = "sl_network";
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";

    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        Context ctx = NetInitial.getContext();
        // Null before NetInitial.init; reads then give empty values and writes are dropped.
        return ctx == null ? null : ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Never null: without stored data an empty one (not logged in, no configs) is returned. */
    public static LoginVO getLoginData() {
        SharedPreferences sp = prefs();
        String json = sp == null ? null : sp.getString(KEY_LOGIN_DATA, null);
        // Parsed afresh on each call, so changes to the returned object last only after
        // setLoginData.
        LoginVO data = json == null ? null : GSON.fromJson(json, LoginVO.class);
        return data == null ? new LoginVO() : data;
    }

    public static void setLoginData(LoginVO data) {
        SharedPreferences sp = prefs();
        if (sp == null) return;
        // A null string removes the key, so the next read gives an empty LoginVO. apply writes in
        // the background.
        sp.edit().putString(KEY_LOGIN_DATA, data == null ? null : GSON.toJson(data)).apply();
    }

    /** Forgets the login (token, features) and the stored password; the configs stay. */
    public static void clearLogin() {
        // Read then written back, so only the token and features are cleared and the configs stay.
        LoginVO data = getLoginData();
        data.setToken(null);
        data.setUserFeatures(null);
        setLoginData(data);
        // Null removes both keys.
        setUserPassword(null, null);
    }

    public static UserPassword getUserPassword() {
        SharedPreferences sp = prefs();
        // Never null; the name and password inside may be.
        if (sp == null) return new UserPassword(null, null);
        return new UserPassword(sp.getString(KEY_USER_NAME, null), sp.getString(KEY_PASSWORD, null));
    }

    public static void setUserPassword(String userName, String password) {
        SharedPreferences sp = prefs();
        if (sp == null) return;
        sp.edit().putString(KEY_USER_NAME, userName).putString(KEY_PASSWORD, password).apply();
    }

    public static boolean isLogin() {
        String token = getLoginData().getToken();
        // An empty token counts as logged out.
        return token != null && !token.isEmpty();
    }

    /** True only when the logged-in user holds the feature from the server, unexpired and not used up. */
    public static boolean canUse(FeatureEnum feature) {
        if (!isLogin()) return false;
        List<UserFeatureVO> features = getLoginData().getUserFeatures();
        if (features == null) return false;
        for (UserFeatureVO f : features) {
            // The enum's name is compared with the server's feature string, checked against the
            // current time.
            if (feature.name().equals(f.getFeature()) && f.isValid(System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    /** Free when the server says no payment is needed, else only for a holder of the feature. */
    public static boolean isFreeOrVip(FeatureEnum feature) {
        // Logged out with payment needed gives false.
        return !isNeedPay() || canUse(feature);
    }

    /** Payment is needed unless the server's config NEED_PAY says "false". */
    public static boolean isNeedPay() {
        // Absent means payment needed; when present only "true" in any case needs payment, so e.g.
        // "1" means free.
        return getLoginData().getConfigBoolean(SysConfigEnum.NEED_PAY.name(), true);
    }

    public static String getConfig(String key, String def) {
        return getLoginData().getConfig(key, def);
    }

    /** 0 when the config is absent or not a number. */
    public static int getConfigInt(SysConfigEnum key) {
        try {
            // " 12 " → 12; an absent key reads "0" → 0; "abc" → 0.
            return Integer.parseInt(getConfig(key.name(), "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        public UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
