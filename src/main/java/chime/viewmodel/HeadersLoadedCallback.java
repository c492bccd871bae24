/*
 * Kotlin function object handed to the repository's header query; it passes each loaded header
 * list to MainViewModel.forwardHeaders, which publishes the list and selects a playlist.
 */
package chime.viewmodel;

import app.headers.model.Header;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class HeadersLoadedCallback extends Lambda<Unit> implements Function1<ArrayList<Header>, Unit> {
    final MainViewModel viewModel;

    HeadersLoadedCallback(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(@NonNull ArrayList<Header> it) {
        MainViewModel.forwardHeaders(viewModel,it);
        return Unit.INSTANCE;
    }
}
