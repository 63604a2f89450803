/*
 * Holds the shared static cdnHeader string; INSTANCE is its only object.
 */
package base.config;

public final class CdnConfig {
    public static final CdnConfig INSTANCE = new CdnConfig();
    public static String cdnHeader;

    private CdnConfig() {
    }
}
