/*
 * Builds its view in code: a reversed list bound to ChatAdapter above an input bar with a send
 * button. onViewCreated starts loadData(true), whose result goes to showMessages, or to
 * showLoadError on failure; both return early once the view is gone. Paging and picture taps reach
 * this fragment through a FragmentHolder handed to their listeners. The running load request is
 * kept in job and cancelled in onDestroyView, and images is rebuilt from the adapter after each
 * page.
 */
package app.ui.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.util.GlideUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.kongzue.dialogx.dialogs.PopTip;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.bean.request.ChatRequest;
import com.ralsatia.qz.bean.response.ChatMessagesBean;
import com.ralsatia.qz.bean.response.ChatMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * The messages of the chat named by argument KEY_CHAT_ID, newest at the bottom; scrolling up loads
 * older ones, and the bar at the bottom sends a text message.
 */
public class ContentFragment extends Fragment {
    public static final int FLAGS = 0;

    /**
     * Created with the fragment rather than with the view, so its list outlives onDestroyView; the
     * next onViewCreated refreshes and replaces it.
     */
    public final ChatAdapter adapter = new ChatAdapter();
    public final List<String> images = new ArrayList<>();
    public EditText input;
    /**
     * Holds the job of the latest loadData call, the one onDestroyView cancels.
     */
    public Job job;

    public final ChatAdapter getAdapter() {
        return this.adapter;
    }

    public final List<String> getImages() {
        return this.images;
    }

    public final void hideDialog() {
        WaitDialog.dismiss();
    }

    /**
     * Null when the fragment has no arguments or no KEY_CHAT_ID entry; it is sent as to_user_id by
     * both requests.
     */
    public final String getChatId() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("KEY_CHAT_ID") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = GlideUtils.dpToPx(requireContext(), 8.0);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setId(R.id.rv);
        // reverseLayout puts adapter index 0 at the bottom, so index 0 is the newest row and items
        // appended at the end appear above the oldest one shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundResource(R.color.white);
        this.input = new EditText(requireContext());
        this.input.setId(R.id.et);
        this.input.setHint("请输入内容");
        bar.addView(this.input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView send = new TextView(requireContext());
        send.setId(R.id.tv);
        send.setText("发送");
        send.setPadding(padding, padding, padding, padding);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FragmentHolder fragmentHolder = new FragmentHolder(this);
        // The picture view must be registered as a child-click id before the child click listener
        // receives taps on it.
        this.adapter.addChildClickViewIds(R.id.iv_content_image);
        this.adapter.setOnItemChildClickListener(new ChatItemChildClickListener(this.adapter, fragmentHolder));
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new ListLoadMoreListener(fragmentHolder));
        recyclerView.setAdapter(this.adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(true);
    }

    /**
     * Bit 0 of mask replaces isRefresh with false, so loadData$default(f, true, 1) still loads
     * older messages; a mask without that bit passes isRefresh through.
     */
    public static void loadData$default(ContentFragment contentFragment, boolean isRefresh, int mask) {
        if ((mask & 1) != 0) {
            isRefresh = false;
        }
        contentFragment.loadData(isRefresh);
    }

    /**
     * Loads the latest messages when isRefresh is set or nothing is shown yet, otherwise the ones
     * older than the oldest shown.
     */
    public final void loadData(boolean isRefresh) {
        // An empty adapter counts as a first load even when paging, so the result replaces the
        // list and also sets the avatar and the FAQ card.
        final boolean first = isRefresh || this.adapter.getData().isEmpty();
        String lastId = "";
        if (!first) {
            List<ChatMsgBean> data = this.adapter.getData();
            // Walks from the last index, the oldest row on screen, and takes the first non-empty
            // id, skipping rows without one such as the FAQ card and local FAQ answers. With data
            // [FAQ card, id "30", id "21"], lastId becomes "21"; on a first load it stays empty.
            for (int i = data.size() - 1; i >= 0; i--) {
                String id = data.get(i).getId();
                if (id != null && id.length() > 0) {
                    lastId = id;
                    break;
                }
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("to_user_id", getChatId());
        params.put("last_id", lastId);

        final class SuccessCallback extends Lambda implements Function1 {
            public SuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                showMessages((ChatMessagesBean) obj, first);
                return Unit.INSTANCE;
            }
        }
        final class ErrorCallback extends Lambda implements Function1 {
            public ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                showLoadError(first);
                return Unit.INSTANCE;
            }
        }
        this.job = ApiClient.Companion.request(ApiClient.companion, "chat/messages", ChatMessagesBean.class, params, new SuccessCallback(), new ErrorCallback(), false, false, null, false, 0);
    }

    /**
     * Reverses the page before use: a page [a, b, c] becomes [c, b, a] in adapter order, so the
     * page's last element lands at its lowest index.
     */
    public final void showMessages(ChatMessagesBean bean, boolean first) {
        if (getView() == null) {
            return;
        }
        List<ChatMsgBean> older = new ArrayList<>();
        if (bean != null && bean.message != null) {
            for (int i = bean.message.size() - 1; i >= 0; i--) {
                older.add(bean.message.get(i));
            }
        }
        // A first load sets the fallback avatar, puts the FAQ card at index 0 (the bottom row)
        // ahead of the messages, removes any error view and replaces the whole list; later pages
        // are appended at the end, above what is shown.
        if (first) {
            this.adapter.systemHeadImg = bean != null ? bean.system_head_img : null;
            List<ChatMsgBean> list = new ArrayList<>();
            if (bean != null && bean.faq != null && !bean.faq.isEmpty()) {
                ChatMsgBean faqItem = new ChatMsgBean();
                faqItem.faqList = bean.faq;
                list.add(faqItem);
            }
            list.addAll(older);
            this.adapter.removeEmptyView();
            this.adapter.setList(list);
        } else {
            this.adapter.addData(older);
        }
        collectImages();
        // A page with no messages ends paging, on a first load too; otherwise the load-more module
        // is reset for the next page.
        if (older.isEmpty()) {
            this.adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            this.adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public final void showLoadError(boolean first) {
        if (getView() == null) {
            return;
        }
        // A failed later page only marks load-more as failed. A failed first load installs an
        // error view as the adapter's empty view, whose tap goes to ErrorViewRetryClickListener
        // with a new LongRef, the icon, the text and the view itself.
        if (!first) {
            this.adapter.getLoadMoreModule().loadMoreFail();
            return;
        }
        View errorView = LayoutInflater.from(requireContext()).inflate(R.layout.widget_status_layout, null, false);
        LottieAnimationView icon = errorView.findViewById(R.id.iv_status_icon);
        TextView text = errorView.findViewById(R.id.iv_status_text);
        icon.setImageResource(R.drawable.status_error_ic);
        text.setText("加载失败，点击重试");
        errorView.setOnClickListener(new ErrorViewRetryClickListener(new Ref.LongRef(), this, icon, text, errorView));
        this.adapter.setEmptyView(errorView);
    }

    public final void collectImages() {
        // Clears first so the list mirrors the adapter exactly; iterating from the end orders the
        // images from the top row down.
        this.images.clear();
        List<ChatMsgBean> data = this.adapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            ChatMsgBean item = data.get(i);
            if ("image".equals(item.getType()) && item.getContent() != null) {
                this.images.add(item.getContent());
            }
        }
    }

    public final void sendMessage() {
        // Text is trimmed, so an empty or whitespace-only entry shows a tip and sends nothing.
        String content = this.input.getText().toString().trim();
        if (content.length() == 0) {
            PopTip.show("请输入内容");
            return;
        }
        ChatRequest chatRequest = new ChatRequest();
        chatRequest.setTo_user_id(getChatId());
        chatRequest.setType("text");
        chatRequest.setContent(content);

        final class SendCallback extends Lambda implements Function1 {
            public SendCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // The input is cleared only after the server returns the message, so a failed send
                // keeps the typed text; a result that arrives after the view is gone, or a null
                // body, is ignored.
                if (getView() == null || obj == null) {
                    return Unit.INSTANCE;
                }
                input.setText("");
                adapter.addData(0, (ChatMsgBean) obj);
                adapter.getRecyclerView().scrollToPosition(0);
                return Unit.INSTANCE;
            }
        }
        final class SendError extends Lambda implements Function1 {
            public SendError() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // The error value is cast to Exception, and its message, possibly null, goes to
                // ErrorToastHandler.
                new ErrorToastHandler(ContentFragment.this).invoke(((Exception) obj).getMessage());
                return Unit.INSTANCE;
            }
        }
        ApiClient.Companion.request(ApiClient.companion, "chat/doSend", ChatMsgBean.class, chatRequest, new SendCallback(), new SendError(), true, false, "发送中...", false, 0);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops a load still running when the view goes; callbacks that still arrive
        // are dropped by the getView() checks.
        if (this.job != null) {
            this.job.cancel((CancellationException) null);
        }
        super.onDestroyView();
    }
}
