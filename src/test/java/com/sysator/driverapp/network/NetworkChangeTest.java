/*
 * Checks that NetworkChangeReceiver.isConnected reads the current active network on each call. It
 * also checks that a CONNECTIVITY_ACTION broadcast leads to a NetworkChangeEvent on the default
 * EventBus. The test registers itself as a subscriber and swaps the shadow's active network
 * through three states. It records each event's connected flag in events, in posting order.
 */
package com.sysator.driverapp.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sysator.driverapp.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network change receiver and its event. */
public class NetworkChangeTest extends AppTestBase {

    /**
     * onNetworkChange appends to this list, one entry per event received.
     */
    private final List<Boolean> events = new ArrayList<>();

    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        events.add(event.isConnected());
    }

    @Test
    public void theStateIsReadWhenAskedAndBroadcastsPostIt() {
        EventBus.getDefault().register(this);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default active network is kept so that the third step can restore it as the
        // connected case.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(NetworkChangeReceiver.isConnected());
        broadcastConnectivityChange();

        // A network that is still CONNECTING must count as not connected, the same as having no
        // network at all.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(NetworkChangeReceiver.isConnected());
        broadcastConnectivityChange();

        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertTrue(NetworkChangeReceiver.isConnected());
        broadcastConnectivityChange();

        // Three broadcasts must give exactly three events: no network, connecting and connected
        // map to false, false, true.
        assertEquals(Arrays.asList(false, false, true), events);
    }

    private void broadcastConnectivityChange() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the queued broadcast to the receiver before the next
        // network state is set.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
