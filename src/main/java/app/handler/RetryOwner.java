package app.handler;

/**
 * What RetryClickListener reloads: a host that shows a status animation and reloads its data.
 */
public final class RetryOwner {
    public final Host host;

    public RetryOwner(Host host) {
        this.host = host;
    }

    public interface Host {
        void showStatus(int rawRes);

        void reload();
    }
}
