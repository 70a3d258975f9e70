/*
 * Builds protocol number 0 messages as fixed 500-byte packets. The header holds a "01" tag, the
 * protocol number, the message length, the sender and the recipient, and the message text starts
 * at offset 50. setContent shortens the text so it fits after that offset, and sendMessage hands
 * the built bytes to an AbstractProtocolSender.
 */
package io.github.jaltalin.udpft.protocol;

import io.github.jaltalin.udpft.net.AbstractProtocolSender;

public class Protocol0 extends Protocol{

    private String message = "";

    static {
        // Runs once when the class is initialized and passes number 0 and this class to
        // regesterProtocol.
        regesterProtocol(0, Protocol0.class);
    }

    public Protocol0() {
        this.ProtocolNumber = 0;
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
        // The packet is rebuilt on every call, so content set before sending is included.
        sender.send(this.returnByteArray());
    }

    @Override
    public byte[] returnByteArray() {

        byte[] message_Data = new byte[500];

        addDataL(message_Data, 0, "01".getBytes());
        addDataR(message_Data, 4, (ProtocolNumber+"").getBytes());

        // Written as decimal digits of the char count, which can differ from the encoded byte
        // count for non-ASCII text.
        addDataR(message_Data, 19, (message.length()+"").getBytes()); // message length

        addDataL(message_Data, 20, Sender.getBytes()); // till 30
        addDataL(message_Data, 30, Recipient.getBytes()); // till 50

        addDataL(message_Data, 50, this.message.getBytes());

        return message_Data;
        
    }

    @Override
    public void setContent(String content) {
        // Offset 50 leaves 450 bytes of the 500-byte array, so trimming repeats until the encoded
        // text is under 450 bytes. For example, 500 ASCII chars become 445 chars plus "...", which
        // is 448 bytes, after one pass.
        while (content.getBytes().length >= 450) {
            content = content.substring(0, Math.min(445, content.length() - 4)) + "...";
        }
        this.message = content;
    }

    @Override
    public String getContent() {
        return message;
        
    }
}
