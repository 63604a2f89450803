/*
 * Wraps one token string that survives parcelling: writeToParcel writes it, and CREATOR builds a
 * new bean through the Parcel constructor, which reads it back.
 */
package com.ralsatia.qz.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's token, sent with every request and kept under "USER_TOKEN".
 */
public class TokenBean implements Parcelable {
    /**
     * May be null; writeString and readString carry null through unchanged.
     */
    public String token;

    public TokenBean() { }

    public TokenBean(Parcel in) {
        token = in.readString();
    }

    public static final Creator<TokenBean> CREATOR = new Creator<TokenBean>() {
        @Override
        public TokenBean createFromParcel(Parcel in) {
            return new TokenBean(in);
        }

        @Override
        public TokenBean[] newArray(int size) {
            return new TokenBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }
}
