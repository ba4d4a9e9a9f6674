package games.binding;

import com.google.android.gms.internal.games.zzfd;
import com.google.android.gms.internal.games.zzfe;

/**
 * Creates {@link ClientCallbacks} bound to one {@link GamesClientHandle}; every
 * {@link #zzag()} call returns a fresh instance.
 */
public final class ResultFactory extends zzfe {
    public final GamesClientHandle client;

    /**
     * @param client the client each created callback is bound to
     */
    public ResultFactory(GamesClientHandle client) {
        this.client = client;
    }

    @Override
    public final zzfd zzag() {
        return new ClientCallbacks(client);
    }
}
