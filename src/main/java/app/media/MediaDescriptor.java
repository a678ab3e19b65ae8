package app.media;

/** Describes a media item that a decoder is created for. */
public final class MediaDescriptor {
}
