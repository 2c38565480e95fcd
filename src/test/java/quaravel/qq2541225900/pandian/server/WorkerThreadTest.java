package quaravel.qq2541225900.pandian.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.DefaultBHttpClientConnection;
import org.apache.http.impl.DefaultBHttpServerConnection;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.protocol.HttpProcessorBuilder;
import org.apache.http.protocol.HttpService;
import org.apache.http.protocol.ResponseConnControl;
import org.apache.http.protocol.ResponseContent;
import org.apache.http.protocol.UriHttpRequestHandlerMapper;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

public class WorkerThreadTest {

    @Test
    public void servesEveryRequestOnOneConnectionUntilTheClientCloses() throws Exception {
        UriHttpRequestHandlerMapper handlers = new UriHttpRequestHandlerMapper();
        handlers.register("*", (request, response, context) ->
                response.setEntity(new StringEntity("hello " + request.getRequestLine().getUri())));
        HttpService service = new HttpService(HttpProcessorBuilder.create()
                .add(new ResponseContent()).add(new ResponseConnControl()).build(), handlers);

        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            DefaultBHttpClientConnection client = new DefaultBHttpClientConnection(8 * 1024);
            client.bind(new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort()));
            DefaultBHttpServerConnection server = new DefaultBHttpServerConnection(8 * 1024);
            server.bind(listener.accept());
            WorkerThread worker = new WorkerThread(service, server);
            worker.start();

            for (String path : new String[]{"/a", "/b"}) {
                client.sendRequestHeader(new BasicHttpRequest("GET", path));
                client.flush();
                HttpResponse response = client.receiveResponseHeader();
                client.receiveResponseEntity(response);
                assertEquals(200, response.getStatusLine().getStatusCode());
                assertEquals("hello " + path, EntityUtils.toString(response.getEntity()));
            }
            client.close();
            worker.join(5000);
            assertFalse(worker.isAlive());
            assertFalse(server.isOpen());
        }
    }
}
