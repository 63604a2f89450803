/*
 * Turns a keyword click into a call to SearchMovieFragment.search: invoke casts its single
 * argument to String, passes it on and returns Unit as Function1 requires.
 */
package app.search.history;

import app.search.history.SearchMovieFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordClickCallback extends Lambda implements Function1 {
    public final SearchMovieFragment owner;

    public KeywordClickCallback(SearchMovieFragment search) {
        super(1);
        owner = search;
    }

    @Override
    public Object invoke(Object str) {
        String it = (String) str;
        owner.search(it);
        return Unit.INSTANCE;
    }
}
