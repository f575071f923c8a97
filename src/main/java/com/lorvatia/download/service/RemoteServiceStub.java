/*
 * Binder side of IRemoteService. The service runs in the app's own process, so asInterface hands
 * back the service's binder itself, and calls go straight to RemoteServiceBinder.
 */
package com.lorvatia.download.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteServiceStub extends Binder implements IRemoteService {
    private static final String DESCRIPTOR = "com.lorvatia.download.service.IRemoteService";

    public RemoteServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static IRemoteService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        return iin instanceof IRemoteService ? (IRemoteService) iin : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
