package app.io;

import java.io.InputStream;

import data.stream.handles.Handle;

/**
 * A named data source that opens its contents as a stream and exposes its handle.
 */
interface DataSource {
    /**
     * The name that identifies this source.
     */
    String getName();

    /**
     * Opens the source's contents as a new input stream.
     */
    InputStream openStream();

    Handle getHandle();
}
