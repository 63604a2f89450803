/*
 * Robolectric tests, run with a paused main looper, that drive the support chat screen and the
 * messages home screen against a StubServer started fresh for each test. Before each test, setUp
 * pins ApiConfig's cached base URL to the first configured entry and installs a login token, and
 * only then does any activity get built. Each test then waits on live adapter state through
 * waitFor, which advances both real time and main-looper time. The test checks the server's
 * recorded requests to confirm which endpoint a user action reached.
 */
package app.ui.content;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.content.ContentFragment;
import app.ui.page.main.chat.ChatFragment;

import com.ralsatia.daxiang.saohuo.R;
import com.ralsatia.qz.app.MyApp;
import com.ralsatia.qz.bean.TokenBean;
import com.ralsatia.qz.bean.response.ChatMsgBean;
import com.ralsatia.qz.ui.chat.ChatActivity;
import com.ralsatia.qz.ui.chat.MsgHomeActivity;
import com.ralsatia.qz.ui.preview.PreviewImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)

public class ChatJobsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test sees only the requests it caused
     * itself.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {

        server = StubServer.start();
        // This runs before any activity exists, so every request made in the tests resolves
        // against this one base URL.
        app.net.ApiConfig.cachedBaseUrl = app.net.ApiConfig.baseUrls.get(0);

        // Assigned straight to the static field; the token has to be in place before ChatActivity
        // or MsgHomeActivity starts loading.
        TokenBean token = new TokenBean();
        token.token = "token-2";
        MyApp.token = token;
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears any default handler installed while the app ran, so it cannot carry over into the
        // next test in the same JVM.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Polls up to 250 times. Each round sleeps 20 ms of real time, so background network threads
     * can progress, and runs 20 ms of paused main-looper work, so their posted callbacks reach the
     * UI. That gives a budget of about 5 s. On timeout it prints the recorded requests before the
     * assertion fails.
     */
    private void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        if (!done.getAsBoolean()) System.out.println("requests: " + server.requests());
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void supportChat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("KEY_CHAT_ID", "-1");
        intent.putExtra("KEY_CHAT_TITLE", "在线客服");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The fragment in frag_content is cast to ChatFragment but kept as a ContentFragment,
        // because only adapter and view access is needed.
        ContentFragment fragment = (ChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_content);
        // This is the adapter's live list, so the lambdas below see it grow as pages arrive.
        List<ChatMsgBean> data = fragment.getAdapter().getData();
        // A first page is at least 11 items: the FAQ card plus ten messages.
        waitFor(() -> data.size() >= 11);
        // FAQ card newest, then messages 12..3 newest first; older ones load on scroll
        assertEquals(ChatMsgBean.FAQ, data.get(0).getItemType());
        assertEquals("12", data.get(1).getId());
        RecyclerView list = fragment.getView().findViewById(R.id.rv);
        // Scrolling to the oldest visible item triggers the older page. The list then reaches 13,
        // and because it is ordered newest first, message "1" ends at index 12.
        list.scrollToPosition(fragment.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> data.size() == 13);
        assertEquals("1", data.get(12).getId());
        // The full history holds two image messages, and the preview later pages across exactly
        // these two.
        assertEquals(2, fragment.getImages().size());

        EditText input = fragment.getView().findViewById(R.id.et);
        input.setText("无法登录");
        // The send button inserts the typed text at index 0 as a ME item, so the count goes from
        // 13 to 14.
        fragment.getView().findViewById(R.id.tv).performClick();
        waitFor(() -> data.size() == 14);
        assertEquals("无法登录", data.get(0).getContent());
        assertEquals(ChatMsgBean.ME, data.get(0).getItemType());
        assertEquals("chat/doSend", server.requests().get(server.requests().size() - 1).path);

        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        int imagePosition = -1;
        // The first image message found in newest-first order is scrolled into view, so that its
        // view holder is bound before it is clicked.
        for (int i = 0; i < data.size(); i++) if ("image".equals(data.get(i).getType())) { imagePosition = i; break; }
        rv.scrollToPosition(imagePosition);
        shadowOf(Looper.getMainLooper()).idle();
        View image = rv.findViewHolderForAdapterPosition(imagePosition).itemView.findViewById(R.id.iv_content_image);
        image.performClick();
        // Robolectric records the started intent instead of launching it, so the preview activity
        // is built from that intent by hand.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // The click fills the static image list and position on PreviewImageActivity, and the
        // clicked message's URL must sit at that position.
        assertEquals(data.get(imagePosition).getContent(), PreviewImageActivity.getImageUrls().get(PreviewImageActivity.position));
        PreviewImageActivity previewActivity = Robolectric.buildActivity(PreviewImageActivity.class, preview).setup().get();
        ViewPager pager = previewActivity.findViewById(R.id.vp);
        assertEquals(PreviewImageActivity.position, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void messagesHome() throws Exception {
        MsgHomeActivity activity = Robolectric.buildActivity(MsgHomeActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The adapter may be attached only after the response arrives, so the null check guards
        // the count read.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // This runs pending layout so that the row at position 0 has a bound view holder.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertEquals("系统维护通知", title.getText().toString());
        // The root's second child is the row whose click opens the chat with id "-1", as asserted
        // below.
        View row = ((android.view.ViewGroup) activity.getBinding().getRoot()).getChildAt(1);
        row.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("-1", chat.getStringExtra("KEY_CHAT_ID"));
    }
}
