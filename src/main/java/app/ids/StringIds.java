/*
 * Exposes one string resource identifier as a public static constant.
 */
package app.ids;

public abstract class StringIds {
    public static final int stringResId = R.string.about_info;
}
