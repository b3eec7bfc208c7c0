/*
 * Drives NetStateMonitor and NetworkUtils against a shadowed ConnectivityManager. Each test swaps
 * the active NetworkInfo, sends connectivity broadcasts and drains the main looper, then compares
 * what the listeners heard or what the checks return. Permission to read network state is granted
 * before every test; the last step denies it to show that both checks then answer false.
 */
package com.game.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetStateMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched once per test instance; setActiveNetwork writes into this service's shadow, and
     * NetworkUtils is given the same application.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Before
    public void grantNetworkState() {
        // Without this grant the NetworkUtils checks are expected to answer false even on a
        // connected network, as the final assertions show.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private void setActiveNetwork(int type, boolean connected) {
        // State and DetailedState are set together, so code reading either one sees the same
        // connection status.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Subtype 0 and available=true stay fixed; only the network type and the connected flag
        // change between calls.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
    }

    @Test
    public void connectivityBroadcastReachesEachListenerWithTheState() {
        final List<String> heard = new ArrayList<>();
        NetStateMonitor.NetStateListener plain = isOn -> heard.add("net " + isOn);
        // A WifiStateListener receives both callbacks: the general net change and the
        // wifi-specific one.
        NetStateMonitor.WifiStateListener wifi = new NetStateMonitor.WifiStateListener() {
            @Override
            public void onNetStateChanged(boolean isOn) {
                heard.add("wifi listener net " + isOn);
            }

            @Override
            public void onWifiStateChanged(boolean isOn) {
                heard.add("wifi listener wifi " + isOn);
            }
        };
        NetStateMonitor monitor = new NetStateMonitor();
        monitor.addListener(plain);
        monitor.addListener(wifi);
        monitor.register(app);

        setActiveNetwork(ConnectivityManager.TYPE_WIFI, true);
        // This first broadcast carries no EXTRA_NETWORK_INFO, while the second one does, so the
        // monitor has to report the state correctly either way.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is queued on the main looper, and idling runs it before the active
        // network is changed again.
        shadowOf(Looper.getMainLooper()).idle();
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connectivity.getActiveNetworkInfo()));
        shadowOf(Looper.getMainLooper()).idle();
        // Listeners are called in the order they were added, and the wifi listener hears net
        // before wifi. A disconnected mobile network gives false to every callback.
        assertEquals(Arrays.asList("net true", "wifi listener net true", "wifi listener wifi true",
                "net false", "wifi listener net false", "wifi listener wifi false"), heard);
    }

    @Test
    public void networkUtilsTellsWifiMobileNoneAndMissingPermission() {
        setActiveNetwork(ConnectivityManager.TYPE_WIFI, true);
        // Connected wifi gives available true and wifi true; connected mobile gives true and
        // false; no active network gives false and false.
        assertEquals(Arrays.asList(true, true), Arrays.asList(NetworkUtils.isNetworkAvailable(app), NetworkUtils.isWifiConnected(app)));
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals(Arrays.asList(true, false), Arrays.asList(NetworkUtils.isNetworkAvailable(app), NetworkUtils.isWifiConnected(app)));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList(false, false), Arrays.asList(NetworkUtils.isNetworkAvailable(app), NetworkUtils.isWifiConnected(app)));
        setActiveNetwork(ConnectivityManager.TYPE_WIFI, true);
        // Wifi is connected again here, so the false answers below can come only from the missing
        // permission.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertEquals(Arrays.asList(false, false), Arrays.asList(NetworkUtils.isNetworkAvailable(app), NetworkUtils.isWifiConnected(app)));
    }
}
