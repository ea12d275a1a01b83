/*
 * Exposes a fixed set of device-management operations as static calls by forwarding each one to a
 * system service reached through Binder. A lazily created singleton looks the service up on first
 * use and holds the resulting AIDL proxy, and every public method reads it through getService.
 * Each method first checks that the proxy exists, then makes one remote call and returns its
 * result unchanged. If the service is missing or a RemoteException occurs, it returns a fixed
 * fallback instead: false for booleans, null for lists and the launcher string, and an empty
 * string for getDefaultApplicationFunction.
 */
package com.renvivex.managesdk;

import android.annotation.SystemApi;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;
import android.util.Singleton;

import com.renvivex.management.aidl.IRenvivexManagement;

import java.util.List;

public class RenvivexManageSdk {
    /**
     * Log tag for the methods that report a RemoteException through Log.e; the methods above
     * setExternalStorageEnabled print the stack trace instead and do not use it.
     */
    public static final String TAG = "RenvivexManageSdk";

    /**
     * Every member is static, so the private constructor keeps callers from creating instances.
     */
    private RenvivexManageSdk() {
    }

    /**
     * Shared by every method in the class. Singleton runs create() on the first get(), so the
     * service lookup happens on the first SDK call rather than when the class loads.
     */
    private static final Singleton<IRenvivexManagement> IRenvivexManagementServiceSingleton = new Singleton<IRenvivexManagement>() {
        @Override
        protected IRenvivexManagement create() {
            // ServiceManager.getService returns null when no service is registered under this
            // name, and the null travels on to asInterface.
            IBinder binder = ServiceManager.getService("renvivex_business_management");
            // For a null binder, the generated asInterface returns null, which is how getService
            // ends up returning null when the service is unavailable. For a remote binder it
            // returns a proxy whose methods make Binder transactions.
            return IRenvivexManagement.Stub.asInterface(binder);
        }
    };

    /**
     * 获取服务的辅助方法，服务不可用时返回null
     */
    @SystemApi
    private static IRenvivexManagement getService() {
        // Every public method calls this once for the null check and again for the actual call,
        // both through the same Singleton.
        return IRenvivexManagementServiceSingleton.get();
    }

    @SystemApi
    public static boolean enableUSBMode(String code)  {
        // Each method below follows this pattern: return the fallback if the proxy is null,
        // otherwise return whatever the remote method returns.
        try {
            // This check is why an unregistered service gives false instead of a
            // NullPointerException from the call on the next line.
            if (getService() == null) {
                return false;
            }
            // The code string is passed to the service unchanged and is not checked or trimmed
            // here, so the service decides what counts as valid.
            return getService().enableUSBMode(code);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @SystemApi
    public static boolean setAppNetworkRestricted(List<String> whiteList) {
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setAppNetworkRestricted(whiteList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @SystemApi
    public static List<String> getAppNetworkRestrictedList() {
        try {
            if (getService() == null) {
                return null;
            }
            return getService().getAppNetworkRestrictedList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置限制应用安装的状态
     * @param isEnable 是否启用限制应用安装
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setAppInstallRestrictEnable(boolean isEnable) {
        // The result is the service's own success flag, and false also covers the missing-service
        // and RemoteException cases.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setAppInstallRestrictEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取限制应用安装的状态
     * @return 是否启用限制应用安装
     */
    @SystemApi
    public static boolean getAppInstallRestrictStatus() {
        // False here can mean the restriction is off, the service is missing, or the call failed,
        // and the return value alone cannot tell these apart.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().getAppInstallRestrictStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 启用应用安装白名单
     * @param pkgNameList 可安装的应用
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean enableAppInstallWhite(List<String> pkgNameList) {
        // The package list goes to a separate remote method from setAppSourceInstallWhiteList, so
        // this list and the source-package list are set independently from this side.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().enableAppInstallWhite(pkgNameList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询应用安装白名单
     * @return 返回可安装的应用列表
     */
    @SystemApi
    public static List<String> getAppInstallWhiteList() {
        // Returns null, not an empty list, when the service is unavailable or the call fails.
        try {
            if (getService() == null) {
                return null;
            }
            return getService().getAppInstallWhiteList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置可以安装应用的来源包
     */
    @SystemApi
    public static boolean setAppSourceInstallWhiteList(List<String> pkgNameList) {
        // Sets the list through its own remote call, which clearAppSourceInstallWhiteList and
        // getAppSourceInstallWhiteList pair with as separate calls.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setAppSourceInstallWhiteList(pkgNameList);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除可以安装应用的来源包
     */
    @SystemApi
    public static boolean clearAppSourceInstallWhiteList() {
        try {
            if (getService() == null) {
                return false;
            }
            // Takes no argument; clearing happens entirely inside the service.
            return getService().clearAppSourceInstallWhiteList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查询可以安装应用的来源包
     */
    @SystemApi
    public static List<String> getAppSourceInstallWhiteList() {
        try {
            if (getService() == null) {
                return null;
            }
            // Null on failure, matching the other list getters in this class.
            return getService().getAppSourceInstallWhiteList();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置外部存储的启用状态
     * @param value 是否启用外部存储
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setExternalStorageEnabled(boolean value) {
        // From this method on, failures go to Log.e with TAG and the exception, so logcat records
        // the message together with the stack trace.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setExternalStorageEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set external storage state", e);
            return false;
        }
    }

    /**
     * 获取外部存储的启用状态
     * @return 外部存储是否启用
     */
    @SystemApi
    public static boolean isExternalStorageEnabled() {
        // Example: if the service is not registered, getService() is null, so this returns false,
        // the same value as when external storage really is disabled.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isExternalStorageEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get external storage state", e);
            return false;
        }
    }

    /**
     * 设置开发者模式的启用状态
     * @param value 是否启用开发者模式
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setDeveloperModeEnabled(boolean value) {
        // The flag is forwarded as is; whether the change takes effect is reported only by the
        // boolean the service returns.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setDeveloperModeEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set developer mode state", e);
            return false;
        }
    }

    /**
     * 获取开发者模式的启用状态
     * @return 开发者模式是否启用
     */
    @SystemApi
    public static boolean isDeveloperModeEnabled() {
        // Returns false for an absent service as well as for developer mode being off.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isDeveloperModeEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get developer mode state", e);
            return false;
        }
    }

    /**
     * 设置Wi-Fi热点的启用状态
     * @param value 是否启用Wi-Fi热点
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setWifiHotspotEnabled(boolean value) {
        // Setter and getter for the hotspot are separate remote calls, so a true result from the
        // setter does not guarantee what the getter will later report.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setWifiHotspotEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set wifi hotspot state", e);
            return false;
        }
    }

    /**
     * 获取Wi-Fi热点的启用状态
     * @return Wi-Fi热点是否启用
     */
    @SystemApi
    public static boolean isWifiHotspotEnabled() {
        // False covers the off state, an unavailable service, and a failed Binder call alike.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isWifiHotspotEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get wifi hotspot state", e);
            return false;
        }
    }

    /**
     * 设置蓝牙的启用状态
     * @param value 是否启用蓝牙
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setBluetoothEnabled(boolean value) {
        // Forwards the flag unchanged and returns the service's result, or false if the service is
        // missing or the call throws RemoteException.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setBluetoothEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set bluetooth state", e);
            return false;
        }
    }

    /**
     * 获取蓝牙的启用状态
     * @return 蓝牙是否启用
     */
    @SystemApi
    public static boolean isBluetoothEnabled() {
        // As with the other state getters, a false result may only mean the service could not be
        // reached.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isBluetoothEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get bluetooth state", e);
            return false;
        }
    }

    /**
     * 设置蓝牙传输文件的启用状态
     * @param value 是否启用蓝牙传输文件
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setBluetoothFileTransferEnabled(boolean value) {
        // File transfer is controlled through its own remote method, separate from
        // setBluetoothEnabled.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setBluetoothFileTransferEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set bluetooth file transfer state", e);
            return false;
        }
    }

    /**
     * 获取蓝牙传输文件的启用状态
     * @return 蓝牙传输文件是否启用
     */
    @SystemApi
    public static boolean isBluetoothFileTransferEnabled() {
        // Shares the false fallback, so an unreachable service looks the same as transfer being
        // disabled.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isBluetoothFileTransferEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get bluetooth file transfer state", e);
            return false;
        }
    }

    /**
     * 设置恢复出厂设置是否启用
     * @param value 是否启用恢复出厂设置
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setFactoryResetEnabled(boolean value) {
        // The boolean goes straight to the service; no local state is kept, so each call is one
        // Binder transaction.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setFactoryResetEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set factory reset state", e);
            return false;
        }
    }

    /**
     * 获取恢复出厂设置的启用状态
     * @return 恢复出厂设置是否启用
     */
    @SystemApi
    public static boolean isFactoryResetEnabled() {
        // Returns false both when factory reset is disabled and when the service cannot be
        // reached.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isFactoryResetEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get factory reset state", e);
            return false;
        }
    }

    /**
     * 设置默认桌面的包名和类名
     * @param packageName 包名
     * @param className  类名
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setDefaultLauncher(String packageName, String className) {
        // Both strings are forwarded separately and unchanged, with no local check that either is
        // non-null or non-empty.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setDefaultLauncher(packageName, className);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set default launcher", e);
            return false;
        }
    }

    /**
     * 获取默认桌面的包名和类名
     * @return 默认桌面的包名和类名
     */
    @SystemApi
    public static String getDefaultLauncher() {
        // The service returns the launcher as one String. This method returns null when the
        // service is missing or the call fails.
        try {
            if (getService() == null) {
                return null;
            }
            return getService().getDefaultLauncher();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get default launcher", e);
            return null;
        }
    }

    /**
     * 添加自启动白名单
     * @param pkgNameList 包名列表
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean addToAutoStartWhitelist(List<String> pkgNameList) {
        // Adding and removing are separate remote calls that take the same kind of package-name
        // list.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().addToAutoStartWhitelist(pkgNameList);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to add to autostart whitelist", e);
            return false;
        }
    }

    /**
     * 移除自启动白名单
     * @param pkgNameList 包名列表
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean removeFromAutoStartWhitelist(List<String> pkgNameList) {
        // Passes the list unchanged; what happens to names that are not in the whitelist depends
        // on the service.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().removeFromAutoStartWhitelist(pkgNameList);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to remove from autostart whitelist", e);
            return false;
        }
    }

    /**
     * 获取自启动白名单
     * @return  自启动白名单
     */
    @SystemApi
    public static List<String> getAutoStartWhitelist() {
        // Null when the service is unavailable or the call fails, never a substituted empty list.
        try {
            if (getService() == null) {
                return null;
            }
            return getService().getAutoStartWhitelist();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get autostart whitelist", e);
            return null;
        }
    }

    /**
     * 添加可卸载的APP列表
     * @param packages  包名列表
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean addUninstallAppList(List<String> packages) {
        // Forwards the package list to the service and returns its result, or false on a missing
        // service or RemoteException.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().addUninstallAppList(packages);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to add to uninstall app list", e);
            return false;
        }
    }

    /**
     * 删除多个可卸载的APP列表
     * @param packages  包名列表
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean deleteUninstallAppList(List<String> packages) {
        // The removal counterpart of addUninstallAppList, using the same list format.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().deleteUninstallAppList(packages);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to remove from uninstall app list", e);
            return false;
        }
    }

    /**
     * 查询可卸载APP列表
     * @return 包名列表
     */
    @SystemApi
    public static List<String> getUninstallAppList() {
        // Returns the service's list as is, or null on failure.
        try {
            if (getService() == null) {
                return null;
            }
            return getService().getUninstallAppList();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get uninstall app list", e);
            return null;
        }
    }

    /**
     * 清除APP不可卸载列表
     */
    @SystemApi
    public static boolean clearAppUninstallBlackList() {
        // Clearing takes no argument and is a single remote call; the logged message text is
        // unrelated to the operation's name.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().clearAppUninstallBlackList();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to import uninstall apps from file", e);
            return false;
        }
    }

    /**
     * 设置系统通知的启用状态
     * @param value 是否启用系统通知
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setStatusBarEnabled(boolean value) {
        // The flag is passed unchanged to the service's setStatusBarEnabled.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setStatusBarEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set system notification state", e);
            return false;
        }
    }

    /**
     * 获取系统通知的启用状态
     * @return 系统通知是否启用
     */
    @SystemApi
    public static boolean isStatusBarEnabled() {
        // False is also returned when the service is missing or the call throws RemoteException.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isStatusBarEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get system notification state", e);
            return false;
        }
    }

    /**
     * 设置默认app功能设置的状态
     * @param key 功能码
     * @param value apk文件路径
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setDefaultApplicationFunction(String key, String value) {
        try {
            if (getService() == null) {
                return false;
            }
            // The key and value are forwarded unchanged, and any interpretation of the key happens
            // in the service.
            return getService().setDefaultApplicationFunction(key, value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set default app settings state", e);
            return false;
        }
    }

    /**
     * 获取默认app功能设置的状态
     * @param key 功能码
     * @return 默认app功能设置
     */
    @SystemApi
    public static String getDefaultApplicationFunction(String key) {
        // Unlike the other getters that return a String or a list, this one falls back to an empty
        // string rather than null, so a null check alone will not detect an unavailable service.
        try {
            if (getService() == null) {
                return "";
            }
            return getService().getDefaultApplicationFunction(key);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get default app settings state", e);
            return "";
        }
    }

    /**
     * 设置导航栏的启用状态
     * @param value 是否启用导航栏
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setNavigationBarEnabled(boolean value) {
        // Forwards the flag and returns the service's result, or false if the service is missing
        // or the call fails.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setNavigationBarEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set navigation bar state", e);
            return false;
        }
    }

    /**
     * 获取导航栏的启用状态
     * @return 导航栏是否启用
     */
    @SystemApi
    public static boolean isNavigationBarEnabled() {
        // Shares the false fallback used by every boolean getter here.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isNavigationBarEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get navigation bar state", e);
            return false;
        }
    }

    /**
     * 设置应用通知状态
     * @param value 是否允许通知
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setGlobalAppNotificationsEnabled(boolean value) {
        // One flag sent to the service; per-package blocking goes through
        // enableAppNotificationBlackList instead.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setGlobalAppNotificationsEnabled(value);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set global app notifications state", e);
            return false;
        }
    }

    /**
     * 查询应用通知状态
     * @return 应用通知是否允许
     */
    @SystemApi
    public static boolean isGlobalAppNotificationsEnabled() {
        // False may also mean the service could not be reached.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().isGlobalAppNotificationsEnabled();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get global app notifications state", e);
            return false;
        }
    }

    /**
     * 禁用应用通知
     * @param packages 包名列表
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean enableAppNotificationBlackList(List<String> packages) {
        // The package list is forwarded unchanged. The result is the service's flag, or false on
        // failure.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().enableAppNotificationBlackList(packages);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set app notification state", e);
            return false;
        }
    }

    /**
     * 查询应用通知黑名单
     * @return 应用通知黑名单包名列表
     */
    @SystemApi
    public static List<String> getAppNotificationBlackList() {
        // Returns null when the service is unavailable or the call fails.
        try {
            if (getService() == null) {
                return null;
            }
            return getService().getAppNotificationBlackList();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get app notification state", e);
            return null;
        }
    }

    /**
     * 更新开机动画
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean updateBootAnimation() {
        // Takes no arguments, so whatever the update uses must already be available to the service
        // before this is called.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().updateBootAnimation();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set boot animation path", e);
            return false;
        }
    }

    /**
     * 设置允许授予所有权限的包名
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean setGrantAllPermissionsAppList(List<String> packages) {
        // The list is passed to the service unchanged; this side keeps no copy of it.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().setGrantAllPermissionsAppList(packages);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set app permissions", e);
            return false;
        }
    }

    /**
     * 查询允许授予所有权限的包名
     * @return 包名列表
     */
    @SystemApi
    public static List<String> getAllPermissionsAppList() {
        // Returns null, not an empty list, when the service cannot be reached.
        try {
            if (getService() == null) {
                return null;
            }
            return getService().getAllPermissionsAppList();
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to get app permissions", e);
            return null;
        }
    }

    /**
     * 授予所有权限的包名
     * @return 操作是否成功
     */
    @SystemApi
    public static boolean notifyGrantAllPermissionAppList(List<String> packages) {
        // Calls a different remote method from setGrantAllPermissionsAppList even though both take
        // a package list, so calling one does not invoke the other from this side.
        try {
            if (getService() == null) {
                return false;
            }
            return getService().notifyGrantAllPermissionAppList(packages);
        } catch (RemoteException e) {
            Log.e(TAG, "Failed to set app permissions", e);
            return false;
        }
    }
}
