package com.renvivex.managesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Runs in a JVM of its own (surefire reuseForks=false), where no service is ever registered.
@RunWith(RobolectricTestRunner.class)
public class RenvivexManageSdkNoServiceTest {
    @Test
    public void everyCallFallsBackWithoutService() {
        assertFalse(RenvivexManageSdk.setBluetoothEnabled(true));
        assertNull(RenvivexManageSdk.getAutoStartWhitelist());
        assertNull(RenvivexManageSdk.getDefaultLauncher());
        assertEquals("", RenvivexManageSdk.getDefaultApplicationFunction("browser"));
    }
}
