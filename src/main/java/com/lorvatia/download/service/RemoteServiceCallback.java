/*
 * Defines a binder callback that carries download lifecycle events (start, pause, progress, error
 * and finish), each with a DownInfo or null, between processes. The abstract stub runs on the
 * receiving end: onTransact matches the transaction code, checks the interface token, rebuilds the
 * DownInfo and calls the matching method, which a subclass supplies. The proxy runs on the sending
 * end and turns each method call into a one-way transaction, so the sender does not block on the
 * receiver's work. asInterface returns the local stub for an in-process binder and wraps any other
 * binder in a proxy.
 */
package com.lorvatia.download.service;

/**
 * 远程服务回调
 */
public interface RemoteServiceCallback extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class RemoteServiceCallbackStub extends android.os.Binder implements com.lorvatia.download.service.RemoteServiceCallback
    {
        /**
         * Token each proxy call writes first and each stub case verifies with enforceInterface; a
         * mismatch makes the receiving side throw instead of dispatching.
         */
        private static final java.lang.String DESCRIPTOR = "com.lorvatia.download.service.IRemoteServiceCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public RemoteServiceCallbackStub()
        {
            // After this, queryLocalInterface(DESCRIPTOR) on the stub yields the stub itself,
            // letting asInterface hand callers the object directly in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.lorvatia.download.service.IRemoteServiceCallback interface,
         * generating a proxy if needed.
         */
        public static com.lorvatia.download.service.RemoteServiceCallback asInterface(android.os.IBinder obj)
        {
            // A null binder maps to a null callback, so callers must check the result before use.
            if ((obj==null)) {
                return null;
            }
            // Only a binder created in this process answers with a local interface; remote binders
            // return null and get a proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.lorvatia.download.service.RemoteServiceCallback))) {
                return ((com.lorvatia.download.service.RemoteServiceCallback)iin);
            }
            return new com.lorvatia.download.service.RemoteServiceCallback.RemoteServiceCallbackStub.RemoteServiceCallbackProxy(obj);
        }

        @Override public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override public boolean onTransact(int code,
                                            android.os.Parcel data,
                                            android.os.Parcel reply,
                                            int flags) throws android.os.RemoteException
        {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Framework query for the interface name; the only case that writes to reply,
                    // since every event call is one-way.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStart: {
                    // Each case rejects the parcel unless its first entry is DESCRIPTOR, then
                    // reads the presence flag the proxy wrote.
                    data.enforceInterface(DESCRIPTOR);
                    com.lorvatia.download.beans.DownInfo _arg0;
                    // Flag 0 means the sender passed null, so the callback receives null; any
                    // other value means DownInfo fields follow and are rebuilt through CREATOR.
                    if ((0!=data.readInt())) {
                        _arg0 = com.lorvatia.download.beans.DownInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onStart(_arg0);
                    return true;
                }
                case TRANSACTION_onPause: {
                    data.enforceInterface(DESCRIPTOR);
                    com.lorvatia.download.beans.DownInfo _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = com.lorvatia.download.beans.DownInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onPause(_arg0);
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    com.lorvatia.download.beans.DownInfo _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = com.lorvatia.download.beans.DownInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onProgress(_arg0);
                    return true;
                }
                case TRANSACTION_onError: {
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
                // The code constant is named onFinished while the interface method is onFinish;
                // this case is where the two are joined.
                case TRANSACTION_onFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    com.lorvatia.download.beans.DownInfo _arg0;
                    if ((0!=data.readInt())) {
                        _arg0 = com.lorvatia.download.beans.DownInfo.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg0 = null;
                    }
                    this.onFinish(_arg0);
                    return true;
                }
            }
            // Unmatched codes go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class RemoteServiceCallbackProxy implements com.lorvatia.download.service.RemoteServiceCallback
        {
            /**
             * Binder of the receiving process; every event is sent through it and asBinder exposes
             * it.
             */
            private android.os.IBinder binder;

            RemoteServiceCallbackProxy(android.os.IBinder binder)
            {
                this.binder = binder;
            }

            @Override public android.os.IBinder asBinder()
            {
                return binder;
            }

            @Override public void onStart(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException
            {
                // Parcels come from a pool and are returned in the finally block, including when
                // transact throws RemoteException.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writing 1 plus the fields, or just 0 for null, matches the stub's read
                    // order; changing one side alone would misparse the fields that follow.
                    if ((downInfo!=null)) {
                        _data.writeInt(1);
                        downInfo.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // One-way with no reply parcel: the call returns after sending, and the
                    // receiver's onStart runs later in its own process.
                    binder.transact(TRANSACTION_onStart, _data, null, android.os.Binder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

            @Override public void onPause(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException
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
                    binder.transact(TRANSACTION_onPause, _data, null, android.os.Binder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }

            @Override public void onProgress(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException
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
                    // Progress is one-way like the other events, so frequent updates do not make
                    // the sender wait on the receiver.
                    binder.transact(TRANSACTION_onProgress, _data, null, android.os.Binder.FLAG_ONEWAY);
                }
                finally {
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

            @Override public void onFinish(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException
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
                    // Sent under TRANSACTION_onFinished, which the stub maps back to onFinish.
                    binder.transact(TRANSACTION_onFinished, _data, null, android.os.Binder.FLAG_ONEWAY);
                }
                finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order; sender and receiver
         * must agree on them, so inserting an event before existing ones would change these
         * values.
         */
        static final int TRANSACTION_onStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onProgress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onFinished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * 回调事件接口
     */
    public void onStart(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException;
    /**
     * Each callback declares RemoteException because a proxy's transact can fail when the
     * receiving process is gone.
     */
    public void onPause(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException;
    public void onProgress(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException;
    public void onError(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException;
    public void onFinish(com.lorvatia.download.beans.DownInfo downInfo) throws android.os.RemoteException;
}
