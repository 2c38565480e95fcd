package quaravel.qq2541225900.pandian;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the inventory stand-in (stubs/server) as its own process for the tests, unless one is
 * already listening, and waits until it answers.
 */
final class StubServer {
    /**
     * The folder the server keeps its state in; tests read its upload folders and record.log.
     */
    static final File STATE = new File("target/stub-server");
    private static Process process;

    private StubServer() {
    }

    /**
     * synchronized so that callers on two threads cannot both find the port closed and start two
     * servers.
     */
    static synchronized void ensureRunning() throws Exception {
        // A server already on the port is reused, and process is then left unset.
        if (listening()) {
            return;
        }
        String java = System.getProperty("java.home") + "/bin/java";
        process = new ProcessBuilder(java, "-cp", "target/stub-lib/sqlite-jdbc.jar",
                "stubs/server/InventoryServer.java", STATE.getPath())
                .redirectErrorStream(true)
                .redirectOutput(new File("target/stub-server.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long deadline = System.currentTimeMillis() + 60_000;
        while (!listening()) {
            // An early exit or the 60-second deadline ends in an exception pointing at the
            // server's log file.
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("the stand-in server did not start: see target/stub-server.log");
            }
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            // Each probe waits at most 200 ms for the connection.
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
