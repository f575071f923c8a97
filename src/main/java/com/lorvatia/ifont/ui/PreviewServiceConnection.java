/*
 * Connects the preview activity to the remote download service. On connect it wraps the binder,
 * registers the activity's callback, and then refreshes the button state and the fragments. On
 * disconnect it clears remoteService, so the activity can tell that the service is gone.
 */
package com.lorvatia.ifont.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.lorvatia.download.service.RemoteServiceStub;

class PreviewServiceConnection implements ServiceConnection {

    final FontPViewTabActivity activity;

    PreviewServiceConnection(FontPViewTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.remoteService = RemoteServiceStub.asInterface(service);
        try {
            // If registration throws RemoteException, the UI refresh below still runs, but no
            // callbacks are registered.
            activity.remoteService.registerListener(activity.remoteCallback);
        } catch (RemoteException e) {
        }
        activity.updateButtonState();

        activity.refreshFragments();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.remoteService = null;
    }
}
