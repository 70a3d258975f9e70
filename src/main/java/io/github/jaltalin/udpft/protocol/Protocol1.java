/*
 * Uses the same 500-byte packet layout under protocol number 1, with sender at offset 20,
 * recipient at 25 and the message at 50. The content starts as the user.name system property, and
 * sendMessage transmits whatever returnByteArray builds at call time.
 */
package io.github.jaltalin.udpft.protocol;

import io.github.jaltalin.udpft.net.AbstractProtocolSender;

/**
 * Protocol1:
 * Content defaults to the local user name
 */
public class Protocol1 extends Protocol{

    private String message = System.getProperty("user.name");

    static {
        // Runs at class initialization and passes number 1 and this class to regesterProtocol.
        regesterProtocol(1, Protocol1.class);
    }

    public Protocol1() {
        this.ProtocolNumber = 1;
    }

    @Override
    public String toString() {
        return "01" +
                ProtocolNumber +
                Sender +
                Recipient +
                message;
    }

    @Override
    public void invoked() {

    }

    @Override
    public void sendMessage(AbstractProtocolSender sender) {
        sender.send(this.returnByteArray());
    }

    @Override
    public byte[] returnByteArray() {

        byte[] message_Data = new byte[500];

        addDataL(message_Data, 0, "01".getBytes());
        addDataR(message_Data, 4, (ProtocolNumber+"").getBytes());

        // The length is the char count written as decimal text, right before the sender field at
        // 20.
        addDataR(message_Data, 19, (message.length()+"").getBytes()); // message length

        addDataL(message_Data, 20, Sender.getBytes()); // till 25
        addDataL(message_Data, 25, Recipient.getBytes()); // till 50

        addDataL(message_Data, 50, this.message.getBytes());

        return message_Data;
    }

    @Override
    public void setContent(String content) {
        // Stored as given, with no trimming to the 450 bytes left after offset 50, unlike protocol
        // 0.
        this.message = content;
    }

    @Override
    public String getContent() {
        return message;
    }
}
