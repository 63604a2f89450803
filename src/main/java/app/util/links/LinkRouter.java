/*
 * Turns a link string into navigation. Web links go to an external viewer, and app-specific
 * schemes open the matching screen with an id cut from the link. The static openUrl and openAd
 * both enter through openUrl$default, which fills in the optional name before calling the private
 * router.
 */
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LinkRouter {

    public static final Companion companion = new Companion(null);

    public static void openUrl(Context context, String url) {
        // Mask 4 marks the third argument as defaulted, so name becomes null.
        Companion.openUrl$default(companion, context, url, null, 4);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        public final void openAd(Context context, AdBean adBean) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(adBean, "adBean");
            // A null ad link throws here instead of reaching the router.
            String link = adBean.getLink();
            Intrinsics.checkNotNullExpressionValue(link, "adBean.link");
            Companion.openUrl$default(this, context, link, (String) null, 4);
        }

        /**
         * Kotlin default-argument bridge: bit 4 of mask stands for the name parameter, and other
         * bits are ignored.
         */
        public static void openUrl$default(Companion companion, Context context, String url, String name, int mask) {
            if ((mask & 4) != 0) {
                name = null;
            }

            companion.openUrl(context, url, name);
        }

        // Web links open in the browser; app schemes open the matching screen.
        private void openUrl(Context context, String url, String name) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            if (!StringsKt.startsWith(url, "https://", false) && !StringsKt.startsWith(url, "http://", false)) {
                if (StringsKt.indexOf(url, "original://", 0, false) > -1) {
                    String postId = StringsKt.replace(url, "original://", "", false);
                    OriginalDetailActivity.launcher.start(context, postId, null);
                } else if (StringsKt.indexOf(url, "buyvip:", 0, false) > -1) {
                    VipActivity.launch(context);
                } else if (StringsKt.indexOf(url, "share:", 0, false) > -1) {
                    ShareActivity.start(context);
                } else if (StringsKt.indexOf(url, "accountimg:", 0, false) > -1) {
                    IDcardActivity.start(context);
                } else if (StringsKt.indexOf(url, "bindphone:", 0, false) > -1) {
                    PhoneActivity.Companion.start(context, "bind");
                } else if (StringsKt.indexOf(url, "special:", 0, false) > -1) {
                    String topicId = StringsKt.replace(url, "special://", "", false);
                    TopicDetailActivity.Companion.start(context, topicId, null);
                } else if (StringsKt.indexOf(url, "movie:", 0, false) > -1) {
                    String videoId = StringsKt.replace(url, "movie://", "", false);
                    VideoDetailActivity.start(context, videoId);
                } else if (StringsKt.indexOf(url, "post://add", 0, false) > -1) {
                } else if (StringsKt.indexOf(url, "post://home", 0, false) > -1) {
                    String userId = StringsKt.replace(url, "post://home", "", false);
                    UserHomeActivity.start(context, userId);
                } else if (StringsKt.indexOf(url, "post:", 0, false) > -1) {
                    String postId = StringsKt.replace(url, "post://", "", false);
                } else if (StringsKt.indexOf(url, "game://", 0, false) > -1) {
                } else if (StringsKt.indexOf(url, "gamevip://", 0, false) > -1) {
                }
            } else {
                // ACTION_VIEW with the new-task flag lets a non-Activity context open the link. If
                // no app can handle it, startActivity throws.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
        }
    }
}
