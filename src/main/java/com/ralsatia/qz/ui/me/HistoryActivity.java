/*
 * Shows the watch history in a lazily created fragment and lets the user clear it with the right
 * title button. After the user confirms in a dialog, the id of every item in the fragment's
 * adapter is joined into one comma-separated string. That string goes to the fragment's
 * deleteHistory together with a handler bound to the same fragment. The keyboard hooks forward to
 * KeyboardActions.
 */
package com.ralsatia.qz.ui.me;

import android.view.View;

import app.core.base.action.KeyboardActions;
import app.handler.ClearAdapterHandler;
import app.handler.VideoHistoryFragment;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseActivity;
import com.ralsatia.qz.bean.response.VideoBean;
import com.ralsatia.qz.databinding.ActivityHistoryBinding;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    public final Lazy fragment = LazyKt.lazy(HistoryFragmentFactory.INSTANCE);

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().add(R.id.frag_content, (VideoHistoryFragment) fragment.getValue()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        // Runs the base class's right-click handling before opening the dialog.
        super.onRightClick(view);
        MessageDialog it = new MessageDialog("清除历史", "即将清除全部观看记录\n是否确认清除", "确定", "取消");
        it.show();
        // The adapter is read only when OK is pressed, so the ids reflect the list at that moment
        // and not when the dialog opened.
        it.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View view) {
                VideoHistoryFragment fragment = (VideoHistoryFragment) HistoryActivity.this.fragment.getValue();
                Collection it = fragment.getAdapter().getData();
                // With no data there is nothing to delete, and no request is sent.
                if ((it == null || it.isEmpty()) != false) {
                    return false;
                }
                Iterable data = fragment.getAdapter().getData();
                // Sized to the item count when data is a Collection, otherwise to 10.
                ArrayList<Object> idList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (VideoBean bean : (Iterable<VideoBean>) data) {
                    idList.add(bean.id);
                }
                // comma-separated ids of every entry in the list
                String ids = CollectionsKt.joinToString(idList, ",", "", "", -1, "...", null);
                // Because the limit is -1 nothing is truncated, so three items with ids 3, 7 and 9
                // arrive here as "3,7,9".
                fragment.deleteHistory(ids, new ClearAdapterHandler(fragment));
                return false;
            }
        });
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardActions.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardActions.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardActions.toggleSoftInput(this, view);
    }
}
