/*
 * Checks which screen LinkRouter.openUrl starts for each kind of link, by launching a bare
 * activity under Robolectric and reading the intent it started. The open helper does the launch
 * and returns that intent, and target reduces it to a string that can be compared. Most assertions
 * compare a class name, the web links compare the view action, and the unhandled links expect
 * nothing at all.
 */
package app.util.links;

import android.app.Activity;
import android.app.Application;
import org.robolectric.Robolectric;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.util.links.LinkRouter;

import com.ralsatia.qz.ui.me.IDcardActivity;
import com.ralsatia.qz.ui.me.ShareActivity;
import com.ralsatia.qz.ui.me.VipActivity;
import com.ralsatia.qz.ui.original.OriginalDetailActivity;
import com.ralsatia.qz.ui.topic.TopicDetailActivity;
import com.ralsatia.qz.ui.userhome.UserHomeActivity;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkRouterTest {
    /**
     * Builds a fresh activity on each call, so an intent left over from an earlier link is never
     * read back; the result is null when openUrl starts nothing.
     */
    private Intent open(String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkRouter.openUrl(activity, url);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String target(String url) {
        Intent intent = open(url);
        // An explicit intent yields its component's class name; an implicit one, like those for
        // the http links below, has no component and yields its action instead.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void routes() {
        assertEquals(Intent.ACTION_VIEW, target("http://www.alpha.example/"));
        assertEquals(Intent.ACTION_VIEW, target("https://www.alpha.example/"));
        Intent original = open("original://1");
        assertEquals(OriginalDetailActivity.class.getName(), original.getComponent().getClassName());
        assertEquals(TopicDetailActivity.class.getName(), target("special://2"));
        assertEquals(VideoDetailActivity.class.getName(), target("movie://103"));
        assertEquals(VipActivity.class.getName(), target("buyvip:"));
        assertEquals(ShareActivity.class.getName(), target("share:"));
        assertEquals(IDcardActivity.class.getName(), target("accountimg:"));
        // This screen is compared by its fully qualified name string rather than by a class
        // literal.
        assertEquals("com.ralsatia.qz.ui.me.settings.PhoneActivity", target("bindphone:"));
        Intent home = open("post://home1");
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        // Both of these links start no activity, so target returns null.
        assertNull(target("post://add"));
        assertNull(target("game://1"));
    }
}
