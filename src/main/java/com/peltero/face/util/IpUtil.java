/*
 * Finds an IPv4 address: the first one on the first interface that is up, is not a loopback and
 * has one. It caches that address in a static field, and getIp runs the scan only while that field
 * is still unset; its context argument is not read.
 */
package com.peltero.face.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's IPv4 address on its active network interface, read once by initIp.
 */
public final class IpUtil {
    private static String ip;

    public static void initIp() {
        // Set before the scan, so a failed or empty scan leaves an empty string and getIp does not
        // scan again.
        ip = "";
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address) {
                        ip = a.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getIp(Context context) {
        if (ip == null) initIp();
        return ip;
    }
}
