/*
 * Holds three fixed integer resource identifiers as compile-time constants.
 */
package resource;

public abstract class ResourceIds {
    public static final int primaryId = 2131296258;

    public static final int secondaryId = 2131296296;

    public static final int tertiaryId = 2131296308;
}
