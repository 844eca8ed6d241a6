// Stand-in for Play services' Status under its build-renamed fields: e = status code, g = resolution intent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int e;
    public final PendingIntent g;

    public Status(int statusCode, String message, PendingIntent resolution, Object connectionResult) {
        this.e = statusCode;
        this.g = resolution;
    }
}
