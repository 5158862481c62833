/*
 * Tests the launcher against a local JDK HttpServer that answers on the port named in ads_base_url
 * with a JSON body whose show_ads is "YES", then checks the two buttons' intents. A second test
 * checks that Back on the timer screen starts this launcher and finishes the camera screen.
 */
package com.evtarix.youcamselfcamtimerpro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evtarix.youcamselfcamtimerpro.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PolishHomeActivityTest {

    @After
    public void resetSettings() {
        mySettings.showAds = "NO";
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherFetchesShowAdsAndOpensCameraAndCollage() throws Exception {
        // The ad settings server, on the port that the app's base URL names.
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.ads_base_url));
        // Binds localhost at the base URL's port, so that string must name an explicit port:
        // getPort() gives -1 otherwise, which InetSocketAddress rejects.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", base.getPort()), 0);
        // Contexts match by path prefix, so any request path starting with /data.json reaches this
        // handler and any other path gets a 404.
        server.createContext("/data.json", exchange -> {
            byte[] body = "{\"ad_network\": \"yodo1\", \"show_ads\": \"YES\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the byte count of the UTF-8 body, as sendResponseHeaders needs.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            PolishHomeActivity home = Robolectric.buildActivity(PolishHomeActivity.class).setup().get();
            long end = System.currentTimeMillis() + 10000;
            // Polls the static field for up to 10 s of real time; the assertEquals below fails if
            // it never changed.
            while (!"YES".equals(mySettings.showAds) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals("YES", mySettings.showAds);

            home.findViewById(R.id.home_camera).performClick();
            assertEquals(MainActivity3.class.getName(), nextStarted(home));
            home.findViewById(R.id.home_collage).performClick();
            assertEquals(PickMultipleImage.class.getName(), nextStarted(home));
        } finally {
            // Frees the port at once, also when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void backOnTheTimerScreenOpensHomeAndFinishes() {
        MainActivity3 camera = Robolectric.buildActivity(MainActivity3.class).setup().get();
        camera.onBackPressed();
        assertEquals(PolishHomeActivity.class.getName(), nextStarted(camera));
        assertTrue(camera.isFinishing());
    }
}
