/*
 * Exercises the shared base activities through two minimal subclasses that both use the history
 * layout binding. The first checks the title bar wiring: a click on the right view reaches
 * onRightClick, and a click on the left view finishes the activity. The second checks that a
 * loading value set on the view model's loading LiveData shows the wait dialog, and that a later
 * non-loading value hides it.
 */
package com.ralsatia.library_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.ralsatia.qz.databinding.ActivityHistoryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseActivityTest {

    public static class TitledActivity extends BaseActivity<ActivityHistoryBinding> {
        /**
         * Counts onRightClick calls so the test can see that the right view's click reached this
         * override.
         */
        int rightClicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so an AppCompat theme is in force before the base class
            // does its setup; AppCompat views need one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void onRightClick(View view) {
            rightClicks++;
        }
    }

    public static class LoadingActivity extends BaseViewModelActivity<ActivityHistoryBinding> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public BaseViewModel viewModelInstance() {
            // A ViewModelProvider owned by this activity hands back its cached instance on every
            // call, so the model the test fetches is the same one that any earlier call from the
            // activity created.
            return new ViewModelProvider(this).get(BaseViewModel.class);
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void titleBarShowsTitleAndGoesBackOnLeftButton() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        assertNotNull(activity.getTitleBar());
        assertEquals("观看历史", activity.getTitleBar().getTitle().toString());
        activity.getTitleBar().getRightView().performClick();
        assertEquals(1, activity.rightClicks);
        // A right click must not finish the screen; only the left view does that.
        assertFalse(activity.isFinishing());
        activity.getTitleBar().getLeftView().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingLiveDataShowsAndHidesTheLoadingDialog() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        BaseViewModel model = activity.viewModelInstance();
        model.getLoading().setValue(new LoadingBean(true, "加载中", false, 4, null));
        // Runs queued main-thread work so the dialog change triggered by the observer has happened
        // before the checks.
        ShadowLooper.idleMainLooper();
        assertNotNull(WaitDialog.getInstance(activity));
        assertTrue(WaitDialog.getInstance(activity).isShow());
        model.getLoading().setValue(new LoadingBean(false));
        ShadowLooper.idleMainLooper();
        // Passes whether the dialog instance was dropped or is merely hidden.
        assertTrue(WaitDialog.getInstance(activity) == null || !WaitDialog.getInstance(activity).isShow());
    }
}
