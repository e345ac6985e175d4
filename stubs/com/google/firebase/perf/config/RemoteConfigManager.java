package com.google.firebase.perf.config;

/** Stand-in for Firebase Performance's remote config manager. */
public class RemoteConfigManager {
}
