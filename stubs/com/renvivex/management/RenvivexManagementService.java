/*
 * Stand-in for the device's management service, which belongs to the device's firmware and is not
 * rebuilt here. It keeps in memory what it is told and reports it back, and register() publishes it
 * under Robolectric as the system server publishes the real one.
 */
package com.renvivex.management;

import android.os.RemoteException;

import com.renvivex.management.aidl.IRenvivexManagement;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenvivexManagementService extends IRenvivexManagement.Stub {
    public static final String SERVICE_NAME = "renvivex_business_management";

    private final Map<String, Boolean> switches = new HashMap<>();
    private final Map<String, List<String>> lists = new HashMap<>();
    private final Map<String, String> applicationFunctions = new HashMap<>();
    private final List<List<String>> grantAllPermissionNotices = new ArrayList<>();
    private String usbMode;
    private String defaultLauncher;
    private int bootAnimationUpdates;

    /** Makes ServiceManager.getService(SERVICE_NAME) hand out a binder whose local interface is the service. */
    public static void register(RenvivexManagementService service) {
        ShadowServiceManager.addBinderService(SERVICE_NAME, IRenvivexManagement.class, service);
    }

    public synchronized String usbMode() {
        return usbMode;
    }

    public synchronized int bootAnimationUpdates() {
        return bootAnimationUpdates;
    }

    public synchronized List<List<String>> grantAllPermissionNotices() {
        return new ArrayList<>(grantAllPermissionNotices);
    }

    private synchronized boolean set(String name, boolean value) {
        switches.put(name, value);
        return true;
    }

    private synchronized boolean is(String name) {
        return switches.getOrDefault(name, false);
    }

    private synchronized boolean replace(String name, List<String> packages) {
        lists.put(name, new ArrayList<>(packages));
        return true;
    }

    private synchronized boolean add(String name, List<String> packages) {
        List<String> list = lists.computeIfAbsent(name, key -> new ArrayList<>());
        for (String pkg : packages) {
            if (!list.contains(pkg)) {
                list.add(pkg);
            }
        }
        return true;
    }

    private synchronized boolean remove(String name, List<String> packages) {
        lists.getOrDefault(name, new ArrayList<>()).removeAll(packages);
        return true;
    }

    private synchronized List<String> get(String name) {
        return new ArrayList<>(lists.getOrDefault(name, List.of()));
    }

    @Override
    public synchronized boolean enableUSBMode(String code) throws RemoteException {
        usbMode = code;
        return true;
    }

    @Override
    public boolean setAppNetworkRestricted(List<String> whiteList) throws RemoteException {
        return replace("networkRestricted", whiteList);
    }

    @Override
    public List<String> getAppNetworkRestrictedList() throws RemoteException {
        return get("networkRestricted");
    }

    @Override
    public boolean setAppInstallRestrictEnable(boolean isEnable) throws RemoteException {
        return set("installRestrict", isEnable);
    }

    @Override
    public boolean getAppInstallRestrictStatus() throws RemoteException {
        return is("installRestrict");
    }

    @Override
    public boolean enableAppInstallWhite(List<String> pkgNameList) throws RemoteException {
        return replace("installWhite", pkgNameList);
    }

    @Override
    public List<String> getAppInstallWhiteList() throws RemoteException {
        return get("installWhite");
    }

    @Override
    public boolean setAppSourceInstallWhiteList(List<String> pkgNameList) throws RemoteException {
        return replace("sourceInstallWhite", pkgNameList);
    }

    @Override
    public boolean clearAppSourceInstallWhiteList() throws RemoteException {
        return replace("sourceInstallWhite", new ArrayList<>());
    }

    @Override
    public List<String> getAppSourceInstallWhiteList() throws RemoteException {
        return get("sourceInstallWhite");
    }

    @Override
    public boolean setExternalStorageEnabled(boolean value) throws RemoteException {
        return set("externalStorage", value);
    }

    @Override
    public boolean isExternalStorageEnabled() throws RemoteException {
        return is("externalStorage");
    }

    @Override
    public boolean setDeveloperModeEnabled(boolean value) throws RemoteException {
        return set("developerMode", value);
    }

    @Override
    public boolean isDeveloperModeEnabled() throws RemoteException {
        return is("developerMode");
    }

    @Override
    public boolean setWifiHotspotEnabled(boolean value) throws RemoteException {
        return set("wifiHotspot", value);
    }

    @Override
    public boolean isWifiHotspotEnabled() throws RemoteException {
        return is("wifiHotspot");
    }

    @Override
    public boolean setBluetoothEnabled(boolean value) throws RemoteException {
        return set("bluetooth", value);
    }

    @Override
    public boolean isBluetoothEnabled() throws RemoteException {
        return is("bluetooth");
    }

    @Override
    public boolean setBluetoothFileTransferEnabled(boolean value) throws RemoteException {
        return set("bluetoothFileTransfer", value);
    }

    @Override
    public boolean isBluetoothFileTransferEnabled() throws RemoteException {
        return is("bluetoothFileTransfer");
    }

    @Override
    public boolean setFactoryResetEnabled(boolean value) throws RemoteException {
        return set("factoryReset", value);
    }

    @Override
    public boolean isFactoryResetEnabled() throws RemoteException {
        return is("factoryReset");
    }

    @Override
    public synchronized boolean setDefaultLauncher(String packageName, String className) throws RemoteException {
        defaultLauncher = packageName + "/" + className;
        return true;
    }

    @Override
    public synchronized String getDefaultLauncher() throws RemoteException {
        return defaultLauncher;
    }

    @Override
    public boolean addToAutoStartWhitelist(List<String> pkgNameList) throws RemoteException {
        return add("autoStart", pkgNameList);
    }

    @Override
    public boolean removeFromAutoStartWhitelist(List<String> pkgNameList) throws RemoteException {
        return remove("autoStart", pkgNameList);
    }

    @Override
    public List<String> getAutoStartWhitelist() throws RemoteException {
        return get("autoStart");
    }

    @Override
    public boolean addUninstallAppList(List<String> packages) throws RemoteException {
        return add("uninstall", packages);
    }

    @Override
    public boolean deleteUninstallAppList(List<String> packages) throws RemoteException {
        return remove("uninstall", packages);
    }

    @Override
    public List<String> getUninstallAppList() throws RemoteException {
        return get("uninstall");
    }

    @Override
    public boolean clearAppUninstallBlackList() throws RemoteException {
        return replace("uninstall", new ArrayList<>());
    }

    @Override
    public boolean setStatusBarEnabled(boolean value) throws RemoteException {
        return set("statusBar", value);
    }

    @Override
    public boolean isStatusBarEnabled() throws RemoteException {
        return is("statusBar");
    }

    @Override
    public synchronized boolean setDefaultApplicationFunction(String key, String value) throws RemoteException {
        applicationFunctions.put(key, value);
        return true;
    }

    @Override
    public synchronized String getDefaultApplicationFunction(String key) throws RemoteException {
        return applicationFunctions.get(key);
    }

    @Override
    public boolean setNavigationBarEnabled(boolean value) throws RemoteException {
        return set("navigationBar", value);
    }

    @Override
    public boolean isNavigationBarEnabled() throws RemoteException {
        return is("navigationBar");
    }

    @Override
    public boolean setGlobalAppNotificationsEnabled(boolean value) throws RemoteException {
        return set("globalAppNotifications", value);
    }

    @Override
    public boolean isGlobalAppNotificationsEnabled() throws RemoteException {
        return is("globalAppNotifications");
    }

    @Override
    public boolean enableAppNotificationBlackList(List<String> packages) throws RemoteException {
        return replace("notificationBlack", packages);
    }

    @Override
    public List<String> getAppNotificationBlackList() throws RemoteException {
        return get("notificationBlack");
    }

    @Override
    public synchronized boolean updateBootAnimation() throws RemoteException {
        bootAnimationUpdates++;
        return true;
    }

    @Override
    public boolean setGrantAllPermissionsAppList(List<String> packages) throws RemoteException {
        return replace("grantAllPermissions", packages);
    }

    @Override
    public List<String> getAllPermissionsAppList() throws RemoteException {
        return get("grantAllPermissions");
    }

    @Override
    public synchronized boolean notifyGrantAllPermissionAppList(List<String> packages) throws RemoteException {
        grantAllPermissionNotices.add(new ArrayList<>(packages));
        return true;
    }
}
