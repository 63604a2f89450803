/*
 * One screen serves two single-field edits, chosen by the "type" extra: "1" edits the nickname and
 * any other value binds an invite code. start packs "type" and "tips" into a Bundle under "other",
 * and getBundle hands that Bundle back. initView then sets the title, tip text, button label and
 * hint from those values. initData observes MeViewModel's update LiveData to show the result, and
 * attaches a SubmitClickListener that branches on the same type field. MeViewModel is created
 * lazily through ViewModelLazy, using this activity's store and default factory.
 */
package com.ralsatia.qz.ui.me.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import app.handler.settings.FinishDelayCoroutine;
import app.core.base.action.KeyboardActions;
import com.kongzue.dialogx.dialogs.PopTip;

import com.ralsatia.library_base.base.BaseViewModel;
import com.ralsatia.library_base.base.BaseViewModelActivity;
import com.ralsatia.qz.databinding.ActivityModifyInfoBinding;
import com.ralsatia.qz.ui.me.MeViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ModifyInfoActivity extends BaseViewModelActivity<ActivityModifyInfoBinding> {

    /**
     * Lazy, so the two provider lambdas run only on the first getMeViewModel call, after the
     * activity is attached, rather than in the constructor.
     */
    public final Lazy<MeViewModel> viewModelLazy;

    public ModifyInfoActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MeViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider);
        // Defaults to nickname mode when the intent carries no "type".
        type = "1";
    }

    public final MeViewModel getMeViewModel() {
        return viewModelLazy.getValue();
    }

    /**
     * Read by the LiveData observer and by SubmitClickListener, so it must hold the final mode
     * before any submit.
     */
    public String type;

    @Override
    public Bundle getBundle() {
        // Returns only the Bundle that start stored under "other". An intent without that extra
        // yields null.
        return getIntent().getBundleExtra("other");
    }

    @Override
    public void initView() {
        String typeArg = getString("type");
        // With no "type" argument, the title and texts are left as the layout defines them, and
        // only the field default of "1" applies.
        if (typeArg != null) {
            type = typeArg;
            // Any value other than exactly "1" selects the invite-code texts.
            if (Intrinsics.areEqual(typeArg, "1")) {
                setTitle("修改昵称");
                ((ActivityModifyInfoBinding) getBinding()).tvTips.setText("每个自然月仅能修改一次。\n请勿带入任何违规信息，会被永久封禁。");
                ((ActivityModifyInfoBinding) getBinding()).submit.setText("提交");
            } else {
                setTitle("绑定邀请码");
                ((ActivityModifyInfoBinding) getBinding()).tvTips.setText("注：只能绑定一次，且绑定后不允许修改，请核对输入是否正确。");
                ((ActivityModifyInfoBinding) getBinding()).submit.setText("确认绑定");
            }
        }
        String tips = getString("tips");
        if (tips != null) {
            ((ActivityModifyInfoBinding) getBinding()).et.setHint(tips);
        }
    }

    @Override
    public void initData() {
        getMeViewModel().getUpdateLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    PopTip.show(Intrinsics.areEqual(type, "1") ? "修改成功" : "绑定成功");
                    ((ActivityModifyInfoBinding) getBinding()).submit.showSucceed();
                    // Finishing is delegated to a coroutine launched in GlobalScope, so it is not
                    // cancelled with this activity's lifecycle.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FinishDelayCoroutine.finishAfterDelay(ModifyInfoActivity.this, continuation));
                } else {
                    ((ActivityModifyInfoBinding) getBinding()).submit.showError();
                }
            }
        });

        View submit = ((ActivityModifyInfoBinding) getBinding()).submit;
        // Starting at 0 lets the first tap through the 1.5 second debounce.
        Ref.LongRef lastClick = new Ref.LongRef();
        lastClick.element = 0L;
        submit.setOnClickListener(new SubmitClickListener(lastClick, this));
    }

    /**
     * Both strings go into a nested Bundle under "other", which is the key getBundle reads back.
     */
    public static final void start(Context context, String type, String text) {
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        Bundle bd = new Bundle();
        bd.putString("type", type);
        bd.putString("tips", text);
        intent.putExtra("other", bd);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public BaseViewModel viewModelInstance() {
        // Gives the base class the same lazily created MeViewModel this activity observes, so both
        // use one instance.
        return getMeViewModel();
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }
}
