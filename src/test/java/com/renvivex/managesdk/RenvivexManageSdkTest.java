/*
 * Exercises each RenvivexManageSdk wrapper against one shared in-memory stub service. Each test
 * writes through the SDK and reads back through the SDK. Calls that have no SDK getter (USB mode,
 * boot animation, permission notices) are read through the stub's own accessors instead. Because
 * SERVICE is static, its state carries over between tests in whatever order JUnit runs them. Each
 * test therefore touches its own key, replaces whole lists, or compares against a value it
 * captured first.
 */
package com.renvivex.managesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvivex.management.RenvivexManagementService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class RenvivexManageSdkTest {
    // The SDK keeps the first service it finds, so every test here talks to this one.
    private static final RenvivexManagementService SERVICE = new RenvivexManagementService();

    /**
     * Registers the same instance before every test, so whichever test runs first, the service the
     * SDK picks up is SERVICE.
     */
    @Before
    public void registerService() {
        RenvivexManagementService.register(SERVICE);
    }

    /**
     * Checks both directions, true then false. A getter stuck on true fails the second read.
     * Starting with true matters because the stub reports false for a switch that was never set.
     * The boolean method references fit Predicate<Boolean> through unboxing.
     */
    private static void assertSwitch(Predicate<Boolean> set, BooleanSupplier read) {
        assertTrue(set.test(true));
        assertTrue(read.getAsBoolean());
        assertTrue(set.test(false));
        assertFalse(read.getAsBoolean());
    }

    @Test
    public void usbMode() {
        // The SDK has no getter for USB mode, so the stored code is read straight from the stub.
        assertTrue(RenvivexManageSdk.enableUSBMode("mtp"));
        assertEquals("mtp", SERVICE.usbMode());
    }

    @Test
    public void appNetworkRestriction() {
        List<String> apps = Arrays.asList("com.example.a", "com.example.b");
        // The stub replaces the whole list on each set, so the read-back equals exactly the list
        // passed, whatever ran before.
        assertTrue(RenvivexManageSdk.setAppNetworkRestricted(apps));
        assertEquals(apps, RenvivexManageSdk.getAppNetworkRestrictedList());
    }

    @Test
    public void appInstallRestrictSwitch() {
        assertSwitch(RenvivexManageSdk::setAppInstallRestrictEnable, RenvivexManageSdk::getAppInstallRestrictStatus);
    }

    @Test
    public void appInstallWhitelist() {
        List<String> apps = Arrays.asList("com.example.a", "com.example.b");
        assertTrue(RenvivexManageSdk.enableAppInstallWhite(apps));
        assertEquals(apps, RenvivexManageSdk.getAppInstallWhiteList());
    }

    @Test
    public void installSourceWhitelist() {
        List<String> sources = Arrays.asList("com.example.store", "com.example.files");
        assertTrue(RenvivexManageSdk.setAppSourceInstallWhiteList(sources));
        assertEquals(sources, RenvivexManageSdk.getAppSourceInstallWhiteList());
        // After clearing, the getter returns an empty list, not null, so isEmpty() is safe to
        // call.
        assertTrue(RenvivexManageSdk.clearAppSourceInstallWhiteList());
        assertTrue(RenvivexManageSdk.getAppSourceInstallWhiteList().isEmpty());
    }

    @Test
    public void externalStorage() {
        assertSwitch(RenvivexManageSdk::setExternalStorageEnabled, RenvivexManageSdk::isExternalStorageEnabled);
    }

    @Test
    public void developerMode() {
        assertSwitch(RenvivexManageSdk::setDeveloperModeEnabled, RenvivexManageSdk::isDeveloperModeEnabled);
    }

    @Test
    public void wifiHotspot() {
        assertSwitch(RenvivexManageSdk::setWifiHotspotEnabled, RenvivexManageSdk::isWifiHotspotEnabled);
    }

    @Test
    public void bluetooth() {
        assertSwitch(RenvivexManageSdk::setBluetoothEnabled, RenvivexManageSdk::isBluetoothEnabled);
    }

    @Test
    public void bluetoothFileTransfer() {
        assertSwitch(RenvivexManageSdk::setBluetoothFileTransferEnabled,
                RenvivexManageSdk::isBluetoothFileTransferEnabled);
    }

    @Test
    public void factoryReset() {
        assertSwitch(RenvivexManageSdk::setFactoryResetEnabled, RenvivexManageSdk::isFactoryResetEnabled);
    }

    @Test
    public void defaultLauncher() {
        assertTrue(RenvivexManageSdk.setDefaultLauncher("com.example.home", "com.example.home.Main"));
        // The stub joins package and class with "/", for example "com.example.home" and
        // "com.example.home.Main" give "com.example.home/com.example.home.Main".
        assertEquals("com.example.home/com.example.home.Main", RenvivexManageSdk.getDefaultLauncher());
    }

    @Test
    public void autoStartWhitelist() {
        // Adding skips duplicates. Removing "com.example.a" from [a, b] leaves [b]. Only this test
        // touches the auto-start list.
        assertTrue(RenvivexManageSdk.addToAutoStartWhitelist(Arrays.asList("com.example.a", "com.example.b")));
        assertTrue(RenvivexManageSdk.removeFromAutoStartWhitelist(Arrays.asList("com.example.a")));
        assertEquals(Arrays.asList("com.example.b"), RenvivexManageSdk.getAutoStartWhitelist());
    }

    @Test
    public void uninstallAppList() {
        assertTrue(RenvivexManageSdk.addUninstallAppList(Arrays.asList("com.example.a", "com.example.b")));
        // Starting from [a, b], deleting "com.example.b" leaves [a]. Clearing afterwards empties
        // it.
        assertTrue(RenvivexManageSdk.deleteUninstallAppList(Arrays.asList("com.example.b")));
        assertEquals(Arrays.asList("com.example.a"), RenvivexManageSdk.getUninstallAppList());
        assertTrue(RenvivexManageSdk.clearAppUninstallBlackList());
        assertTrue(RenvivexManageSdk.getUninstallAppList().isEmpty());
    }

    @Test
    public void statusBar() {
        assertSwitch(RenvivexManageSdk::setStatusBarEnabled, RenvivexManageSdk::isStatusBarEnabled);
    }

    @Test
    public void defaultApplicationFunctions() {
        // Each key is stored independently, so setting "camera" does not overwrite "browser".
        assertTrue(RenvivexManageSdk.setDefaultApplicationFunction("browser", "/data/app/browser.apk"));
        assertTrue(RenvivexManageSdk.setDefaultApplicationFunction("camera", "/data/app/camera.apk"));
        assertEquals("/data/app/browser.apk", RenvivexManageSdk.getDefaultApplicationFunction("browser"));
        assertEquals("/data/app/camera.apk", RenvivexManageSdk.getDefaultApplicationFunction("camera"));
    }

    @Test
    public void navigationBar() {
        assertSwitch(RenvivexManageSdk::setNavigationBarEnabled, RenvivexManageSdk::isNavigationBarEnabled);
    }

    @Test
    public void globalAppNotifications() {
        assertSwitch(RenvivexManageSdk::setGlobalAppNotificationsEnabled,
                RenvivexManageSdk::isGlobalAppNotificationsEnabled);
    }

    @Test
    public void appNotificationBlacklist() {
        List<String> apps = Arrays.asList("com.example.a", "com.example.b");
        assertTrue(RenvivexManageSdk.enableAppNotificationBlackList(apps));
        assertEquals(apps, RenvivexManageSdk.getAppNotificationBlackList());
    }

    @Test
    public void bootAnimation() {
        // Captures the count first, because SERVICE is shared and another test order could have
        // left a nonzero count.
        int before = SERVICE.bootAnimationUpdates();
        assertTrue(RenvivexManageSdk.updateBootAnimation());
        assertEquals(before + 1, SERVICE.bootAnimationUpdates());
    }

    @Test
    public void grantAllPermissionsApps() {
        List<String> apps = Arrays.asList("com.example.a", "com.example.b");
        assertTrue(RenvivexManageSdk.setGrantAllPermissionsAppList(apps));
        assertEquals(apps, RenvivexManageSdk.getAllPermissionsAppList());
        assertTrue(RenvivexManageSdk.notifyGrantAllPermissionAppList(apps));
        // Each notify call records one copy of its list. One call therefore yields a list holding
        // the single list apps, which is what Arrays.asList(apps) builds here.
        assertEquals(Arrays.asList(apps), SERVICE.grantAllPermissionNotices());
    }
}
