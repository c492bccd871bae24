/*
 * Receives the header list read after the store is repopulated and forwards it to
 * MainViewModel.forwardHeaders, the same path that the normal header load takes.
 */
package chime.viewmodel;

import app.headers.model.Header;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class RefreshCallback extends Lambda<Unit> implements Function1<ArrayList<Header>, Unit> {
    final MainViewModel viewModel;

    RefreshCallback(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(@NonNull ArrayList<Header> it) {
        MainViewModel.forwardHeaders(viewModel,it);
        return Unit.INSTANCE;
    }
}
