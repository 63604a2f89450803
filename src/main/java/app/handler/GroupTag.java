/*
 * An immutable value holder for an int icon, a title and a subtitle. Its equality, hash and text
 * form are all derived from these three fields.
 */
package app.handler;

import kotlin.jvm.internal.Intrinsics;

public final class GroupTag {
    public final int ico;
    public final String title;
    public final String sub;

    public GroupTag(final int ico, final String title, final String sub) {
        this.ico = ico;
        this.title = title;
        this.sub = sub;
    }

    @Override
    public boolean equals(final Object obj) {
        // Two tags are equal when the icon ints match and both strings match, with null equal only
        // to null.
        return this == obj || (obj instanceof GroupTag && this.ico == ((GroupTag)obj).ico && Intrinsics.areEqual(this.title, ((GroupTag)obj).title) && Intrinsics.areEqual(this.sub, ((GroupTag)obj).sub));
    }

    @Override
    public int hashCode() {
        final int ico = this.ico;
        final String title = this.title;
        int j = 0;
        int hashCode;
        if (title != null) {
            hashCode = title.hashCode();
        }
        else {
            hashCode = 0;
        }
        final String sub = this.sub;
        if (sub != null) {
            j = sub.hashCode();
        }
        // A null string hashes as 0. For example, ico 1 with both strings null gives (1*31+0)*31+0
        // = 961.
        return (ico * 31 + hashCode) * 31 + j;
    }

    @Override
    public String toString() {
        // Produces text such as GroupTag(ico=1, title=A, sub=B).
        final StringBuilder builder = new StringBuilder("GroupTag(ico=");
        builder.append(this.ico);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", sub=");
        builder.append(this.sub);
        builder.append(")");
        return builder.toString();
    }
}
