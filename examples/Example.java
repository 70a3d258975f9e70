/*
 * Runs a receiver on local port 4950 in its own thread, sends it the first command-line argument
 * as a Protocol0 message, and prints the content that arrives.
 */
import io.github.jaltalin.udpft.net.UDPReceiver;
import io.github.jaltalin.udpft.net.UDPSender;
import io.github.jaltalin.udpft.protocol.Protocol0;

public class Example {

    public static void main(String[] args) throws Exception {
        UDPReceiver receiver = new UDPReceiver(4950);
        receiver.addProtocolEventListener(p -> System.out.println(p.getContent()));
        new Thread(receiver).start();

        UDPSender sender = new UDPSender("localhost", 4950);
        Protocol0 message = new Protocol0();
        message.setContent(args[0]);
        message.sendMessage(sender);

        // Gives the receiver thread half a second to print before both sockets close.
        Thread.sleep(500);
        sender.close();
        receiver.close();
    }
}
