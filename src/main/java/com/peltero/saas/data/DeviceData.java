/*
 * Plain string holder with a getter and a setter for each of its nine fields: app name and
 * package, device id, client IP, longitude and latitude, network type, SIM numbers and IMEI.
 * Nothing here checks or converts a value. A field is null until set, and an empty string from the
 * device readers is kept as it is.
 */
package com.peltero.saas.data;

/**
 * Device facts gathered by MtSdkData.initDeviceData for the device auth request.
 */
public class DeviceData {
    /**
     * Coordinates stay strings, matching the string pair GPSUtils returns.
     */
    private String appName, packageName, deviceId, clientIp, clientLng, clientLat, netType, simNumbers, imei;

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getClientIp() { return clientIp; }
    public void setClientIp(String clientIp) { this.clientIp = clientIp; }
    public String getClientLng() { return clientLng; }
    public void setClientLng(String clientLng) { this.clientLng = clientLng; }
    public String getClientLat() { return clientLat; }
    public void setClientLat(String clientLat) { this.clientLat = clientLat; }
    public String getNetType() { return netType; }
    public void setNetType(String netType) { this.netType = netType; }
    public String getSimNumbers() { return simNumbers; }
    public void setSimNumbers(String simNumbers) { this.simNumbers = simNumbers; }
    public String getImei() { return imei; }
    public void setImei(String imei) { this.imei = imei; }
}
