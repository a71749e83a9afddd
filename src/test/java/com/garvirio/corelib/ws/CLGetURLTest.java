/*
 * Checks CLGetURL's asynchronous reference lookup against the local MPlus server, configured so
 * that only chapter-12 resolves. A known reference reaches onSuccess with its configured URL, and
 * an unknown one asked next reaches onFailed with the 401 error.
 */
package com.garvirio.corelib.ws;

import static com.garvirio.corelib.MPlusTestHost.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garvirio.corelib.MPlusTestHost;
import com.garvirio.corelib.http.CLIResponseHttp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The test starts the MPlus services itself against the stand-in (MPlusTestHost).
@Config(application = android.app.Application.class)
public class CLGetURLTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The lookup a push tap makes (PushFragmentActivity): an unknown reference fails, whatever came before. */
    @Test
    public void anUnknownReferenceAfterAKnownOneFails() throws Exception {
        MPlusTestHost.server("url.chapter-12", "https://guide.example/chapters/12");
        MPlusTestHost.startServices(app);
        List<String> results = new ArrayList<>();
        // The listener appends every outcome to results in arrival order, a failure as "failed: "
        // followed by the error.
        CLIResponseHttp listener = new CLIResponseHttp() {
            @Override
            public void onSuccess(String url) {
                results.add(url);
            }

            @Override
            public void onFailed(String response, String error) {
                results.add("failed: " + error);
            }
        };

        CLGetURL.getInstance().mpGetUrlWSAsync(app, "chapter-12", listener);
        await(() -> results.size() == 1);
        // The second lookup starts only after the first result has arrived, so the order in
        // results is fixed.
        CLGetURL.getInstance().mpGetUrlWSAsync(app, "chapter-99", listener);
        await(() -> results.size() == 2);
        assertEquals(List.of("https://guide.example/chapters/12", "failed: error 401"), results);
    }
}
