/*
 * Keeps the app's persisted settings (print switch, password switch, user name and password, and
 * an end time) as static fields mirrored into shared preferences. Each getter reloads its value
 * from preferences under a fixed key, passes the cached field as the default, and caches whatever
 * comes back. Each setter updates the field and saves it under the same key.
 */
package com.norvolia.storelineup;

import com.norvolia.storelineup.util.SharedPreferencesUtil;

public class SettingStore {

    private static boolean isPrint = false;
    private static boolean isPassword = false;
    private static String userName = "";
    private static String userPassword = "";
    private static String endTime = "";

    public static String getEndTime() {
        // Until anything is stored under "endTime", this returns the cached field unchanged, which
        // starts as the initial value or the last value set.
        endTime = SharedPreferencesUtil.getData("endTime", endTime);
        return endTime;
    }

    public static void setEndTime(String endTime) {
        SettingStore.endTime = endTime;
        SharedPreferencesUtil.saveData("endTime", SettingStore.endTime);
    }

    public static boolean isPrint() {
        isPrint = SharedPreferencesUtil.getData("isPrint", isPrint);
        return isPrint;
    }

    public static void setIsPrint(boolean isPrint) {
        SettingStore.isPrint = isPrint;
        // The key string here must match the one in isPrint exactly, or the getter would keep
        // returning its default.
        SharedPreferencesUtil.saveData("isPrint", SettingStore.isPrint);
    }

    public static boolean isIsPassword() {
        isPassword = SharedPreferencesUtil.getData("isPassword", isPassword);
        return isPassword;
    }

    public static void setIsPassword(boolean isPassword) {
        SettingStore.isPassword = isPassword;
        SharedPreferencesUtil.saveData("isPassword", SettingStore.isPassword);
    }

    public static String getUserName() {
        userName = SharedPreferencesUtil.getData("userName", userName);
        return userName;
    }

    public static void setUserName(String userName) {
        SettingStore.userName = userName;
        SharedPreferencesUtil.saveData("userName", SettingStore.userName);
    }

    public static String getUserPassword() {
        userPassword = SharedPreferencesUtil.getData("userPassword", userPassword);
        return userPassword;
    }

    public static void setUserPassword(String userPassword) {
        SettingStore.userPassword = userPassword;
        SharedPreferencesUtil.saveData("userPassword", SettingStore.userPassword);
    }
}
