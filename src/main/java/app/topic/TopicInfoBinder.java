package app.topic;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import b.k.a.a.p1.c0;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.TopicBean;
import com.ralsatia.qz.databinding.ActivityTopicDetailBinding;
import com.ralsatia.qz.ui.topic.TopicDetailActivity;

import o.s.b.l_2;
import o.s.c.j;
import o.s.c.k_2;

/**
 * Binds a loaded topic to the detail screen. A null topic changes nothing and still returns the
 * unit value.
 */
public final class TopicInfoBinder extends k_2 implements l_2 {
    public final TopicDetailActivity activity;

    public TopicInfoBinder(TopicDetailActivity topicDetailActivity) {
        super(1);
        this.activity = topicDetailActivity;
    }

    @Override
    public Object invoke(Object value) {
        TopicBean topicBean2 = (TopicBean) value;
        if (topicBean2 != null) {
            TextView textView = ((ActivityTopicDetailBinding) this.activity.getBinding()).tvName;
            j.d(textView, "binding.tvName");
            textView.setText(topicBean2.getName());
            TextView textView2 = ((ActivityTopicDetailBinding) this.activity.getBinding()).tvDes;
            j.d(textView2, "binding.tvDes");
            textView2.setText(topicBean2.getDescription());
            c0.j1(this.activity).u(topicBean2.getImg()).b0().Q(((ActivityTopicDetailBinding) this.activity.getBinding()).ivCover);
            // This uses add, not replace, so each non-null topic adds another filter fragment to
            // frag_content.
            FragmentTransaction beginTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            String filter = topicBean2.getFilter();
            j.c(filter);
            j.e(filter, "filter");
            TopicFilterFragment topicFilterFragment = new TopicFilterFragment();
            Bundle bundle2 = new Bundle();
            // The filter fragment gets its filter string under the "filter" argument key.
            bundle2.putString("filter", filter);
            topicFilterFragment.setArguments(bundle2);
            beginTransaction.add((int) R.id.frag_content, (Fragment) topicFilterFragment).commit();
        }
        return o.l_2.a;
    }
}
