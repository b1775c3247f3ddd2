/*
 * Checks the two messages a screen toasts when a request fails: a network failure when nothing
 * answers, and a parse error when the answer has the wrong shape. Both cases launch MainActivity,
 * whose update check makes the request and shows the toast. The first test stops StandInServer and
 * sets proxy system properties, and its finally block starts the server again so later tests still
 * have a backend.
 */
package com.brivodor.brivodor.network;

import static org.junit.Assert.assertTrue;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import brivodor.server.StandInServer;

/** How a failed request becomes the message a screen shows (the main screen's update check toasts it). */
public class RxObserverTest extends AppTest {

    @Test
    public void anUnreachableBackendIsReportedAsANetworkFailure() throws Exception {
        // A free port is found by binding port 0 and then closing the socket, so nothing listens
        // on it afterwards.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // With the server stopped and the proxy pointing at the closed port, every connection is
        // refused instead of answered.
        StandInServer.stop();
        try {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(closed));
            start(MainActivity.class);
            assertTrue(lastToast(), ShadowToast.showedToast("网络连接失败，请检查网络"));
        } finally {
            // Runs even when the assertion fails, so a failure here does not leave later tests
            // without a backend.
            StandInServer.start();
        }
    }

    @Test
    public void anAnswerOfTheWrongShapeIsReportedAsAParseError() throws Exception {
        // Overwrites the backend's version entry with a plain string, so the update check gets an
        // answer it cannot read into its expected shape.
        StandInServer.backend().db.addProperty("version", "1.0.2");
        start(MainActivity.class);
        assertTrue(lastToast(), ShadowToast.showedToast("数据解析错误"));
    }
}
