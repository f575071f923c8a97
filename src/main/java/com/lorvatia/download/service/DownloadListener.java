/*
 * Defines a binder interface over which a download service reports a finished or failed download,
 * each call carrying one DownInfo or null. The abstract stub is the receiving end: onTransact
 * checks the interface token, rebuilds the DownInfo and calls onFinished or onError as a subclass
 * implements them. The proxy is the sending end: it packs the DownInfo behind a presence flag and
 * sends a one-way transaction, so the caller does not wait for the receiver. asInterface returns
 * the local stub for an in-process binder and a proxy for any other.
 */
package com.lorvatia.download.service;

public interface DownloadListener extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class DownloadListenerStub extends android.os.Binder implements com.lorvatia.download.service.DownloadListener
    {
        /**
         * Token the proxy writes first and enforceInterface checks on receipt; both ends must use
         * this exact string or incoming calls are rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.lorvatia.download.service.IDownloadListener";
        /** Construct the stub at attach it to the interface. */
        public DownloadListenerStub()
        {
            // Registering under DESCRIPTOR makes queryLocalInterface return this object, which
            // lets asInterface skip the proxy inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.lorvatia.download.service.IDownloadListener interface,
         * generating a proxy if needed.
         */
        public static com.lorvatia.download.service.DownloadListener asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // Only a local stub answers here; a binder from another process yields null and is
            // wrapped in a proxy below.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.lorvatia.download.service.DownloadListener))) {
                return ((com.lorvatia.download.service.DownloadListener)iin);
            }
            return new com.lorvatia.download.service.DownloadListener.DownloadListenerStub.DownloadListenerProxy(obj);
        }

        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    // The only case that writes a reply, since both event calls arrive one-way.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFinished:
                {
                    data.enforceInterface(DESCRIPTOR);
                    com.lorvatia.download.beans.DownInfo _arg0;
                    // Reads the presence flag the proxy wrote: 0 becomes a null argument with
                    // nothing more read, and any other value means DownInfo fields follow for
                    // CREATOR to rebuild.
                    if ((0!=data.readInt())) {
                        _arg0 = com.lorvatia.download.beans.DownInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onFinished(_arg0);
                    return true;
                }
                case TRANSACTION_onError:
                {
                    data.enforceInterface(DESCRIPTOR);
                    com.lorvatia.download.beans.DownInfo _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = com.lorvatia.download.beans.DownInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onError(_arg0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class DownloadListenerProxy implements com.lorvatia.download.service.DownloadListener
        {
            private android.os.IBinder binder;
            DownloadListenerProxy(android.os.IBinder binder)
            {
                this.binder = binder;
            }
            @Override public android.os.IBinder asBinder()
            {
                return binder;
            }
            @Override public void onFinished(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((downInfo!=null)) {
                        // Token, flag, then DownInfo fields: this order must match the reads in
                        // onTransact exactly.
                        _data.writeInt(1);
                        downInfo.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }

                    // FLAG_ONEWAY with no reply parcel returns once the call is sent; exceptions
                    // thrown by the receiver do not come back here.
                    binder.transact(TRANSACTION_onFinished, _data, null, android.os.Binder.FLAG_ONEWAY);
                }
                finally {
                    // Returns the pooled parcel even when transact throws RemoteException.
                    _data.recycle();
                }
            }

            @Override public void onError(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((downInfo!=null)) {
                        _data.writeInt(1);
                        downInfo.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }

                    binder.transact(TRANSACTION_onError, _data, null, android.os.Binder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

        }

        /**
         * Proxy and stub dispatch on these same offsets from FIRST_CALL_TRANSACTION, so both ends
         * must agree on the numbering.
         */
        static final int TRANSACTION_onFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void onFinished(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException;
    public void onError(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException;
}
