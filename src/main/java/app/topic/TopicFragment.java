package app.topic;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.library_base.base.BaseFragment;
import com.ralsatia.qz.databinding.FragmentTopicBinding;
import com.ralsatia.qz.ui.MainActivity;

public final class TopicFragment extends BaseFragment<MainActivity, FragmentTopicBinding> {
    @Override
    public void initData() {
        super.initData();
        // The topic list is a child fragment, added once in initData into frag_content. initView
        // does nothing.
        getChildFragmentManager().beginTransaction().add((int) R.id.frag_content, new TopicListFragment()).commit();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
