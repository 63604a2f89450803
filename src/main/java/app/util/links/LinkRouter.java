package app.util.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralsatia.qz.bean.AdBean;
import com.ralsatia.qz.ui.me.IDcardActivity;
import com.ralsatia.qz.ui.me.ShareActivity;
import com.ralsatia.qz.ui.me.VipActivity;
import com.ralsatia.qz.ui.me.settings.PhoneActivity;
import com.ralsatia.qz.ui.original.OriginalDetailActivity;
import com.ralsatia.qz.ui.topic.TopicDetailActivity;
import com.ralsatia.qz.ui.userhome.UserHomeActivity;
import com.ralsatia.qz.ui.video_detail.VideoDetailActivity;

import o.s.c.f;
import o.s.c.j;

/**
 * Sends ad and in-app links either to the browser or to an app screen.
 */
public final class LinkRouter {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(f constructorMarker) {
        }

        public final void openAd(Context context, AdBean adBean) {
            j.e(context, "context");
            j.e(adBean, "adBean");
            String link = adBean.getLink();
            j.d(link, "adBean.link");
            // Mask bit 4 marks the name argument as omitted, so null is used.
            Companion.openUrl$default(this, context, link, (String) null, 4);
        }

        /**
         * When bit 4 of mask is set, the given name is replaced by null.
         */
        public static void openUrl$default(Companion companion, Context context, String url, String name, int mask) {
            if ((mask & 4) != 0) {
                name = null;
            }

            companion.openUrl(context, url, name);
        }

        // Web links open in the browser; app schemes open the matching screen.
        private void openUrl(Context context, String url, String name) {
            j.e(context, "context");
            j.e(url, "url");
            if (!o.x.f.y(url, "https://", false, 2) && !o.x.f.y(url, "http://", false, 2)) {
                // The tests run in this order and the first match picks the screen, so a link that
                // fits two schemes goes to the earlier one.
                if (o.x.f.j(url, "original://", 0, false, 6) > -1) {
                    String postId = o.x.f.r(url, "original://", "", false, 4);
                    OriginalDetailActivity.Companion.start(context, postId, null);
                } else if (o.x.f.j(url, "buyvip:", 0, false, 6) > -1) {
                    VipActivity.launch(context);
                } else if (o.x.f.j(url, "share:", 0, false, 6) > -1) {
                    ShareActivity.start(context);
                } else if (o.x.f.j(url, "accountimg:", 0, false, 6) > -1) {
                    IDcardActivity.start(context);
                } else if (o.x.f.j(url, "bindphone:", 0, false, 6) > -1) {
                    PhoneActivity.Companion.start(context, "bind");
                } else if (o.x.f.j(url, "post:", 0, false, 6) > -1) {
                    String postId = o.x.f.r(url, "post://", "", false, 4);
                } else if (o.x.f.j(url, "special:", 0, false, 6) > -1) {
                    String topicId = o.x.f.r(url, "special://", "", false, 4);
                    TopicDetailActivity.Companion.start(context, topicId, null);
                } else if (o.x.f.j(url, "movie:", 0, false, 6) > -1) {
                    String videoId = o.x.f.r(url, "movie://", "", false, 4);
                    VideoDetailActivity.start(context, videoId);
                } else if (o.x.f.j(url, "post://add", 0, false, 6) > -1) {
                } else if (o.x.f.j(url, "post://home", 0, false, 6) > -1) {
                    String userId = o.x.f.r(url, "post://home", "", false, 4);
                    UserHomeActivity.start(context, userId);
                } else if (o.x.f.j(url, "game://", 0, false, 6) > -1) {
                } else if (o.x.f.j(url, "gamevip://", 0, false, 6) > -1) {
                }
            } else {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is needed because the context may be an
                // Application rather than an Activity.
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
        }
    }
}
