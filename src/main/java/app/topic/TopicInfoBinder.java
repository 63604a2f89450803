/*
 * Callback that fills a TopicDetailActivity's header from a TopicBean and puts a filter list under
 * it. A null bean is ignored. Otherwise invoke sets the name and description text, loads the cover
 * image centre-cropped through Glide, and then replaces whatever sits in frag_content with a new
 * FilterFragment. That fragment carries the topic's filter string under the "filter" argument key.
 * Every view is reached through the activity's binding at call time, not held by this class.
 */
package app.topic;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.response.TopicBean;
import com.ralsatia.qz.ui.topic.TopicDetailActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicInfoBinder extends Lambda implements Function1 {
    public final TopicDetailActivity activity;

    public TopicInfoBinder(TopicDetailActivity topicDetailActivity) {
        super(1);
        this.activity = topicDetailActivity;
    }

    @Override
    public Object invoke(Object value) {
        TopicBean topicBean2 = (TopicBean) value;
        if (topicBean2 != null) {
            TextView textView = this.activity.getBinding().tvName;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvName");
            textView.setText(topicBean2.getName());
            TextView textView2 = this.activity.getBinding().tvDes;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvDes");
            textView2.setText(topicBean2.getDescription());
            Glide.with(this.activity).load(topicBean2.getImg()).centerCrop().into(this.activity.getBinding().ivCover);
            FragmentTransaction beginTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            String filter = topicBean2.getFilter();
            // The filter must be non-null. The check throws before any fragment is built, after
            // the texts and image have already been set.
            Intrinsics.checkNotNull(filter);
            Intrinsics.checkNotNullParameter(filter, "filter");
            FilterFragment topicFilterFragment = new FilterFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("filter", filter);
            topicFilterFragment.setArguments(bundle2);
            // replace rather than add, so a second bean delivered to the same activity swaps out
            // the previous filter fragment instead of stacking another in the container.
            beginTransaction.replace(R.id.frag_content, topicFilterFragment).commit();
        }
        return kotlin.Unit.INSTANCE;
    }
}
