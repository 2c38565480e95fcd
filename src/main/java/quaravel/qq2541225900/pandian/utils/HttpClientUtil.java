/*
 * Issues GET requests and reads response bodies as UTF-8 text, turning every failure into a JSON
 * error string rather than an exception. doGet applies 10-second connect and read timeouts. A
 * non-200 status or an IOException yields {"code":-2,"msg":...}. read is shared with
 * CustomerHttpClient and closes the stream it is given.
 */
package quaravel.qq2541225900.pandian.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientUtil {
    private static final int TIMEOUT = 10000;

    /**
     * GET 请求，返回响应体；请求失败时返回 {"code":-2,"msg":…}，调用方按超时处理
     */
    public static String doGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return failure("HTTP " + status);
            }
            return read(connection.getInputStream());
        } catch (IOException e) {
            // getMessage may be null; String.valueOf in failure turns that into the text "null".
            return failure(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The body is decoded as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        }
    }

    private static String failure(String msg) {
        try {
            return new JSONObject().put("code", -2).put("msg", String.valueOf(msg)).toString();
        } catch (JSONException e) {
            // Keeps the same {"code":-2} shape even if building the JSON fails.
            return "{\"code\":-2,\"msg\":\"\"}";
        }
    }
}
