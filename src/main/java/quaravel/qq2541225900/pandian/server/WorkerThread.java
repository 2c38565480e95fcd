/*
 * Serves one HTTP server connection on its own thread. Each incoming request goes to the given
 * HttpService until the thread is interrupted, the connection closes, or an I/O or protocol error
 * ends the loop. Errors are printed to standard error, and the connection is shut down on every
 * exit path.
 */
package quaravel.qq2541225900.pandian.server;

import java.io.IOException;

import org.apache.http.ConnectionClosedException;
import org.apache.http.HttpException;
import org.apache.http.HttpServerConnection;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpService;

/**
 * Server的工作线程
 */
public class WorkerThread extends Thread {

	private final HttpService httpservice;
	private final HttpServerConnection conn;

	public WorkerThread(final HttpService httpservice, final HttpServerConnection conn) {
		this.httpservice = httpservice;
		this.conn = conn;
	}

	@Override
	public void run() {
		// One context is reused for every request on this connection, so attributes stored in it
		// persist from request to request.
		HttpContext context = new BasicHttpContext();
		try {

			// Thread.interrupted() also clears the interrupt flag as it reads it.
			while (!Thread.interrupted() && this.conn.isOpen()) {
				this.httpservice.handleRequest(this.conn, context);
			}
		} catch (ConnectionClosedException ex) {
			System.err.println("Client closed connection");
		} catch (IOException ex) {
			System.err.println("I/O error: " + ex.getMessage());
		} catch (HttpException ex) {
			System.err.println("Unrecoverable HTTP protocol violation: " + ex.getMessage());
		} finally {
			try {
				// Shutting down in finally releases the connection whichever way the loop ended,
				// and a failure while closing is ignored.
				this.conn.shutdown();
			} catch (IOException ignore) {
			}
		}
	}

}
