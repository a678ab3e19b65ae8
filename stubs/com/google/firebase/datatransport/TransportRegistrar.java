// Stand-in for firebase-datatransport's component registrar: a and b build a transport factory for the app's context.
package com.google.firebase.datatransport;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentLookup;

public final class TransportRegistrar {
    public static final class Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }
    }

    public static Factory a(ComponentContainer container) {
        return b(container);
    }

    public static Factory b(ComponentLookup lookup) {
        return new Factory(lookup.get(Context.class));
    }
}
