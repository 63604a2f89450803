package app.ui.content;

import b.o.a.b.d0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback taking a message string. It hides the fragment's dialog before passing the
 * message to d0.s, then returns Unit.
 */
public final class ErrorToastHandler extends Lambda implements Function1 {
    public final ContentFragment fragment;

    public ErrorToastHandler(ContentFragment contentFragment) {
        super(1);
        this.fragment = contentFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        this.fragment.hideDialog();
        d0.s(str);
        return Unit.INSTANCE;
    }
}
