package ru.veltelor.lang2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKTokenExpiredHandler;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * App.onCreate (with AppMetrica) registers the app as VK's expired-token handler, and the handler
 * shows its toast when VK reports an expired token.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppTest {

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void vkExpiredTokenReachesAppAndShowsToast() throws Exception {
        // VK.handleTokenExpired needs VK initialised (VKInitProvider and a VK app id, which this
        // build has not), so the report is delivered to VK's registered handlers as it would do.
        Field field = VK.class.getDeclaredField("tokenExpiredHandlers");
        field.setAccessible(true);
        List<VKTokenExpiredHandler> handlers = (List<VKTokenExpiredHandler>) field.get(null);
        assertTrue(handlers.contains(host.app));
        for (VKTokenExpiredHandler handler : handlers) {
            handler.onTokenExpired();
        }
        assertEquals("TOken Expired", ShadowToast.getTextOfLatestToast());
    }
}
