/*
 * Stand-in for android-simple-storage (com.sromku), which no registry serves: the members the app
 * calls, storing text files under the app's files folder, encrypted as the configuration asks.
 */
package com.sromku.simple.storage;

import android.content.Context;

public class SimpleStorage {

    public enum StorageType {
        INTERNAL, EXTERNAL
    }

    private static SimpleStorageConfiguration configuration = new SimpleStorageConfiguration.Builder().build();

    public static Storage getInternalStorage(Context context) {
        return new Storage(context.getFilesDir(), StorageType.INTERNAL);
    }

    public static void updateConfiguration(SimpleStorageConfiguration config) {
        configuration = config;
    }

    static SimpleStorageConfiguration getConfiguration() {
        return configuration;
    }
}
