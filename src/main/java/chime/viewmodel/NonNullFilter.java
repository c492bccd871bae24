/*
 * Maps an edit item to whether it exists, so editItemLive reads true while an item is being edited
 * and false after it is cleared.
 */
package chime.viewmodel;

import app.headers.model.Item;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullFilter extends Lambda<Boolean> implements Function1<Item, Boolean> {
    public static final NonNullFilter INSTANCE = new NonNullFilter();

    NonNullFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Item it) {
        return it != null;
    }
}
