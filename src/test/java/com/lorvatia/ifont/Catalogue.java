package com.lorvatia.ifont;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import catalogue.CatalogueServer;

/** Starts the stand-in catalogue server over target/catalogue and points the app at it. */
public final class Catalogue {

    public static CatalogueServer start() throws Exception {
        CatalogueServer server = new CatalogueServer(new File("target/catalogue"), 0);
        server.start();
        point(server.getUrl());
        return server;
    }

    public static void point(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("catalogue_server", url).commit();
    }
}
