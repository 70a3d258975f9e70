/*
 * Defines the 500-byte packet layout shared by the message kinds and a registry from kind number
 * to class. With these, getProtocol rebuilds a received packet as the right subclass through its
 * no-argument constructor and fills in sender, recipient and content.
 */
package io.github.jaltalin.udpft.protocol;

import io.github.jaltalin.udpft.net.AbstractProtocolSender;

import java.util.HashMap;
import java.util.Map;

public abstract class Protocol {

    private static final Map<Integer, Class<? extends Protocol>> protocols = new HashMap<>();

    /** Registers the kinds once; Protocol's static block could deadlock. */
    private static class Kinds {
        static {
            new Protocol0();
            new Protocol1();
            new Protocol2();
        }
    }

    protected int ProtocolNumber;
    protected String Sender = "";
    protected String Recipient = "";

    protected static void regesterProtocol(int number, Class<? extends Protocol> protocol) {
        protocols.put(number, protocol);
    }

    /** Reads a packet back into its kind; null when it is no known protocol. */
    public static Protocol getProtocol(byte[] packet) {
        // On the first call only, this triggers the static block of Kinds, which constructs one of
        // each kind before any lookup.
        new Kinds();
        // Layout read here: bytes 0-1 hold the marker "01", 2-4 the kind number, 5-19 the content
        // length, 20-24 the sender, 25-49 the recipient and 50-499 the content; number and name
        // fields are trimmed.
        if (!new String(packet, 0, 2).equals("01")) {
            return null;
        }
        try {
            Class<? extends Protocol> type = protocols.get(Integer.parseInt(new String(packet, 2, 3).trim()));
            if (type == null) {
                return null;
            }
            Protocol protocol = type.getDeclaredConstructor().newInstance();
            protocol.Sender = new String(packet, 20, 5).trim();
            protocol.Recipient = new String(packet, 25, 25).trim();
            // The length field cuts padding off the decoded content area, so length 5 over "hello"
            // plus spaces keeps "hello"; a negative or oversized length throws and the packet
            // reads as null.
            protocol.setContent(new String(packet, 50, 450).substring(0, Integer.parseInt(new String(packet, 5, 15).trim())));
            return protocol;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    protected void addDataL(byte[] packet, int start, byte[] data) {
        System.arraycopy(data, 0, packet, start, data.length);
    }

    protected void addDataR(byte[] packet, int end, byte[] data) {
        // Right-aligns data so that its last byte lands at index end; for example, end 4 with 3
        // bytes fills indexes 2 to 4.
        System.arraycopy(data, 0, packet, end + 1 - data.length, data.length);
    }

    public String getSender() {
        return Sender;
    }

    public void setSender(String sender) {
        this.Sender = sender;
    }

    public String getRecipient() {
        return Recipient;
    }

    public void setRecipient(String recipient) {
        this.Recipient = recipient;
    }

    public abstract void invoked();

    public abstract void sendMessage(AbstractProtocolSender sender);

    public abstract byte[] returnByteArray();

    public abstract void setContent(String content);

    public abstract String getContent();
}
