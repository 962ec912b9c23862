/*
 * Stands in for the native FileService of the IM engine (libpjim): it keeps the observers of
 * offline file transfers, the only part of the service the app calls.
 */
package pjim;

import com.taldalia.sdk.file.FileCBInterface;
import com.taldalia.sdk.file.FileService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FileService.class)
public class ShadowFileService {

    private final ImEngine engine = ImEngine.get();

    @Implementation
    protected boolean SetObserver(FileCBInterface fcb) {
        return engine.addObserver(engine.file, fcb);
    }

    @Implementation
    protected boolean UnsetObserver(FileCBInterface fcb) {
        return engine.removeObserver(engine.file, fcb);
    }
}
