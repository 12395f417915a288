package com.talnotro.hongwai.ad.util;

public class Constants {
    /**
     * MAC issued by the IR-code server; null until RequestManager.requestMAC succeeds.
     */
    public static String mac;
    /**
     * Address of the IR-code server (the stand-in from stubs/ runs on this machine, port 8080).
     */
    public static String SERVER_URL = "http://localhost:8080/";
}
