/*
 * Performs one blocking HTTP request with HttpURLConnection and passes the decoded response body
 * to a CLIResponseHttp callback on the calling thread. sendRequest opens an instrumented
 * connection and sets the method, the read timeout and the two optional headers. It then connects,
 * writes the body for methods that carry one, and reads either the normal stream or the error
 * stream depending on the status. Exceptions are caught and routed to onFailed, and an opened
 * connection is disconnected in the finally block.
 */
package com.garvirio.corelib.http;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.garvirio.corelib.util.CLUtilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class CLRequest {
    public static void sendRequest(String method, String url, String param, String header1, String header2, int timeout, CLIResponseHttp listeners) {
        InputStream in = null;
        HttpURLConnection connection = null;
        try {
            URL urlObj = new URL(url);
            Log.v("cccccccccccccccccccc","Posting '" + param + "' to " + urlObj);
            // The bytes use the platform default charset and are built even for GET and HEAD,
            // where they are never sent.
            byte[] request = param.getBytes();
            Log.e("URL", "> " + urlObj);

            // Wrapping with Firebase Performance records timing for this request.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObj.openConnection());

            // Output is enabled, and the body written after the connection is made, only for
            // methods other than GET and HEAD.
            boolean hasBody = !"GET".equals(method) && !"HEAD".equals(method);
            connection.setDoOutput(hasBody);
            connection.setUseCaches(false);
            // A timeout of 0 keeps the connection's default read timeout; only the read timeout is
            // set here, not the connect timeout.
            if(timeout!=0)
                connection.setReadTimeout(timeout);
            if(!header1.equals(""))
                connection.setRequestProperty("Accept-Encoding",header1);

            if(!header2.equals(""))
                connection.setRequestProperty("Content-Type",header2);

            // The method has to be set before connect, since HttpURLConnection rejects that change
            // once connected.
            connection.setRequestMethod(method);

            connection.connect();
            if (hasBody) {
                OutputStream out = connection.getOutputStream();
                out.write(request);
                out.close();
            }

            int status = connection.getResponseCode();
            // Only 200 reaches onSuccess. Any other status reaches onFailed with the error body.
            if (status == HttpURLConnection.HTTP_OK) {
                String encoding = connection.getContentEncoding();
                if ("gzip".equals(encoding)) {
                    in = new GZIPInputStream(connection.getInputStream());
                } else if ("deflate".equals(encoding)) {
                    in = new InflaterInputStream(connection.getInputStream(), new Inflater(true));
                } else {
                    in = connection.getInputStream();
                }
                listeners.onSuccess(CLUtilities.getInstance().streamToString(in));
            } else {
                in = connection.getErrorStream();
                listeners.onFailed(CLUtilities.getInstance().streamToString(in), "HTTP " + status);
            }

            if (in != null)
                in.close();


        } catch (Exception e) {
            e.printStackTrace();
            listeners.onFailed(CLUtilities.getInstance().streamToString(in), e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
