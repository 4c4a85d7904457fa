/*
 * Reads the advertising ID by binding to the Google Play services identifier service, waiting for
 * its binder and making one Binder call. getAdvertisingId binds with a ServiceConnectionWaiter,
 * whose queue hands the binder from the connection callback to the waiting thread. It then uses an
 * in-process interface if one is offered, or else wraps the binder in a proxy that writes the
 * interface token and reads back a string. The service is unbound after each successful bind, and
 * a failed bind or any exception yields an empty string.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient {
    public static final class ServiceConnectionWaiter implements ServiceConnection {
        /**
         * Unbounded queue that carries the binder from the connection callback to the thread
         * waiting in takeBinder.
         */
        public final LinkedBlockingQueue binders = new LinkedBlockingQueue();
        public boolean taken = false;

        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                this.binders.put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        public final void onServiceDisconnected(ComponentName componentName) {
        }

        /**
         * Blocks with no timeout until onServiceConnected has queued a binder, so it must not run
         * on the thread that delivers connection callbacks; a second call on the same waiter
         * throws IllegalStateException, so each waiter serves one bind.
         */
        public final IBinder takeBinder() throws InterruptedException {
            if (!this.taken) {
                this.taken = true;
                return (IBinder) this.binders.take();
            }
            throw new IllegalStateException();
        }
    }

    public interface AdvertisingIdService extends IInterface {
        String getId() throws RemoteException;
        abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService {
            public static final int transactionCode = 0;
            public static final class AdvertisingIdServiceProxy implements AdvertisingIdService {
                public IBinder remote;
                public AdvertisingIdServiceProxy(IBinder remote) {
                    this.remote = remote;
                }

                public final IBinder asBinder() {
                    return this.remote;
                }

                public final String getId() throws RemoteException {
                    Parcel source = Parcel.obtain();
                    Parcel dest = Parcel.obtain();
                    try {
                        // The service checks this token before it reads the call; the same
                        // descriptor is used for queryLocalInterface in getAdvertisingId.
                        source.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, source, dest, 0);
                        // Rethrows any exception the service wrote into the reply before the ID
                        // string is read.
                        dest.readException();
                        return dest.readString();
                    } finally {
                        // Both parcels go back to the pool even when transact or readException
                        // throws.
                        dest.recycle();
                        source.recycle();
                    }
                }
            }
        }
    }

    public static String getAdvertisingId(Context context) {
        String id;
        AdvertisingIdService advertisingIdService;
        ServiceConnectionWaiter connection = new ServiceConnectionWaiter();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // BIND_AUTO_CREATE starts the service if needed; when binding fails, nothing is unbound
        // and the result is an empty string.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder iBinder = connection.takeBinder();
                // A null binder leaves the service null, so getId below throws
                // NullPointerException, which the catch turns into an empty string.
                if (iBinder == null) {
                    advertisingIdService = null;
                } else {
                    // A local interface exists only when the service runs in this process;
                    // otherwise the proxy makes the cross-process call.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof AdvertisingIdService)) {
                        advertisingIdService = new AdvertisingIdService.AdvertisingIdServiceStub.AdvertisingIdServiceProxy(iBinder);
                    } else {
                        advertisingIdService = (AdvertisingIdService) queryLocalInterface;
                    }
                }
                return advertisingIdService.getId();
            } catch (Exception e) {
                id = "";
            } finally {
                // Runs after the ID has been read, so the binding is released both when the call
                // succeeds and when it fails.
                context.unbindService(connection);
            }
        } else {
            id = "";
        }
        return id;
    }
}
