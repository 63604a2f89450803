/*
 * Once a pattern is set, the view installs itself as an InputFilter. Each edit is checked by
 * building the text it would produce and matching the whole of it against the pattern. The pattern
 * comes from the explicit regex attribute first, and otherwise from a named type that regexOf
 * maps.
 */
package com.ralsatia.library_base.widget.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * An edit text that only takes input whose resulting text matches a regular expression, given as
 * app:inputRegex or app:regexType (mobile, count, chinese, english, name, nonnull).
 */
public class RegexEditText extends AppCompatEditText implements InputFilter {

    /**
     * The whole text in progress must match, so partial input has to pass: a 1 followed by up to
     * 10 digits accepts "138" and rejects a first digit of 2.
     */
    private static final String REGEX_MOBILE = "[1]\\d{0,10}";
    /**
     * The first digit is 1 to 9, so a leading zero can't be typed.
     */
    private static final String REGEX_COUNT = "[1-9]\\d*";
    private static final String REGEX_CHINESE = "[\\u4e00-\\u9fa5]*";
    private static final String REGEX_ENGLISH = "[a-zA-Z]*";
    private static final String REGEX_NAME = "[\\u4e00-\\u9fa5a-zA-Z0-9]*";
    /**
     * One or more non-whitespace characters, so whitespace can't be typed.
     */
    private static final String REGEX_NONNULL = "\\S+";

    private Pattern pattern;

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            String regex = attrs.getAttributeValue(ns, "inputRegex");
            if (regex != null) {
                setInputRegex(regex);
            } else {
                // regexType counts only when inputRegex is absent; an unknown type yields null and
                // installs no filter.
                String type = attrs.getAttributeValue(ns, "regexType");
                if (type != null) {
                    setInputRegex(regexOf(type));
                }
            }
        }
    }

    private static String regexOf(String type) {
        switch (type) {
            case "mobile":
                return REGEX_MOBILE;
            case "count":
                return REGEX_COUNT;
            case "chinese":
                return REGEX_CHINESE;
            case "english":
                return REGEX_ENGLISH;
            case "name":
                return REGEX_NAME;
            case "nonnull":
                return REGEX_NONNULL;
            default:
                return null;
        }
    }

    private void setInputRegex(String regex) {
        // A null or empty regex clears the pattern; a filter installed earlier stays but then
        // passes everything.
        if (regex == null || regex.isEmpty()) {
            pattern = null;
            return;
        }
        pattern = Pattern.compile(regex);
        InputFilter[] filters = getFilters();
        // Skips re-adding when already installed, so repeated calls don't stack the filter; the
        // pattern is still replaced.
        for (InputFilter filter : filters) {
            if (filter == this) {
                return;
            }
        }
        // Appended after the existing filters so they keep running, e.g. a maxLength filter.
        InputFilter[] added = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, added, 0, filters.length);
        added[filters.length] = this;
        setFilters(added);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (pattern == null) {
            return source;
        }
        // The would-be text is the part before dstart, then the inserted range, then the part
        // after dend, e.g. dest "13" with "8" typed at the end gives "138".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // An empty result is always accepted, so clearing the field works even under patterns that
        // need at least one character.
        if (result.isEmpty() || pattern.matcher(result).matches()) {
            return source;
        }
        // A rejected insertion is dropped whole; a deletion has an empty source anyway, so it goes
        // through even when the result fails the pattern.
        return "";
    }
}
