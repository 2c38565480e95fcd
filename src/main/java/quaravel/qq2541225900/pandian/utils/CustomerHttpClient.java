/*
 * Sends one record to a fixed server as a form-encoded POST carrying the device id, a message and
 * a count. recordRecord blocks until the response arrives or a 10-second timeout hits, so on
 * Android it must run off the main thread. A non-200 status or any I/O failure reaches the caller
 * as IOException. The response body is read and discarded, and the connection is always
 * disconnected.
 */
package quaravel.qq2541225900.pandian.utils;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class CustomerHttpClient {
    private static final String RECORD_URL = "http://inventory.example:10116/Bjinventory/record";

    /**
     * 记录操作：设备号、内容和数量以表单 POST 给服务器；失败时抛出 IOException
     */
    public static void recordRecord(Context context, String message, String count) throws IOException {
        // Uri.Builder percent-encodes each value, so a message "a b&c" goes out as
        // message=a%20b%26c.
        String form = new Uri.Builder()
                .appendQueryParameter("imei", DeviceIdUtil.getIMEI(context))
                .appendQueryParameter("message", message)
                .appendQueryParameter("count", count)
                .build().getEncodedQuery();
        HttpURLConnection connection = (HttpURLConnection) new URL(RECORD_URL).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream os = connection.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("record: HTTP " + status);
            }
            HttpClientUtil.read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }
}
