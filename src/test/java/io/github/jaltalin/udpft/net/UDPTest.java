/*
 * Checks end to end over port 4951 that the receiver drops a datagram that is no protocol and
 * delivers the next, valid one to its listener.
 */
package io.github.jaltalin.udpft.net;

import static org.junit.Assert.assertEquals;

import io.github.jaltalin.udpft.protocol.Protocol;
import io.github.jaltalin.udpft.protocol.Protocol2;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.Test;

public class UDPTest {

    @Test(timeout = 10000)
    public void skipsWhatIsNoProtocolAndHandsOnTheRest() throws Exception {
        LinkedBlockingQueue<Protocol> got = new LinkedBlockingQueue<>();
        UDPReceiver receiver = new UDPReceiver(4951);
        receiver.addProtocolEventListener(got::add);
        new Thread(receiver).start();
        UDPSender sender = new UDPSender("localhost", 4951);
        // The first two bytes of this datagram are not "01", so getProtocol returns null and
        // nothing is queued; take therefore yields the Protocol2.
        sender.send("no protocol".getBytes());
        Protocol2 protocol = new Protocol2();
        protocol.setContent("hello");
        protocol.sendMessage(sender);
        assertEquals("hello", got.take().getContent());
        sender.close();
        receiver.close();
    }
}
