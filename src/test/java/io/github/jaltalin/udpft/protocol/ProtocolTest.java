/*
 * Round-trips each kind through returnByteArray and getProtocol, and checks which malformed
 * packets read as null.
 */
package io.github.jaltalin.udpft.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ProtocolTest {

    @Test
    public void eachKindReadsBack() {
        for (Protocol sent : new Protocol[] {new Protocol0(), new Protocol1(), new Protocol2()}) {
            sent.setSender("ann");
            sent.setRecipient("bob");
            sent.setContent("hi \u00e9");
            Protocol read = Protocol.getProtocol(sent.returnByteArray());
            assertEquals(sent.getClass(), read.getClass());
            assertEquals("ann", read.getSender());
            assertEquals("bob", read.getRecipient());
            // Content is compared after a round trip through the platform charset, since packets
            // are decoded with it.
            assertEquals(new String(sent.getContent().getBytes()), read.getContent());
        }
    }

    @Test
    public void otherVersionUnknownNumberOrBadFieldReadsAsNull() {
        byte[] version = new Protocol0().returnByteArray();
        version[1] = '2';
        assertNull(Protocol.getProtocol(version));
        byte[] number = new Protocol0().returnByteArray();
        number[4] = '9';
        assertNull(Protocol.getProtocol(number));
        // Here the kind field reads "  x", which fails integer parsing.
        assertNull(Protocol.getProtocol("01  x".getBytes()));
        // This 500-byte packet has a length field claiming 990 characters, more than the 450-byte
        // content area holds.
        assertNull(Protocol.getProtocol(String.format("01%3d%15d%480s", 0, 990, "").getBytes()));
    }

    @Test
    public void protocol0CutsLongContent() {
        Protocol0 sent = new Protocol0();
        sent.setContent("x".repeat(450));
        // 450 characters come back as 445 plus "...", 448 in all.
        assertEquals("x".repeat(445) + "...", Protocol.getProtocol(sent.returnByteArray()).getContent());
        sent.setContent("\u00e9".repeat(300));
        // No assertion: the test passes as long as packing 300 non-ASCII characters does not
        // throw.
        sent.returnByteArray();
    }
}
