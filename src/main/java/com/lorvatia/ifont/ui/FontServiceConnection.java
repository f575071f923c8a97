/*
 * Connects the preview activity to the remote download service. On connect it registers the
 * activity's callback, then has it refresh download state. On disconnect it clears the reference,
 * so callers must check remoteService for null.
 */
package com.lorvatia.ifont.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.lorvatia.download.service.RemoteServiceStub;

final class FontServiceConnection implements ServiceConnection {

    final FontPViewTabActivity activity;

    FontServiceConnection(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Stored first so the refresh and the connected hook below can already use it.
        activity.remoteService = RemoteServiceStub.asInterface(service);
        try {
            // A RemoteException is ignored, so the refresh still runs even if callbacks were not
            // registered.
            activity.remoteService.registerCallback(activity.remoteCallback);
        } catch (RemoteException e) {
        }
        activity.refreshDownloadState();
        activity.onRemoteServiceConnected();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.remoteService = null;
    }
}
