/*
 * Registers a service whose remote calls throw RemoteException and checks that each SDK wrapper
 * then returns its fallback value instead of letting the exception escape. Boolean setters give
 * false, the list and launcher getters give null, and the default-application lookup gives an
 * empty string. The one call that FailingService does not override still reaches the in-memory
 * stub, which shows that the SDK is bound to this service.
 */
package com.renvivex.managesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import com.renvivex.management.RenvivexManagementService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// Runs in a JVM of its own (surefire reuseForks=false), so the SDK keeps the failing service.
@RunWith(RobolectricTestRunner.class)
public class RenvivexManageSdkServiceFailureTest {
    /**
     * Overrides six of the interface methods; every other call falls through to the stub's
     * in-memory behaviour.
     */
    private static class FailingService extends RenvivexManagementService {
        @Override
        public boolean enableUSBMode(String code) throws RemoteException {
            throw new RemoteException("service died");
        }

        @Override
        public List<String> getAppInstallWhiteList() throws RemoteException {
            throw new RemoteException("service died");
        }

        @Override
        public boolean setBluetoothEnabled(boolean value) throws RemoteException {
            throw new RemoteException("service died");
        }

        @Override
        public List<String> getAutoStartWhitelist() throws RemoteException {
            throw new RemoteException("service died");
        }

        @Override
        public String getDefaultLauncher() throws RemoteException {
            throw new RemoteException("service died");
        }

        @Override
        public String getDefaultApplicationFunction(String key) throws RemoteException {
            throw new RemoteException("service died");
        }
    }

    @Test
    public void everyCallFallsBackWhenServiceThrows() {
        RenvivexManagementService.register(new FailingService());
        // FailingService does not override this call, so it reaches the stub's switch map and
        // returns true. Without a service, setters return false, so true here proves that the SDK
        // really holds FailingService.
        assertTrue(RenvivexManageSdk.setWifiHotspotEnabled(true));
        assertFalse(RenvivexManageSdk.enableUSBMode("mtp"));
        assertNull(RenvivexManageSdk.getAppInstallWhiteList());
        assertFalse(RenvivexManageSdk.setBluetoothEnabled(true));
        assertNull(RenvivexManageSdk.getAutoStartWhitelist());
        assertNull(RenvivexManageSdk.getDefaultLauncher());
        // A thrown RemoteException gives an empty string here, not null, which matches the
        // no-service fallback.
        assertEquals("", RenvivexManageSdk.getDefaultApplicationFunction("browser"));
    }
}
