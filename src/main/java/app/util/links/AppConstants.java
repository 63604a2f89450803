/*
 * Mutable static strings holding a contact address and a notice text.
 */
package app.util.links;

public final class AppConstants {
    public static String supportEmail = "contact@mail.example";
    public static String noticeText = "请保存用户凭证避免开车迷路";
}
