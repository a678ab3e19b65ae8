// Stand-in for firebase-datatransport's component registrar: createTransportFactory builds a transport factory for the app's context.
package com.google.firebase.datatransport;

import android.content.Context;

import components.ComponentLookup;

public final class TransportRegistrar {
    public static final class Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }
    }

    public static Factory createTransportFactory(ComponentLookup lookup) {
        return new Factory(lookup.get(Context.class));
    }
}
