/*
 * Stands in for the native MainEntry.Init of the IM engine (libpjim): the engine keeps the
 * options (server address, data folder, timeout). The server is the in-process ImServer, so the
 * address is recorded and never dialled.
 */
package pjim;

import com.taldalia.sdk.entry.MainEntry;
import com.taldalia.sdk.entry.SDKOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MainEntry.class)
public class ShadowMainEntry {

    @Implementation
    protected int Init(SDKOptions options) {
        ImEngine.get().init(options);
        return 0;
    }
}
