package com.talronia.helpers;

/**
 * Bundle keys that can't clash between screens: the class name before the key.
 */
public class BundleKeyHelper {

    public static String getBundleKey(Class<?> owner, String key) {
        return owner.getName() + "." + key;
    }
}
