/*
 * Holds the four strings for the system info request, set in the constructor and changeable
 * through plain getters and setters. The static getDeviceInfoData does not touch those fields. It
 * builds a fixed set of nine "KEY = value" lines from android.os.Build, each ending in a newline,
 * for a crash log header.
 */
package com.ralsatia.library_base.bean;

import android.os.Build;

/**
 * Body of the system/info request: who is asking (device id, channel, invite code, platform).
 */
public class RequestSystemInfoBody {

    private String deviceId;
    private String channel;
    private String inviteCode;
    private String platform;

    public RequestSystemInfoBody(String deviceId, String channel, String inviteCode, String platform) {
        this.deviceId = deviceId;
        this.channel = channel;
        this.inviteCode = inviteCode;
        this.platform = platform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The device description written at the head of a crash log, one "key = value" line each.
     */
    public static String getDeviceInfoData() {
        StringBuilder sb = new StringBuilder();
        sb.append("BRAND = ").append(Build.BRAND).append('\n');
        sb.append("MANUFACTURER = ").append(Build.MANUFACTURER).append('\n');
        sb.append("MODEL = ").append(Build.MODEL).append('\n');
        sb.append("DEVICE = ").append(Build.DEVICE).append('\n');
        sb.append("PRODUCT = ").append(Build.PRODUCT).append('\n');
        sb.append("FINGERPRINT = ").append(Build.FINGERPRINT).append('\n');
        // SDK_INT is the numeric API level, while RELEASE below is the version string.
        sb.append("SDK_INT = ").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("RELEASE = ").append(Build.VERSION.RELEASE).append('\n');
        // ABIs are joined with commas on one line, as in "arm64-v8a,armeabi-v7a".
        sb.append("SUPPORTED_ABIS = ").append(String.join(",", Build.SUPPORTED_ABIS)).append('\n');
        return sb.toString();
    }
}
