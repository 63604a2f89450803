package app.topic;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.qz.databinding.FragmentTopicBinding;
import com.ralsatia.qz.ui.MainActivity;

public final class TopicFragment extends BaseFragment<MainActivity, FragmentTopicBinding> {
    @Override
    public void initData() {
        super.initData();
        // The topic list is a child fragment, added into frag_content unless the child manager
        // already holds one from before a rebuild. initView does nothing.
        if (getChildFragmentManager().findFragmentById(R.id.frag_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frag_content, new TopicListFragment()).commit();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
