// The device's management service, registered with ServiceManager as
// "renvivex_business_management"; RenvivexManageSdk forwards each of its calls here.
package com.renvivex.management.aidl;

interface IRenvivexManagement {
    boolean enableUSBMode(String code);
    boolean setAppNetworkRestricted(in List<String> whiteList);
    List<String> getAppNetworkRestrictedList();
    boolean setAppInstallRestrictEnable(boolean isEnable);
    boolean getAppInstallRestrictStatus();
    boolean enableAppInstallWhite(in List<String> pkgNameList);
    List<String> getAppInstallWhiteList();
    boolean setAppSourceInstallWhiteList(in List<String> pkgNameList);
    boolean clearAppSourceInstallWhiteList();
    List<String> getAppSourceInstallWhiteList();
    boolean setExternalStorageEnabled(boolean value);
    boolean isExternalStorageEnabled();
    boolean setDeveloperModeEnabled(boolean value);
    boolean isDeveloperModeEnabled();
    boolean setWifiHotspotEnabled(boolean value);
    boolean isWifiHotspotEnabled();
    boolean setBluetoothEnabled(boolean value);
    boolean isBluetoothEnabled();
    boolean setBluetoothFileTransferEnabled(boolean value);
    boolean isBluetoothFileTransferEnabled();
    boolean setFactoryResetEnabled(boolean value);
    boolean isFactoryResetEnabled();
    boolean setDefaultLauncher(String packageName, String className);
    String getDefaultLauncher();
    boolean addToAutoStartWhitelist(in List<String> pkgNameList);
    boolean removeFromAutoStartWhitelist(in List<String> pkgNameList);
    List<String> getAutoStartWhitelist();
    boolean addUninstallAppList(in List<String> packages);
    boolean deleteUninstallAppList(in List<String> packages);
    List<String> getUninstallAppList();
    boolean clearAppUninstallBlackList();
    boolean setStatusBarEnabled(boolean value);
    boolean isStatusBarEnabled();
    boolean setDefaultApplicationFunction(String key, String value);
    String getDefaultApplicationFunction(String key);
    boolean setNavigationBarEnabled(boolean value);
    boolean isNavigationBarEnabled();
    boolean setGlobalAppNotificationsEnabled(boolean value);
    boolean isGlobalAppNotificationsEnabled();
    boolean enableAppNotificationBlackList(in List<String> packages);
    List<String> getAppNotificationBlackList();
    boolean updateBootAnimation();
    boolean setGrantAllPermissionsAppList(in List<String> packages);
    List<String> getAllPermissionsAppList();
    boolean notifyGrantAllPermissionAppList(in List<String> packages);
}
