// Small working replacement of Connect SDK's DiscoveryManager, written from its callers: an SSDP
// search for Samsung TVs. The search target is the system property "ssdp.address" (host:port,
// default the SSDP multicast group 239.255.255.250:1900), read at each search.
package com.connectsdk.discovery;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs one search at a time on a background thread and reports each TV once, on the main thread. */
public class DiscoveryManager {
    /**
     * In this stub one search sends a single request, listens for four seconds and then stops.
     * Connect SDK's DiscoveryManager instead keeps rescanning on a timer until stop is called.
     */
    private static final long SEARCH_MILLIS = 4000;
    private static final Pattern LOCATION = Pattern.compile("(?im)^LOCATION:\\s*(\\S+)");
    private static final Pattern NAME = Pattern.compile("<friendlyName>(.*?)</friendlyName>", Pattern.DOTALL);

    private final Handler main = new Handler(Looper.getMainLooper());
    private DiscoveryManagerListener listener;
    private volatile int searchId;

    /** Replaces the listener and starts a fresh search; answers to an older search are dropped. */
    public void start(DiscoveryManagerListener listener) {
        this.listener = listener;
        final int id = ++searchId;
        Thread thread = new Thread(() -> search(id), "ssdp-search");
        thread.setDaemon(true);
        thread.start();
    }

    private void search(int id) {
        String target = System.getProperty("ssdp.address", "239.255.255.250:1900");
        int colon = target.lastIndexOf(':');
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + target + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\n"
                    + "ST: urn:samsung.com:device:RemoteControlReceiver:1\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(target.substring(0, colon)),
                    Integer.parseInt(target.substring(colon + 1))));
            Set<String> seen = new HashSet<>();
            long end = System.currentTimeMillis() + SEARCH_MILLIS;
            byte[] buffer = new byte[4096];
            for (long left = SEARCH_MILLIS; left > 0 && id == searchId; left = end - System.currentTimeMillis()) {
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                socket.setSoTimeout((int) left);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Matcher location = LOCATION.matcher(new String(buffer, 0, answer.getLength(), StandardCharsets.UTF_8));
                String ip = answer.getAddress().getHostAddress();
                if (!location.find() || seen.contains(ip)) continue;
                String name = friendlyName(location.group(1));
                if (name == null) continue;
                seen.add(ip);
                ConnectableDevice device = new ConnectableDevice(name, ip);
                // This stub only ever reports onDeviceAdded or onDiscoveryFailed. It never calls
                // onDeviceUpdated or onDeviceRemoved, which Connect SDK uses when a device changes
                // or goes away.
                main.post(() -> {
                    if (id == searchId && listener != null) listener.onDeviceAdded(this, device);
                });
            }
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                if (id == searchId && listener != null) listener.onDiscoveryFailed(this, new ServiceCommandError(e.toString()));
            });
        }
    }

    /** The description's friendly name, or null when it cannot be read. */
    private static String friendlyName(String location) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                Matcher name = NAME.matcher(scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "");
                return name.find() ? name.group(1).trim() : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
