/*
 * Declares one ad feature key and a one-element array that holds it.
 */
package app.ads;

import app.features.AdKey;

public abstract class AdConstants {
    public static final AdKey additionalVideoCsi = new AdKey("additional_video_csi", 1L);
    public static final AdKey[] additionalVideoCsiList = {additionalVideoCsi};
}
