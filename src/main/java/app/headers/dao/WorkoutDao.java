/*
 * Declares suspending access to workout headers and their items. Each method takes a Kotlin
 * Continuation and returns Object, which is either the result or the coroutine suspension marker.
 * Items are tied to a header by owner id, so they are read and deleted per owner or per list of
 * owners.
 */
package app.headers.dao;

import app.headers.model.Header;
import app.headers.model.Item;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WorkoutDao {

    Object insertHeader(Header header, Continuation<? super Unit> continuation);

    Object deleteHeader(Header header, Continuation<? super Unit> continuation);

    Object insertItems(List<Item> items, Continuation<? super Unit> continuation);

    Object getItemsByOwner(long ownerId, Continuation<? super List<Item>> continuation);

    Object deleteItemsByOwner(long ownerId, Continuation<? super Unit> continuation);

    Object getAllHeaders(Continuation<? super List<Header>> continuation);

    Object deleteItemsByOwners(List<Long> ownerIds, Continuation<? super Unit> continuation);

    Object countHeaders(Continuation<? super Integer> continuation);
}
