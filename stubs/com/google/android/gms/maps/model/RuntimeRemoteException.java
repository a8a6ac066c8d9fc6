// Stand-in for the Google Maps SDK's com.google.android.gms.maps.model.RuntimeRemoteException: a
// RemoteException of a maps delegate call, rethrown unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
