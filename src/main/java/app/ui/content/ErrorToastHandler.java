package app.ui.content;

import com.kongzue.dialogx.dialogs.PopTip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback taking a message string. It hides the fragment's dialog before passing the
 * message to PopTip.show, then returns Unit.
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
        PopTip.show(str);
        return Unit.INSTANCE;
    }
}
