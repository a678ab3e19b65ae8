/*
 * Marks a track group entry as Bundleable and gives every entry one shared CREATOR for rebuilding
 * from a Bundle.
 */
package app.source;

import app.dispatch.BundleCodecAdapter;

import common.Bundleable;

/** One group of tracks in a GroupArray; source.TrackGroup is the group. */
public interface GroupEntry extends Bundleable {
    Bundleable.Creator CREATOR = new BundleCodecAdapter(1);
}
